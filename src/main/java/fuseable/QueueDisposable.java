/*
 * Combines the fusion queue contract with disposal in one type.
 */
package fuseable;

import disposables.Disposable;

public interface QueueDisposable<T> extends QueueFuseable<T>, Disposable {
}
