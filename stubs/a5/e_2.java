// Stand-in for the Play tasks' executors: `a` runs on the main looper.
package a5;

public class e_2 {
    public static final l a = new l();
}
