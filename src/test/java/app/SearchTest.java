/*
 * Checks the search page. With an empty field it lists recently played songs, newest first, under
 * a label; typing filters the whole catalog by name and collapses the label; clearing the field
 * brings both back. A second test gives d.a.a.a.c_2 a content view whose visible frame the test
 * sets. It checks that a small frame collapses the header, the bottom bar and the ad, and that a
 * full frame restores them.
 */
package app;

import static app.AppTestSupport.idle;
import static app.AppTestSupport.startApp;
import static app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.screen.SearchLayoutHolder;

import com.example.exoofflinelyrics.MainActivity;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lyrics.exoofflinelyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private static List<String> names(RecyclerView results) {
        // Binds each item into a freshly created holder instead of reading laid-out rows, so every
        // item is read even if the list has not laid it out.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) results.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder row = adapter.createViewHolder(results, 0);
            adapter.bindViewHolder(row, i);
            names.add(((TextView) row.itemView.findViewById(R.id.song_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void emptyFieldListsRecentSongsAndTypingFiltersAllSongs() throws InterruptedException {
        ActivityController<MainActivity> app = startApp();
        MainActivity main = app.get();
        SongRepository repository = SongRepository.getInstance(main);
        // Song 4 is added last, so it heads the recent list.
        repository.addRecentSong(SongCatalog.getInstance().getSong(2));
        repository.addRecentSong(SongCatalog.getInstance().getSong(4));
        // Pausing and resuming gives the page a chance to reread the recent list on resume.
        app.pause().resume();
        idle();

        RecyclerView results = main.findViewById(R.id.search_recycler_view);
        TextView label = main.findViewById(R.id.recently_played_text);
        EditText field = main.findViewById(R.id.search_edit_text);
        assertEquals(Arrays.asList("Salt and Cedar", "Lantern Street"), names(results));

        field.setText("TIDE");
        // Filtering runs on a background thread, so the test polls until the count changes instead
        // of reading at once.
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Tidewater"), names(results));
        assertEquals(0, label.getLayoutParams().height);
        field.setText("al");
        waitFor(() -> results.getAdapter().getItemCount() == 2);
        // Both names contain "al", while "Lantern Street" does not, so it drops out.
        assertEquals(Arrays.asList("Salt and Cedar", "Small Hours Waltz"), names(results));
        field.setText("no such song");
        waitFor(() -> results.getAdapter().getItemCount() == 0);

        field.setText("");
        // Clearing the field shows the recent list at once, with no wait, unlike a filter.
        assertEquals(Arrays.asList("Salt and Cedar", "Lantern Street"), names(results));
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, label.getLayoutParams().height);
    }

    @Test
    public void openKeyboardHidesHeaderBarAndAdUntilItCloses() {
        MainActivity main = startApp().get();
        TextView header = main.findViewById(R.id.search_header);
        BottomNavigationView nav = main.findViewById(R.id.home_navigation_bar);
        AdView ad = main.findViewById(R.id.banner_ad);
        SearchLayoutHolder holder = new SearchLayoutHolder(null, header.getLayoutParams(),
                nav.getLayoutParams(), ad.getLayoutParams(), header, nav, ad);
        Rect visible = new Rect(0, 0, 320, 470);
        // Overriding getWindowVisibleDisplayFrame lets the test set the visible area by changing
        // visible.bottom.
        View content = new View(main) {
            @Override
            public void getWindowVisibleDisplayFrame(Rect outRect) {
                outRect.set(visible);
            }
        };
        content.layout(0, 0, 320, 470);
        d.a.a.a.c_2 keyboardDetector = new d.a.a.a.c_2(main, content, holder);

        // A visible height of 200 out of the view's 470 stands for an open keyboard; 470 again
        // means the keyboard has closed.
        visible.bottom = 200;
        keyboardDetector.onGlobalLayout();
        for (View view : new View[] {header, nav, ad}) {
            assertEquals(0, view.getLayoutParams().height);
        }
        visible.bottom = 470;
        keyboardDetector.onGlobalLayout();
        for (View view : new View[] {header, nav, ad}) {
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, view.getLayoutParams().height);
        }
    }
}
