/*
 * Checks that PerfLogger writes to the log only while enabled, formats numbers the same whatever
 * the default locale, and shares one TraceConfig with its singleton. Also checks what
 * TraceConfig.create returns for different values, and how trimStackTrace keeps frames from both
 * ends.
 */
package app.perf;

import android.util.Log;
import app.concurrent.ObjectHolder;
import java.util.*;
import java.util.concurrent.ExecutorService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class PerfTest {
    static void logAll(PerfLogger a) {
        a.errorFormat("e %.1f", 1.5);
        a.infoFormat("i %d", 2);
        a.warn("w");
        a.warnFormat("w %s", "x");
        a.debug("d");
        a.debugFormat("d %.2f", 0.25);
    }

    @Test
    public void logsOnlyWhileEnabledWithOneConfig() {
        // Clears both singletons so this test sees fresh instances whatever earlier tests left
        // behind.
        TraceConfig.instance = null;
        PerfLogger.instance = null;
        PerfLogger a = new PerfLogger(), b = PerfLogger.getInstance();
        assertSame(b, PerfLogger.getInstance());
        assertSame(a.config, b.config);
        assertEquals(0, a.config.getMode());
        logAll(a);
        Locale locale = Locale.getDefault();
        // A German default locale would print a decimal comma; the expected 1.5 and 0.25 show that
        // formatting does not follow the default locale.
        Locale.setDefault(Locale.GERMANY);
        a.enabled = true;
        logAll(a);
        Locale.setDefault(locale);
        List<String> got = new ArrayList<>();
        for (ShadowLog.LogItem l : ShadowLog.getLogsForTag("FirebasePerformance")) got.add(l.type + l.msg);
        // Only the six lines from the second logAll appear, so the first call, made while
        // disabled, logged nothing.
        assertEquals(asList(Log.ERROR + "e 1.5", Log.INFO + "i 2", Log.WARN + "w", Log.WARN + "w x",
                Log.DEBUG + "d", Log.DEBUG + "d 0.25"), got);
    }

    @Test
    public void createsHolderOrExecutorAndTrimsHeadAndTail() throws Exception {
        assertTrue(new TraceConfig(4).create() instanceof ObjectHolder);
        TraceConfig c = new TraceConfig(0);
        ExecutorService e = (ExecutorService) c.create();
        // Each create call with 0 gives a new executor; both submitted tasks run on the same
        // daemon thread.
        assertNotSame(e, c.create());
        Thread t = e.submit(Thread::currentThread).get();
        assertSame(t, e.submit(Thread::currentThread).get());
        assertTrue(t.isDaemon());
        e.shutdown();
        StackTraceElement[] f = new StackTraceElement[8];
        for (int i = 0; i < 8; i++) f[i] = new StackTraceElement("C", "m", "F", i);
        // With limit 5 and 8 frames, the first 5 - 5/2 = 3 frames and the last 5/2 = 2 frames are
        // kept; limit 4 keeps two from each end; a limit equal to the length returns the same
        // array, and 0 gives an empty one.
        assertArrayEquals(new Object[] {f[0], f[1], f[2], f[6], f[7]}, new TraceConfig(5).trimStackTrace(f));
        assertArrayEquals(new Object[] {f[0], f[1], f[6], f[7]}, new TraceConfig(4).trimStackTrace(f));
        assertSame(f, new TraceConfig(8).trimStackTrace(f));
        assertEquals(0, new TraceConfig(0).trimStackTrace(f).length);
    }
}
