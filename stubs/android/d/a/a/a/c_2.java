package d.a.a.a;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Stand-in, under the name the app calls it by, for the keyboard-visibility library's layout
 * listener. The keyboard counts as open while it covers more than a sixth of the root view, judged
 * from the visible display frame; the listener hears only of changes.
 */
public class c_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    private final d_2 listener;
    private boolean open;

    public c_2(Activity activity, View view, d_2 listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        int rootHeight = view.getRootView().getHeight();
        boolean nowOpen = rootHeight - visible.height() > rootHeight / 6;
        if (nowOpen != open) {
            open = nowOpen;
            listener.a(nowOpen);
        }
    }
}
