package app.profile;

import http.TaskRunner;
import network.ProfileRequest;

public final class DismissAction implements ProfileRequest.TaskCallback<Object> {
    public final ProfileRequest owner;

    public DismissAction(ProfileRequest owner) {
        this.owner = owner;
    }

    /**
     * Runs the owner's task; owner.runner must be a TaskRunner or the cast throws
     * ClassCastException.
     */
    @Override
    public void run() {
        ((TaskRunner) owner.runner).execute();
    }
}
