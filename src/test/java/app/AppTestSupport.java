package app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.example.exoofflinelyrics.MainActivity;
import com.lyrics.exoofflinelyrics.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Shared steps of the tests: the app's start, the home buttons, and waiting for background work. */
final class AppTestSupport {

    static ActivityController<MainActivity> startApp() {
        // setup() runs create, start and resume; idle then runs what they posted.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return app;
    }

    /** Clicks home button 0-7 and gives back the intent that it started. */
    static Intent clickHomeButton(Activity main, int button) {
        int[] rows = {R.id.linear_layout_1, R.id.linear_layout_2, R.id.linear_layout_3, R.id.linear_layout_4};
        // Two buttons per row: button 5 is the second child of linear_layout_3.
        ViewGroup row = main.findViewById(rows[button / 2]);
        row.getChildAt(button % 2).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Builds the activity that an intent names, as the system would start it. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Runs every task queued on the main looper, such as posted results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 15 s, idling the looper each round so background results get
        // delivered.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        // One last check, so a condition met right at the deadline still passes.
        assertTrue("timed out", condition.getAsBoolean());
    }
}
