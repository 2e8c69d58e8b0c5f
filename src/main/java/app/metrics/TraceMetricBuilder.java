/*
 * Converts a Trace into a TraceMetric protobuf holding its name, start time, duration in
 * microseconds, counters, subtraces, custom attributes and non-null perf sessions. Each mutation
 * of the message l is preceded by q() on the builder. Subtraces are built by fresh
 * TraceMetricBuilder instances before being added.
 */
package app.metrics;

import b8.k_2;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.v1.TraceMetric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Turns a Trace into a TraceMetric message and calls itself once for each subtrace, so nesting depth
 * follows the trace tree.
 */
public final class TraceMetricBuilder {

    public final Trace trace;

    public TraceMetricBuilder(Trace trace) {
        this.trace = trace;
    }


    public final TraceMetric buildProto() {
        TraceMetric.Builder traceMetric =
                TraceMetric.newBuilder();
        traceMetric.setName(trace.getName());
        traceMetric.setClientStartTimeUs(trace.getStartTime().getMicros());
        // Duration is the span from the start timer to the end timer, in microseconds.
        traceMetric.setDurationUs(trace.getStartTime().getDurationMicros(trace.getEndTime()));
        // Each counter becomes one map entry from name to current count; if two counters share a
        // name, the later one overwrites the earlier.
        for (MetricCounter counter : (Collection<MetricCounter>) trace.o_3.values()) {
            String name = counter.name;
            long count = counter.value.get();
            // null check on the counter name
            name.getClass();
            traceMetric.q();
            TraceMetric.getMutableCountersMap(traceMetric.l).put(name, count);
        }


        for (Trace subtrace : (ArrayList<Trace>) trace.r) {
            TraceMetric subtraceMetric = new TraceMetricBuilder(subtrace).buildProto();
            traceMetric.q();
            TraceMetric.addSubtraces(traceMetric.l, subtraceMetric);
        }
        Map<String, String> attributes = trace.getAttributes();
        traceMetric.q();
        TraceMetric.getMutableCustomAttributesMap(traceMetric.l).putAll(attributes);

        List perfSessionsList;
        // The session list is copied while holding its own lock, so other threads using that lock
        // cannot change it mid-loop; null entries are dropped from the copy.
        synchronized (trace.q) {
            ArrayList nonNullSessions = new ArrayList<>();
            for (x7.a_2 session : trace.q) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            perfSessionsList = Collections.unmodifiableList(nonNullSessions);
        }

        k_2[] perfSessionsArray = x7.a_2.b(perfSessionsList);

        // When x7.a_2.b returns null, no perf sessions are added to the message.
        if (perfSessionsArray != null) {
            List perfSessions = Arrays.asList(perfSessionsArray);
            traceMetric.q();
            TraceMetric.addAllPerfSessions(traceMetric.l, perfSessions);
        }


        return traceMetric.build();
    }
}
