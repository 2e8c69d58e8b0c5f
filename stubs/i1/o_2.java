// Stand-in for the request library's queue: sends each request on a background thread, answers on the main looper.
package i1;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class o_2 {
    public interface b_2<T> {
        void a();
    }

    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "request");
        t.setDaemon(true);
        return t;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public final Object e = new j1.c_2();
    private final j1.f_2 stack;
    private final List<b_2> finished = new CopyOnWriteArrayList<>();

    public o_2(j1.f_2 stack) {
        this.stack = stack;
    }

    public j1.i_2 a(j1.i_2 request) {
        POOL.execute(() -> {
            Object result = send(request);
            MAIN.post(() -> {
                if (result instanceof t_2) {
                    request.errorListener.c((t_2) result);
                } else {
                    request.listener.b(result);
                }
                for (b_2 listener : finished) {
                    listener.a();
                }
            });
        });
        return request;
    }

    public void b(b_2 listener) {
        finished.add(listener);
    }

    // The body as a String, or the t_2 to report; the policy is read here, so one set just after a(...) counts.
    // As in the library, a request's own policy alone ends its retries, by throwing from h(); without one, one retry.
    private Object send(j1.i_2 request) {
        for (int attempt = 0; ; attempt++) {
            r_2 policy = request.u_2;
            try {
                l response = stack.a(request, policy == null ? 2500 : policy.e());
                if (response.statusCode >= 400) {
                    return new s_2(response);
                }
                ((j1.c_2) e).put(request.url, response);
                return new String(response.a, j1.d.a("utf-8", response.b));
            } catch (IOException io) {
                t_2 error = new t_2(io);
                try {
                    if (policy != null) {
                        policy.h(error);
                    } else if (attempt >= 1) {
                        return error;
                    }
                } catch (t_2 stop) {
                    return stop;
                }
            } catch (RuntimeException failure) {
                return new t_2(failure);
            }
        }
    }
}
