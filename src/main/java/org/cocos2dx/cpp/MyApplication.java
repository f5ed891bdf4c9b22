package org.cocos2dx.cpp;

import android.app.Application;

/** The app's Application: starts the app-open ad manager. */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new AppOpenManager(this);
    }
}
