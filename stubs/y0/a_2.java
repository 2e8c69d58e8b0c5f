// Stand-in for the local broadcast manager: one per process; b() hands an intent to matching receivers on the main looper.
package y0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class a_2 {
    private static a_2 instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<BroadcastReceiver, IntentFilter> receivers = new ConcurrentHashMap<>();

    private a_2(Context context) {
        this.context = context;
    }

    // One per application, which is one per process (a new one when the application changes).
    public static synchronized a_2 a(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new a_2(app);
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.put(receiver, filter);
    }

    public boolean b(Intent intent) {
        boolean delivered = false;
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : receivers.entrySet()) {
            if (entry.getValue().match(context.getContentResolver(), intent, false, "a_2") >= 0) {
                BroadcastReceiver receiver = entry.getKey();
                main.post(() -> receiver.onReceive(context, intent));
                delivered = true;
            }
        }
        return delivered;
    }
}
