/*
 * A javax.inject.Provider that selects by id: 0 returns the components' context, 1 the
 * GaugeManager singleton, and any other id the RemoteConfigManager singleton. Each result passes
 * through r0_2.v before it is returned.
 */
package app.wiring;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.gauges.GaugeManager;

import q4.r0_2;

public final class ManagerProvider implements javax.inject.Provider {
    public final AppComponents components;
    public final int id;

    public ManagerProvider(AppComponents components, int id) {
        this.id = id;
        this.components = components;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.id) {
            case 0:
                i5.c_2 cVar = this.components.context;
                r0_2.v(cVar);
                return cVar;
            case 1:
                GaugeManager gaugeManager = GaugeManager.getInstance();
                r0_2.v(gaugeManager);
                return gaugeManager;
            // The default branch covers every id other than 0 and 1, negatives included, so any
            // such id yields RemoteConfigManager.
            default:
                RemoteConfigManager remoteConfigManager = RemoteConfigManager.getInstance();
                r0_2.v(remoteConfigManager);
                return remoteConfigManager;
        }
    }
}
