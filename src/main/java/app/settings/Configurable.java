/*
 * Contract with a flush action and an integer mode getter.
 */
package app.settings;

public interface Configurable {
    void flush();

    int getMode();
}
