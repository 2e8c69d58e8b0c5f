// Stand-in for a DI module whose nested a_2.a provides one shared w6.q_2.
package w6;

public final class r_2 {
    public static final class a_2 {
        private static final q_2 STORE = new q_2();
        public static final javax.inject.Provider<q_2> a = () -> STORE;
    }
}
