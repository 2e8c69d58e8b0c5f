// Stand-in for In-App Messaging display's RenewableTimer; used only by name here (no members called).
package w6;

public class q_2 {
}
