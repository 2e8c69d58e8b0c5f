/*
 * Forwards each EventPolicy call to the implementation that the injected Provider returns at that
 * moment. It calls provider.get() again on every call, so whatever implementation the provider
 * holds at that moment is used. When the provider yields null, the recording calls do nothing and
 * the queries answer with fixed defaults. isAllowed and isEnabled report true, isBlocked reports
 * false, and getDecision returns the shared FallbackDecision.
 */
package app.policy;

import com.google.firebase.inject.Provider;

public final class PolicyDelegate implements EventPolicy {
    /**
     * Single shared decision handed out whenever no implementation is available; its class
     * declares no members of its own.
     */
    public static final FallbackDecision FALLBACK = new FallbackDecision();
    public final Provider<EventPolicy> provider;

    public PolicyDelegate(Provider<EventPolicy> provider) {
        this.provider = provider;
    }

    @Override
    public boolean isAllowed(String key) {
        EventPolicy events = provider.get();
        // A null implementation counts as allowed, so callers go ahead when nothing can be asked.
        return events == null || events.isAllowed(key);
    }

    @Override
    public PolicyDecision getDecision(String eventName) {
        EventPolicy events = provider.get();
        return events != null ? events.getDecision(eventName) : FALLBACK;
    }

    @Override
    public void logEvent(String eventName, int level, String category, int eventType, long timestamp, long timeWindow, boolean includeParams, int maxParams, String whitelist, String payload) {
        EventPolicy events = provider.get();
        if (events != null) {
            events.logEvent(eventName, level, category, eventType, timestamp, timeWindow, includeParams, maxParams, whitelist, payload);
        }
    }

    @Override
    public void logUserAction(String action, String target, String screen, String component, String location, int flags, String metadata) {
        EventPolicy events = provider.get();
        if (events != null) {
            events.logUserAction(action, target, screen, component, location, flags, metadata);
        }
    }

    @Override
    public void recordTiming(String category, String variable, long time) {
        EventPolicy events = provider.get();
        if (events != null) {
            events.recordTiming(category, variable, time);
        }
    }

    @Override
    public void setUserProperty(String property, String value, String category, boolean preview) {
        EventPolicy events = provider.get();
        if (events != null) {
            events.setUserProperty(property, value, category, preview);
        }
    }

    @Override
    public boolean isEnabled(String key) {
        EventPolicy events = provider.get();
        return events == null || events.isEnabled(key);
    }

    @Override
    public boolean isBlocked(String key) {
        EventPolicy events = provider.get();
        // Unlike isAllowed and isEnabled, the null case answers false here, so nothing is reported
        // as blocked when no implementation exists.
        return events != null && events.isBlocked(key);
    }

    public static final class FallbackDecision implements PolicyDecision {
    }
}
