package app.profile;

public final class PrintingErrorListener implements i1.p_2.a_2 {
    public PrintingErrorListener() {
    }

    @Override
    public final void c(i1.t_2 requestError) {
        requestError.printStackTrace();
    }
}
