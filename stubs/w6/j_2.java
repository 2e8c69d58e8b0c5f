// Stand-in for In-App Messaging display's FiamWindowManager; used only by name here (no members called).
package w6;

public class j_2 {
}
