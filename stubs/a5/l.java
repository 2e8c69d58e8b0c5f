// Stand-in for the Play tasks' main-thread executor.
package a5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class l implements Executor {
    private final Handler main = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        main.post(command);
    }
}
