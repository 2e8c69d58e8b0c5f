// Stand-in for In-App Messaging display's FiamImageLoader; used only by name here (no members called).
package w6;

public class f_2 {
}
