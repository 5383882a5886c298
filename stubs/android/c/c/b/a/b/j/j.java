package c.c.b.a.b.j;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in, under the name the app calls it by, for the keyboard-visibility library's helper that
 * finds an activity's content view.
 */
public final class j {

    public static View a(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }
}
