/*
 * Holds one static instance of z2.a_2, created when the class loads and shared by all users of the
 * class.
 */
package app.registry;

public final class ServiceRegistry {
    public static final z2.a_2 store = new z2.a_2();
}
