/*
 * Application class that only runs GameApplication's own onCreate.
 */
package com.zenvovel.test;

import com.zzywsuc.GameApplication;

public class MyApplication extends GameApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
