/*
 * Single-method contract for releasing whatever an object holds.
 */
package disposables;

public interface Disposable {
    void dispose();
}
