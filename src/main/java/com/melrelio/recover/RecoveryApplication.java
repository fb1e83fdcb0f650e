package com.melrelio.recover;

import android.app.Application;
import android.content.Context;

/**
 * The app's Application; its single instance is the Context that code without an Activity uses.
 */
public class RecoveryApplication extends Application {

    private static RecoveryApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static RecoveryApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * Clears app state of the current run.
     */
    public void reset() {
        // The application keeps no state of the run beyond its instance.
    }
}
