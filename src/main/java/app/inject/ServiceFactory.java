/*
 * A javax.inject Provider that builds a new u6.a_2 on every get() call, passing one value freshly
 * pulled from each of nine stored providers in field order. Seven providers come through the
 * constructor. The two q_2 store slots are not parameters: both are filled from the static
 * r_2.a_2.a provider. Nothing is cached, so each get() asks every provider again.
 */
package app.inject;

import android.app.Application;

import com.google.firebase.inappmessaging.display.internal.BindingWrapperFactory;
import com.google.firebase.inappmessaging.display.internal.FiamAnimator;
import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;

import java.util.Map;

import javax.inject.Provider;

import r6.m_2;

import w6.f_2;
import w6.j_2;
import w6.q_2;
import w6.r_2;

public final class ServiceFactory implements Provider {

    public final Provider<m_2> configProvider;
    public final Provider<Map<String, Provider<InAppMessageLayoutConfig>>> apiProviders;
    public final Provider<f_2> clientProvider;

    public final Provider<q_2> primaryStore;
    public final Provider<q_2> secondaryStore;
    public final Provider<j_2> sessionProvider;

    public final Provider<Application> applicationProvider;

    public final Provider<BindingWrapperFactory> credentialsProvider;
    public final Provider<FiamAnimator> settingsProvider;

    /**
     * Parameters are raw Provider types assigned to typed fields unchecked, so a provider of the
     * wrong type fails only when get() passes its value on.
     */
    public ServiceFactory(Provider config, Provider apis,
                                   Provider client, Provider session,
                                   Provider application, Provider credentials, Provider settings) {
        this.configProvider = config;
        this.apiProviders = apis;
        this.clientProvider = client;

        // Both store fields hold the same static provider, and get() asks it twice, once per slot.
        this.primaryStore = r_2.a_2.a;
        this.secondaryStore = primaryStore;
        this.sessionProvider = session;

        this.applicationProvider = application;

        this.credentialsProvider = credentials;
        this.settingsProvider = settings;
    }

    @Override
    public final Object get() {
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
