/*
 * Keeps a static reference to the running Application, set in onCreate; getInstance returns null
 * until onCreate has run.
 */
package com.dalmenix.ashanak;

import android.app.Application;

public class AshanakApp extends Application {
    private static AshanakApp mInstance;

    public AshanakApp() {

    }

    public static AshanakApp getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

}
