package app.reviews;

/**
 * When the queue reports completion, clears its cache. The cache (e) must be a j1.c_2.
 */
public final class RequestCompleteCallback implements i1.o_2.b_2 {
    public final i1.o_2 request;

    public RequestCompleteCallback(i1.o_2 request) {
        this.request = request;
    }

    @Override
    public final void a() {
        ((j1.c_2) this.request.e).a();
    }
}
