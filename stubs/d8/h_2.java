// Stand-in for Remote Config's RemoteConfigComponent; used only by name here (no members called).
package d8;

public class h_2 {
}
