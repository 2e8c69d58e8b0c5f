/*
 * Checks that PolicyDelegate asks its supplier for the current EventPolicy on each call, forwards
 * every call with unchanged arguments, and answers with fixed fallbacks while the supplier returns
 * null.
 */
package app.policy;

import java.lang.reflect.Proxy;
import java.util.*;
import org.junit.Test;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

public class PolicyDelegateTest {
    @Test
    public void forwardsToPolicyElseFallsBack() {
        EventPolicy[] policy = {null};
        PolicyDelegate p = new PolicyDelegate(() -> policy[0]);
        Runnable events = () -> {
            p.logEvent("e", 1, "c", 2, 3, 4, true, 5, "w", "p");
            p.logUserAction("a", "t", "s", "c", "l", 6, "m");
            p.recordTiming("c", "v", 7);
            p.setUserProperty("p", "v", "c", true);
        };
        // With no policy, every check reports allowed, enabled and not blocked, and getDecision
        // returns FALLBACK; the events below are dropped without error.
        assertTrue(p.isAllowed("k") && p.isEnabled("k"));
        assertFalse(p.isBlocked("k"));
        assertSame(PolicyDelegate.FALLBACK, p.getDecision("e"));
        events.run();
        List<String> calls = new ArrayList<>();
        PolicyDecision decision = new PolicyDecision() {};
        // && binds tighter than ?:, so after recording the call the proxy returns the decision for
        // non-boolean methods; among boolean ones only isBlocked answers true.
        policy[0] = (EventPolicy) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {EventPolicy.class},
                (o, m, a) -> calls.add(m.getName() + asList(a)) && m.getReturnType() != boolean.class ? decision
                        : m.getName().equals("isBlocked"));
        assertFalse(p.isAllowed("k1") || p.isEnabled("k2"));
        assertTrue(p.isBlocked("k3"));
        assertSame(decision, p.getDecision("e"));
        events.run();
        assertEquals(asList("isAllowed[k1]", "isEnabled[k2]", "isBlocked[k3]", "getDecision[e]",
                "logEvent[e, 1, c, 2, 3, 4, true, 5, w, p]", "logUserAction[a, t, s, c, l, 6, m]",
                "recordTiming[c, v, 7]", "setUserProperty[p, v, c, true]"), calls);
    }
}
