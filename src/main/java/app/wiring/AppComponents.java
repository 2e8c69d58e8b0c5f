/*
 * Bundles four dependencies given at construction, a context value, a scheduler and two Providers,
 * into final fields that ComponentProvider and ManagerProvider read.
 */
package app.wiring;

import com.google.firebase.inject.Provider;

import d8.h_2;

import i7.d;

import x1.g_2;

public final class AppComponents {
    public final Provider<h_2> configProvider;
    public final i5.c_2 context;
    public final Provider<g_2> managerProvider;
    public final d scheduler;

    public AppComponents(i5.c_2 context, d scheduler, Provider<h_2> configProvider, Provider<g_2> managerProvider) {
        this.context = context;
        this.scheduler = scheduler;
        this.configProvider = configProvider;
        this.managerProvider = managerProvider;
    }
}
