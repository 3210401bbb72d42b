/*
 * An Android Application that builds its ReactHost at startup through a StorageFactory and keeps
 * it in reactHost.
 */
package com.ssalgomobile;

import android.app.Application;

import app.storage.StorageFactory;

import com.facebook.react.ReactHost;

public class MainApplication extends Application {
    public ReactHost reactHost;

    public static ReactHost createReactHost(MainApplication app) {
        return new ReactHost(app);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // produce returns Object; any other result type makes this cast throw ClassCastException.
        reactHost = (ReactHost) new StorageFactory(2, this).produce();
    }
}
