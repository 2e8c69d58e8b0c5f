package app.inject;

import android.app.Application;

import java.util.Map;

import r6.m_2;

import w6.f_2;
import w6.j_2;
import w6.q_2;
import w6.r_2;

/**
 * Builds a new u6.a_2 on every get(), taking one value from each held provider.
 */
public final class ServiceFactory implements ga.a_2 {

    public final ga.a_2<m_2> configProvider;
    public final ga.a_2<Map<String, ga.a_2<w6.m_2>>> apiProviders;
    public final ga.a_2<f_2> clientProvider;

    public final ga.a_2<q_2> primaryStore;
    public final ga.a_2<q_2> secondaryStore;
    public final ga.a_2<j_2> sessionProvider;

    public final ga.a_2<Application> applicationProvider;

    public final ga.a_2<w6.a_2> credentialsProvider;
    public final ga.a_2<w6.d> settingsProvider;

    public ServiceFactory(ga.a_2 config, ga.a_2 apis,
                                   ga.a_2 client, ga.a_2 session,
                                   ga.a_2 application, ga.a_2 credentials, ga.a_2 settings) {
        this.configProvider = config;
        this.apiProviders = apis;
        this.clientProvider = client;

        // The constructor takes no store argument; both store fields are the same fixed provider,
        // so u6.a_2 gets two values from it.
        this.primaryStore = r_2.a_2.a;
        this.secondaryStore = primaryStore;
        this.sessionProvider = session;

        this.applicationProvider = application;

        this.credentialsProvider = credentials;
        this.settingsProvider = settings;
    }

    @Override
    public final Object get() {
        // The argument order must match u6.a_2's constructor, and each provider's get() runs once
        // per call in the order listed.
        return new u6.a_2(configProvider.get(),
                apiProviders.get(),
                clientProvider.get(),
                primaryStore.get(),
                secondaryStore.get(),
                sessionProvider.get(),
                applicationProvider.get(),
                credentialsProvider.get(),
                settingsProvider.get());
    }

}
