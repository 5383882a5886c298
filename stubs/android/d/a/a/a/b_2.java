package d.a.a.a;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Stand-in, under the name the app calls it by, for the keyboard-visibility library's lifecycle
 * hook: once its activity is destroyed it removes the layout listener and unregisters itself.
 */
public class b_2 implements Application.ActivityLifecycleCallbacks {
    private final Activity activity;
    private final e_2 unregistrar;

    public b_2(Activity activity, e_2 unregistrar) {
        this.activity = activity;
        this.unregistrar = unregistrar;
    }

    @Override
    public void onActivityDestroyed(Activity destroyed) {
        if (destroyed == activity) {
            unregistrar.a();
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity a, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity a) {
    }

    @Override
    public void onActivityResumed(Activity a) {
    }

    @Override
    public void onActivityPaused(Activity a) {
    }

    @Override
    public void onActivityStopped(Activity a) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle outState) {
    }
}
