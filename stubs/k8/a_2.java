// Stand-in for the update manager's update-info listener: starts the flow when an update is available.
package k8;

import android.util.Log;

import com.sanojpunchihewa.updatemanager.UpdateManager;

public class a_2 implements a5.b_2 {
    private final UpdateManager manager;

    public a_2(UpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onComplete(a5.m_2 task) {
        if (task.e == null && Boolean.TRUE.equals(task.d)) {
            // No update flow can be started without the Play Store; the request is only logged.
            Log.d("InAppUpdateManager", "Update available, mode " + manager.b);
        } else {
            Log.d("InAppUpdateManager", "No update available");
        }
    }
}
