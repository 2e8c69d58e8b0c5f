// Stand-in for the performance SDK's trace: a named, timed span with counters, subtraces, attributes and sessions.
package com.google.firebase.perf.metrics;

import app.metrics.MetricCounter;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the SDK's Trace, which times itself via start() and stop(), this stub takes fixed start
 * and end timers.
 */
public class Trace {
    private final String name;
    private final Timer startTime;
    private final Timer endTime;
    public final Map<String, MetricCounter> o_3 = Collections.synchronizedMap(new LinkedHashMap<>());
    public final List<Trace> r = new ArrayList<>();
    public final List<x7.a_2> q = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> attributes = Collections.synchronizedMap(new LinkedHashMap<>());

    public Trace(String name, Timer start, Timer end) {
        this.name = name;
        startTime = start;
        endTime = end;
    }

    public String getName() {
        return name;
    }

    public Timer getStartTime() {
        return startTime;
    }

    public Timer getEndTime() {
        return endTime;
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
