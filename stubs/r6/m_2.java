// Stand-in for In-App Messaging's FirebaseInAppMessaging; used only by name here (no members called).
package r6;

public class m_2 {
}
