/*
 * Checks the favourites page against the toggles on lyrics screens. The page starts empty, fills
 * with the songs marked on their screens once MainActivity comes back to the front, shrinks when
 * one is unmarked, and the choice survives in preferences.
 */
package app;

import static app.AppTestSupport.idle;
import static app.AppTestSupport.open;
import static app.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.example.exoofflinelyrics.MainActivity;
import com.example.exoofflinelyrics.SongLyricsActivity;
import com.lyrics.exoofflinelyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Opens a new lyrics screen for the song id on each call and returns its toggle. The screen
     * stays open, so the test can click the same toggle again later.
     */
    private static ToggleButton favoriteToggle(MainActivity main, int songId) {
        return open(SongLyricsActivity.class, new Intent(main, SongLyricsActivity.class)
                .putExtra(SongLyricsActivity.EXTRA_SONG_ID, songId)).findViewById(R.id.favorite_toggle);
    }

    private static void comeBack(ActivityController<MainActivity> app) {
        // The full stop-and-restart cycle gives the favourites page a resume, after which the test
        // expects it to show the stored list.
        app.pause().stop().restart().start().resume();
        idle();
    }

    @Test
    public void songsMarkedOnTheirScreensFillThePage() {
        ActivityController<MainActivity> app = startApp();
        MainActivity main = app.get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        idle();
        View emptyState = main.findViewById(R.id.empty_favorites_layout);
        assertEquals(View.VISIBLE, emptyState.getVisibility());

        ToggleButton first = favoriteToggle(main, 1);
        assertEquals(main.getString(R.string.favorite_off), first.getText().toString());
        first.performClick();
        assertEquals(main.getString(R.string.favorite_on), first.getText().toString());
        favoriteToggle(main, 5).performClick();
        comeBack(app);
        RecyclerView favorites = main.findViewById(R.id.favorites_songs_recycler_view);
        assertEquals(View.GONE, emptyState.getVisibility());
        assertEquals(2, favorites.getAdapter().getItemCount());

        first.performClick();
        comeBack(app);
        favorites = main.findViewById(R.id.favorites_songs_recycler_view);
        assertEquals(1, favorites.getAdapter().getItemCount());
        // A new SongRepository reads the preferences afresh, so these checks prove that unmarking
        // song 1 was saved, not only kept in memory.
        assertEquals(5, new SongRepository(main).favoriteSongs.get(0).id);
        assertEquals(1, new SongRepository(main).favoriteSongs.size());
    }
}
