package app.profile;

public final class StartListener implements i1.o_2.b_2<Object> {
    public final i1.o_2 queue;

    public StartListener(i1.o_2 queue) {
        this.queue = queue;
    }

    @Override
    public final void a() {
        ((j1.c_2) this.queue.e).a();
    }
}
