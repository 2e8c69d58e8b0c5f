// Stand-in for In-App Messaging display's RenewableTimer_Factory, whose nested a_2.a (its InstanceHolder.INSTANCE) provides one shared w6.q_2.
package w6;

public final class r_2 {
    public static final class a_2 {
        private static final q_2 STORE = new q_2();
        public static final javax.inject.Provider<q_2> a = () -> STORE;
    }
}
