/*
 * Marker interface with no methods; implementing it adds no behaviour.
 */
package app.policy;

public interface PolicyDecision {
}
