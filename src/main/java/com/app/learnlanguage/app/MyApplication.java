/*
 * Subscribes the app to a Firebase Cloud Messaging topic named after its own package name when the
 * process starts.
 */
package com.app.learnlanguage.app;

import android.app.Application;

import com.google.firebase.messaging.FirebaseMessaging;

public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        FirebaseMessaging.getInstance().subscribeToTopic(getPackageName());

    }
}
