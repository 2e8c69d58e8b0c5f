// Stand-in for the in-app review failure exception.
package a5;

public class d extends Exception {
    public d() {
        super("In-app review is not available: no Play Store on this device");
    }
}
