package app.wiring;

import d8.h_2;

import i7.d;

import x1.g_2;

public final class AppComponents {
    public final h7.b_2<h_2> configProvider;
    public final i5.c_2 context;
    public final h7.b_2<g_2> managerProvider;
    public final d scheduler;

    public AppComponents(i5.c_2 context, d scheduler, h7.b_2<h_2> configProvider, h7.b_2<g_2> managerProvider) {
        this.context = context;
        this.scheduler = scheduler;
        this.configProvider = configProvider;
        this.managerProvider = managerProvider;
    }
}
