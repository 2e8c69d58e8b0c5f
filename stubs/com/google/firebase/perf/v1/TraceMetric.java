// Stand-in for the performance SDK's trace metric message (com.google.firebase.perf.v1.TraceMetric) and its copy-on-write builder.
package com.google.firebase.perf.v1;

import b8.k_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies on write like a protobuf-lite builder, but an unset name reads as null here, where the
 * protobuf-lite message gives an empty string.
 */
public final class TraceMetric {
    private String name;
    private long clientStartTimeUs;
    private long durationUs;
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private final List<TraceMetric> subtraces = new ArrayList<>();
    private final Map<String, String> customAttributes = new LinkedHashMap<>();
    private final List<k_2> perfSessions = new ArrayList<>();

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getName() {
        return name;
    }

    public long getClientStartTimeUs() {
        return clientStartTimeUs;
    }

    public long getDurationUs() {
        return durationUs;
    }

    public Map<String, Long> getCountersMap() {
        return Collections.unmodifiableMap(counters);
    }

    public List<TraceMetric> getSubtracesList() {
        return Collections.unmodifiableList(subtraces);
    }

    public Map<String, String> getCustomAttributesMap() {
        return Collections.unmodifiableMap(customAttributes);
    }

    public List<k_2> getPerfSessionsList() {
        return Collections.unmodifiableList(perfSessions);
    }

    // The message's own mutators, reached from outside the way the shrunk SDK reaches them.
    public static Map<String, Long> getMutableCountersMap(TraceMetric message) {
        return message.counters;
    }

    public static void addSubtraces(TraceMetric message, TraceMetric subtrace) {
        message.subtraces.add(subtrace);
    }

    public static Map<String, String> getMutableCustomAttributesMap(TraceMetric message) {
        return message.customAttributes;
    }

    public static void addAllPerfSessions(TraceMetric message, List<k_2> sessions) {
        message.perfSessions.addAll(sessions);
    }

    public static final class Builder {
        public TraceMetric l = new TraceMetric();
        private boolean built;

        // Before a write: a message already handed out by build() is copied, never changed.
        public void q() {
            if (built) {
                TraceMetric copy = new TraceMetric();
                copy.name = l.name;
                copy.clientStartTimeUs = l.clientStartTimeUs;
                copy.durationUs = l.durationUs;
                copy.counters.putAll(l.counters);
                copy.subtraces.addAll(l.subtraces);
                copy.customAttributes.putAll(l.customAttributes);
                copy.perfSessions.addAll(l.perfSessions);
                l = copy;
                built = false;
            }
        }

        public Builder setName(String name) {
            q();
            l.name = name;
            return this;
        }

        public Builder setClientStartTimeUs(long clientStartTimeUs) {
            q();
            l.clientStartTimeUs = clientStartTimeUs;
            return this;
        }

        public Builder setDurationUs(long durationUs) {
            q();
            l.durationUs = durationUs;
            return this;
        }

        public TraceMetric build() {
            built = true;
            return l;
        }
    }
}
