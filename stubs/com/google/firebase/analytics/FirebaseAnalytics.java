// Stand-in for Firebase Analytics: one instance per process, `a` its measurement.
package com.google.firebase.analytics;

import android.content.Context;

import c3.s1_2;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    public final s1_2 a = new s1_2();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
