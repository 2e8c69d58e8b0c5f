/*
 * Checks that ComponentProvider and ManagerProvider pick a component from AppComponents by index,
 * and that ServiceFactory builds a new service from its seven providers on every get.
 */
package app.wiring;

import app.inject.ServiceFactory;
import com.google.firebase.inappmessaging.display.internal.BindingWrapperFactory;
import com.google.firebase.inappmessaging.display.internal.FiamAnimator;
import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;
import java.util.HashMap;
import org.junit.Test;
import static org.junit.Assert.*;

public class WiringTest {
    @Test
    public void providersGiveTheComponentForTheirId() {
        i5.c_2 ctx = new i5.c_2();
        i7.d scheduler = new i7.d();
        Provider<d8.h_2> config = d8.h_2::new;
        Provider<x1.g_2> manager = x1.g_2::new;
        AppComponents c = new AppComponents(ctx, scheduler, config, manager), none = new AppComponents(null, null, null, null);
        // Index 0 yields the ConfigResolver singleton, 1 the scheduler, 2 the config provider, and
        // both 3 and 4 the manager provider.
        Object[] want = {ConfigResolver.getInstance(), scheduler, config, manager, manager};
        for (int i = 0; i < 5; i++) {
            assertSame(want[i], new ComponentProvider(c, i).get());
            // With every component null, each index except 0 throws; index 0 returns the singleton
            // and never touches the components.
            if (i > 0) assertThrows(NullPointerException.class, new ComponentProvider(none, i)::get);
        }
        assertSame(ctx, new ManagerProvider(c, 0).get());
        assertSame(GaugeManager.getInstance(), new ManagerProvider(c, 1).get());
        assertSame(RemoteConfigManager.getInstance(), new ManagerProvider(c, 2).get());
    }

    @Test
    public void factoryBuildsNewServiceOnEveryGet() {
        int[] calls = {0};
        // Index 4 returns null, and that null is passed through to the application field.
        Object[] v = {new r6.m_2(), new HashMap<>(), new w6.f_2(), new w6.j_2(), null, new BindingWrapperFactory(), new FiamAnimator()};
        javax.inject.Provider[] p = new javax.inject.Provider[7];
        for (int i = 0; i < 7; i++) {
            Object x = v[i];
            p[i] = () -> { calls[0]++; return x; };
        }
        ServiceFactory f = new ServiceFactory(p[0], p[1], p[2], p[3], p[4], p[5], p[6]);
        u6.a_2 s = (u6.a_2) f.get();
        assertArrayEquals(v, new Object[] {s.headlessInAppMessaging, s.layoutConfigs, s.imageLoader, s.windowManager, s.application,
                s.bindingWrapperFactory, s.animator});
        assertSame(w6.r_2.a_2.a.get(), s.impressionTimer);
        // Both timer fields hold the very same object.
        assertSame(s.impressionTimer, s.autoDismissTimer);
        assertNotSame(s, f.get());
        // Each get calls all seven providers once, so two gets make 2 × 7 = 14 calls.
        assertEquals(14, calls[0]);
    }
}
