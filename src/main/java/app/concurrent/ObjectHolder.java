/*
 * Mutable box holding one object reference in its public value field.
 */
package app.concurrent;

public final class ObjectHolder {
    public Object value;
}
