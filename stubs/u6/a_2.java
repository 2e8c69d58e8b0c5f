// Stand-in for a DI-built service holding the nine values it is built from.
package u6;

import android.app.Application;

import java.util.Map;

public final class a_2 {
    public final r6.m_2 config;
    public final Map<String, javax.inject.Provider<w6.m_2>> apis;
    public final w6.f_2 client;
    public final w6.q_2 primaryStore;
    public final w6.q_2 secondaryStore;
    public final w6.j_2 session;
    public final Application application;
    public final w6.a_2 credentials;
    public final w6.d settings;

    public a_2(r6.m_2 config, Map<String, javax.inject.Provider<w6.m_2>> apis, w6.f_2 client, w6.q_2 primaryStore,
            w6.q_2 secondaryStore, w6.j_2 session, Application application, w6.a_2 credentials, w6.d settings) {
        this.config = config;
        this.apis = apis;
        this.client = client;
        this.primaryStore = primaryStore;
        this.secondaryStore = secondaryStore;
        this.session = session;
        this.application = application;
        this.credentials = credentials;
        this.settings = settings;
    }
}
