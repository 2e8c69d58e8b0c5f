/*
 * Declares the policy contract: three string-keyed yes/no queries, a per-event decision lookup,
 * and four calls that record events, user actions, timings and user properties without returning
 * anything.
 */
package app.policy;

public interface EventPolicy {
    boolean isAllowed(String key);
    boolean isBlocked(String key);
    boolean isEnabled(String key);
    PolicyDecision getDecision(String eventName);
    void logEvent(String eventName, int level, String category, int eventType, long timestamp, long timeWindow, boolean includeParams, int maxParams, String whitelist, String payload);
    void logUserAction(String action, String target, String screen, String component, String location, int flags, String metadata);
    void recordTiming(String category, String variable, long time);
    void setUserProperty(String property, String value, String category, boolean preview);
}
