package app.profile;

public final class RetryAction implements i1.o_2.b_2<Object> {
    public final i1.o_2 owner;

    public RetryAction(i1.o_2 owner) {
        this.owner = owner;
    }

    /**
     * Clears the owner's cache; owner.e must be a j1.c_2 or the cast throws
     * ClassCastException.
     */
    @Override
    public void a() {
        ((j1.c_2) owner.e).a();
    }
}
