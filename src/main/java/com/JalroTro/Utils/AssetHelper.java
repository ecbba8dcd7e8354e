/*
 * Checks for and reads files bundled in the app's assets, using the asset manager of Unity's
 * current activity, so that activity must already be set. FileExist lists the parent folder and
 * returns 1 or 0. ReadFile returns the whole file as bytes, or an empty array on any failure.
 */
package com.JalroTro.Utils;

import android.content.res.AssetManager;

import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Arrays;

public class AssetHelper {
    //check file exist  return 1 is exist  else return 0
    public  static int FileExist(String assetPath)
    {
        String dir = "";
        // Splits at the last slash. For example, "data/cfg.json" gives dir "data" and fileName
        // "cfg.json". With no slash, or only a leading one, dir stays empty and the asset root is
        // listed.
        int slashIndex = assetPath.lastIndexOf('/');
        String fileName = assetPath.substring(slashIndex + 1);
        if (slashIndex > 0 && slashIndex < assetPath.length()) {
            dir = assetPath.substring(0, slashIndex);
        }

        try {
            String[] fileList = UnityPlayer.currentActivity.getAssets().list(dir);
            return Arrays.asList(fileList).contains(fileName) ? 1 : 0;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }


    //read the asset file as binary, return bytearray
    public static byte[] ReadFile(String assetPath)
    {
        byte[] data = null;
        try {
            AssetManager assetManager = UnityPlayer.currentActivity.getAssets();
            InputStream inputStream = assetManager.open(assetPath);
            int bytesAvailable = inputStream.available();
            byte[] buffer = new byte[bytesAvailable];
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int len = 0;
            while ((len = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, len);
            }
            data = output.toByteArray();
            inputStream.close();
            output.close();

        } catch (Exception e) {
            e.printStackTrace();
            data = new byte[0];
        }
        return data;
    }
}
