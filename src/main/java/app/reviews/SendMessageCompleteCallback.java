package app.reviews;

import app.network.ProfileRequest;
import app.network.support.TaskRunner;

/**
 * When the queue reports completion, runs its runner. The runner must be a TaskRunner.
 */
public final class SendMessageCompleteCallback implements ProfileRequest.TaskCallback<Object> {
    public final ProfileRequest request;

    public SendMessageCompleteCallback(ProfileRequest request) {
        this.request = request;
    }

    @Override
    public final void onComplete() {
        ((TaskRunner) this.request.runner).run();
    }
}
