package in.peldeto.wowreview.Activities;

import in.peldeto.wowreview.R;

import n8.e_2;
import n8.s_2;
import n8.w;

public final class LogoImageCallback implements e_2 {

    public final MainActivity.MainActivityHolder holder;

    public LogoImageCallback(MainActivity.MainActivityHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void a() {
    }

    /**
     * On this callback the bundled R.drawable.logo goes into the holder's activity logoView; the
     * other callback does nothing.
     */
    @Override
    public final void b() {
        w req2 = s_2.d().f();
        req2.b(R.drawable.logo);
        req2.a(holder.activity.logoView, null);

    }
}
