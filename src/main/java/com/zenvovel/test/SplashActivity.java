/*
 * Splash screen with a white background. When the splash stops, it opens UnityPlayerActivity and
 * finishes itself.
 */
package com.zenvovel.test;

import android.content.Intent;
import android.graphics.Color;

import com.zzywsuc.GameSplashActivity;

public class SplashActivity extends GameSplashActivity {

    @Override
    public void onSplashStop() {
        startActivity(new Intent(SplashActivity.this, UnityPlayerActivity.class));
        finish();
    }
    //启动页背景颜色
    @Override

    public int getBackgroundColor() {
        return Color.parseColor("#ffffff");
    }
}
