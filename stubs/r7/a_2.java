// Stand-in for a DI-provided component with one shared instance.
package r7;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public static a_2 e() {
        return INSTANCE;
    }
}
