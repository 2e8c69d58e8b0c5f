// Stand-in for the performance SDK's timer: a point in time in microseconds.
package com.google.firebase.perf.util;

public class Timer {
    private final long micros;

    public Timer(long micros) {
        this.micros = micros;
    }

    public long getMicros() {
        return micros;
    }

    public long getDurationMicros(Timer end) {
        return end.micros - micros;
    }
}
