/*
 * Maps one stack trace array to the array used in its place.
 */
package app.crash;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] elements);
}
