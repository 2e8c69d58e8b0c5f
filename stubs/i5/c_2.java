// Stand-in for FirebaseApp; used only by name here (no members called).
package i5;

public class c_2 {
}
