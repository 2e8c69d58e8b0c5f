// Stand-in for In-App Messaging's display (FirebaseInAppMessagingDisplay), holding the nine values it is built from.
package u6;

import android.app.Application;

import com.google.firebase.inappmessaging.display.internal.BindingWrapperFactory;
import com.google.firebase.inappmessaging.display.internal.FiamAnimator;
import com.google.firebase.inappmessaging.display.internal.InAppMessageLayoutConfig;

import java.util.Map;

import javax.inject.Provider;

/**
 * Only stores the nine injected values; unlike this stub, the real display also shows in-app
 * messages over the app's resumed activities.
 */
public final class a_2 {
    public final r6.m_2 headlessInAppMessaging;
    public final Map<String, Provider<InAppMessageLayoutConfig>> layoutConfigs;
    public final w6.f_2 imageLoader;
    public final w6.q_2 impressionTimer;
    public final w6.q_2 autoDismissTimer;
    public final w6.j_2 windowManager;
    public final Application application;
    public final BindingWrapperFactory bindingWrapperFactory;
    public final FiamAnimator animator;

    public a_2(r6.m_2 headlessInAppMessaging, Map<String, Provider<InAppMessageLayoutConfig>> layoutConfigs,
            w6.f_2 imageLoader, w6.q_2 impressionTimer, w6.q_2 autoDismissTimer, w6.j_2 windowManager,
            Application application, BindingWrapperFactory bindingWrapperFactory, FiamAnimator animator) {
        this.headlessInAppMessaging = headlessInAppMessaging;
        this.layoutConfigs = layoutConfigs;
        this.imageLoader = imageLoader;
        this.impressionTimer = impressionTimer;
        this.autoDismissTimer = autoDismissTimer;
        this.windowManager = windowManager;
        this.application = application;
        this.bindingWrapperFactory = bindingWrapperFactory;
        this.animator = animator;
    }
}
