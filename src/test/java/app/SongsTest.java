/*
 * Robolectric tests that start the app at its main screen, follow home buttons into the song and
 * album screens, and check what the song database puts on them. Each lyrics screen is reached by
 * clicking a row, reading the intent that click recorded, and opening that intent with the `play`
 * helper. The recent-songs list is checked after each play: newest first, and readable from a
 * fresh repository built over the same context.
 */
package app;

import static app.AppTestSupport.clickHomeButton;
import static app.AppTestSupport.idle;
import static app.AppTestSupport.open;
import static app.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.exoofflinelyrics.AlbumActivity;
import com.example.exoofflinelyrics.MainActivity;
import com.example.exoofflinelyrics.SongLyricsActivity;
import com.example.exoofflinelyrics.SongsActivity;
import com.lyrics.exoofflinelyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SongsTest {

    /** Clicks row `position` of a song list and opens the lyrics screen that the click starts. */
    static SongLyricsActivity play(Activity list, RecyclerView songs, int position) {
        // `findViewHolderForAdapterPosition` gives null for a row that has not been laid out, so
        // the positions used here (0 and 4) must be on screen after the list first draws.
        songs.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Reading the next started activity consumes it, so each click's intent is checked once; a
        // click that starts nothing leaves null here, and the next line fails.
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(SongLyricsActivity.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started intents, so the lyrics screen is built by hand from the
        // captured intent.
        return open(SongLyricsActivity.class, started);
    }

    @Test
    public void songsListsTheDatabaseAndPlayingShowsLyricsOneSongAtATime() {
        MainActivity main = startApp().get();
        SongsActivity songsScreen = open(SongsActivity.class, clickHomeButton(main, 0));
        RecyclerView songs = songsScreen.findViewById(R.id.songs_recycler_view);
        // Six rows means one for every song in the database.
        assertEquals(6, songs.getAdapter().getItemCount());
        TextView firstName = songs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.song_name);
        assertEquals("Glass Morning", firstName.getText().toString());

        SongLyricsActivity first = play(songsScreen, songs, 0);
        assertEquals("Glass Morning", ((TextView) first.findViewById(R.id.lyrics_song_name)).getText().toString());
        assertEquals("The Quiet Harbour - Paper Lanterns",
                ((TextView) first.findViewById(R.id.lyrics_artist_and_album)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.lyrics_text)).getText().toString().startsWith("The kettle hums"));

        // Row position 4 is the fifth song, and the check below shows it has id 5; row 0 likewise
        // has id 1.
        SongLyricsActivity second = play(songsScreen, songs, 4);
        // Only one lyrics screen lives at a time: starting the second finishes the first.
        assertTrue(first.isFinishing());
        assertFalse(second.isFinishing());

        // A new instance, not the shared one from `getInstance`, so the recent list checked must
        // come from outside that instance's memory.
        SongRepository restarted = new SongRepository(main);
        // Newest first: id 5 was played last, then id 1, and exactly two entries remain.
        assertEquals(5, restarted.recentSongs.get(0).id);
        assertEquals(1, restarted.recentSongs.get(1).id);
        assertEquals(2, restarted.recentSongs.size());
    }

    @Test
    public void albumsGroupTheirSongsAndExpand() {
        AlbumActivity albums = open(AlbumActivity.class, clickHomeButton(startApp().get(), 1));
        ExpandableListView list = albums.findViewById(R.id.album_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        assertEquals(2, adapter.getGroupCount());
        // A throwaway `FrameLayout` serves as parent so the group row inflates without attaching
        // to the list.
        View group = adapter.getGroupView(1, false, null, new FrameLayout(albums));
        assertEquals("Northern Tides", ((TextView) group.findViewById(R.id.album_title)).getText().toString());
        assertEquals("3 songs", ((TextView) group.findViewById(R.id.album_song_count)).getText().toString());
        // A non-null background shows the album image was set on the row.
        assertNotNull(group.findViewById(R.id.album_img).getBackground());
        // The child count agrees with the "3 songs" label above.
        assertEquals(3, adapter.getChildrenCount(1));

        list.expandGroup(0);
        idle();
        View child = adapter.getChildView(0, 2, true, null, new FrameLayout(albums));
        assertEquals("Slow Comet", ((TextView) child.findViewById(R.id.song_name)).getText().toString());
        child.performClick();
        // The default of 0 makes a missing song-id extra fail, since "Slow Comet" carries id 3.
        assertEquals(3, shadowOf(albums).getNextStartedActivity().getIntExtra(SongLyricsActivity.EXTRA_SONG_ID, 0));
        // The shared repository records the album click at once, putting id 3 at the front.
        assertEquals(3, SongRepository.getInstance(albums).recentSongs.get(0).id);
    }
}
