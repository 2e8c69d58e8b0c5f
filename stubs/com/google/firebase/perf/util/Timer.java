// Stand-in for the performance SDK's timer: a point in time in microseconds.
package com.google.firebase.perf.util;

public class Timer {
    public final long k;

    public Timer(long micros) {
        k = micros;
    }

    public long b(Timer end) {
        return end.k - k;
    }
}
