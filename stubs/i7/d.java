// Stand-in for FirebaseInstallationsApi; used only by name here (no members called).
package i7;

public class d {
}
