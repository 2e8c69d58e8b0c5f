// Stand-in for the in-app update manager: d_3 is the update-info task (result: whether an update is available).
package com.sanojpunchihewa.updatemanager;

import android.app.Activity;

import a5.m_2;

public class UpdateManager {
    // The update client: d() registers an install-state listener; with no Play Store no install state ever comes.
    public static class Client {
        public void d(Object listener) {
        }
    }

    public static UpdateManager f;
    public int b;
    public final Client c = new Client();
    public final Object e = new Object();
    public final m_2<Boolean> d_3 = new m_2<>();

    public UpdateManager(Activity activity) {
        // Updates come from the Play Store, which this device does not have: none is available.
        d_3.setResult(Boolean.FALSE);
    }
}
