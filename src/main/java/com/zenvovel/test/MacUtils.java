/*
 * Reads the device's hardware address as text from sysfs. It first runs a shell cat on the wlan0
 * address file and keeps the output's first line. If that yields nothing, it reads the eth0 file
 * through loadFileAsString. Errors are printed and swallowed, so getMac returns an empty string
 * when both sources fail.
 */
package com.zenvovel.test;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.io.Reader;

public class MacUtils {
    public MacUtils () {

    }

    public static String getMac() {
        String macSerial = "";
        try {
            Process process = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(process.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);

            String line = "";
            // Stops at the first line read, so only that line is kept, trimmed.
            for (; null != line;) {
                line = input.readLine();
                if (line != null) {
                    macSerial = line.trim(); // 去空格
                    break;
                }
            }
            input.close();
            process.destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (macSerial == null || "".equals(macSerial)) {
            try {
                // The eth0 text is uppercased and cut to 17 characters. Shorter text makes
                // substring throw; that is caught and the empty result is returned.
                return MacUtils.loadFileAsString("/sys/class/net/eth0/address")
                        .toUpperCase().substring(0, 17);
            } catch (Exception e) {
                e.printStackTrace();

            }

        }
        return macSerial;
    }

    public static String loadFileAsString(String fileName) throws Exception {
        FileReader reader = new FileReader(fileName);
        String text = loadReaderAsString(reader);
        reader.close();
        return text;
    }

    public static String loadReaderAsString(Reader reader) throws Exception {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[4096];
        int readLength = reader.read(buffer);
        while (readLength >= 0) {
            builder.append(buffer, 0, readLength);
            readLength = reader.read(buffer);
        }
        return builder.toString();
    }

}
