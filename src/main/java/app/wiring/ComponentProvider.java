/*
 * A javax.inject.Provider whose id picks what get returns. Id 0 gives the ConfigResolver singleton
 * and 1 gives the scheduler. Any other id goes to getProviderFor, which returns the config
 * Provider for 2 and the manager Provider otherwise. Each value passes through r0_2.v before being
 * returned.
 */
package app.wiring;

import com.google.firebase.inject.Provider;
import com.google.firebase.perf.config.ConfigResolver;

import d8.h_2;

import i7.d;

import q4.r0_2;

import x1.g_2;

public final class ComponentProvider implements javax.inject.Provider {
    public final AppComponents components;
    public final int id;

    public ComponentProvider(AppComponents components, int id) {
        this.id = id;
        this.components = components;
    }

    public final Provider getProviderFor() {
        switch (this.id) {
            case 2:
                Provider<h_2> configProvider = this.components.configProvider;
                r0_2.v(configProvider);
                return configProvider;
            default:
                Provider<g_2> managerProvider = this.components.managerProvider;
                r0_2.v(managerProvider);
                return managerProvider;
        }
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.id) {
            case 0:
                ConfigResolver instance = ConfigResolver.getInstance();
                r0_2.v(instance);
                return instance;
            case 1:
                d dVar = this.components.scheduler;
                r0_2.v(dVar);
                return dVar;
            case 2:
                // Every id other than 0 and 1 takes this one path; getProviderFor's own check on
                // the id separates them.
                return getProviderFor();
            default:
                return getProviderFor();
        }
    }
}
