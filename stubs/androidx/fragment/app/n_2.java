// Stand-in for the support Fragment: a piece of screen hosted by an activity, making its own view.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class n_2 {
    Activity activity;
    View view;

    public View v(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public Context i() {
        return activity;
    }

    public Resources o() {
        return activity.getResources();
    }

    public View getView() {
        return view;
    }
}
