package d.a.a.a;

import android.app.Activity;

/**
 * Stand-in, under the name the app calls it by, for the keyboard-visibility library's handle that
 * takes a layout listener off its view again.
 */
public class e_2 {
    private final c_2 layoutListener;

    public e_2(Activity activity, c_2 layoutListener) {
        this.layoutListener = layoutListener;
    }

    public void a() {
        layoutListener.view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
