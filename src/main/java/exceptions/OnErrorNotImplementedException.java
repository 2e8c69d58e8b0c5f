/*
 * Unchecked exception that only wraps the given cause.
 */
package exceptions;

public final class OnErrorNotImplementedException extends RuntimeException {
    public OnErrorNotImplementedException(Throwable cause) {
        super(cause);
    }
}
