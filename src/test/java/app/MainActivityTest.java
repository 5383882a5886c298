/*
 * Checks MainActivity's navigation. The pager and the bottom bar must have three entries each and
 * follow each other, and each of the eight home buttons must start the screen or web page it
 * stands for.
 */
package app;

import static app.AppTestSupport.clickHomeButton;
import static app.AppTestSupport.startApp;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.example.exoofflinelyrics.AlbumActivity;
import com.example.exoofflinelyrics.LambdaVideoViewActivity;
import com.example.exoofflinelyrics.MainActivity;
import com.example.exoofflinelyrics.SongsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lyrics.exoofflinelyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreePagesThatTheBarSwitches() {
        MainActivity activity = startApp().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        BottomNavigationView nav = activity.findViewById(R.id.home_navigation_bar);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, nav.getMenu().size());

        // Selecting the bar item moves the pager to the item's order, here 2. Setting the pager
        // page checks the matching bar item in turn.
        nav.setSelectedItemId(R.id.nav_favorites);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.nav_search, nav.getSelectedItemId());
    }

    @Test
    public void eachHomeButtonStartsItsScreen() {
        MainActivity activity = startApp().get();
        // clickHomeButton counts buttons in rows of two, so buttons 0 and 1 form the first row:
        // the song list and the album list.
        assertEquals(SongsActivity.class.getName(), clickHomeButton(activity, 0).getComponent().getClassName());
        assertEquals(AlbumActivity.class.getName(), clickHomeButton(activity, 1).getComponent().getClassName());
        String[] fields = {"mv", "dance", "channel", "fan"};
        int[] titles = {R.string.music_videos_text, R.string.dances_text, R.string.band_channel, R.string.fan_videos_text};
        // Buttons 2 to 5 all open the video list and differ only in the field sent to the service
        // and the title resource id; fields[i] and titles[i] belong to button 2 + i.
        for (int i = 0; i < 4; i++) {
            Intent videos = clickHomeButton(activity, 2 + i);
            assertEquals(LambdaVideoViewActivity.class.getName(), videos.getComponent().getClassName());
            assertEquals(fields[i], videos.getStringExtra("field"));
            assertEquals("exoLyrics", videos.getStringExtra("appName"));
            assertEquals(titles[i], videos.getIntExtra("activityName", 0));
        }
        // Buttons 6 and 7 start no screen of this app; each sends a view intent for a web page.
        Intent rate = clickHomeButton(activity, 6);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.lyrics.exoofflinelyrics", rate.getDataString());
        Intent otherApps = clickHomeButton(activity, 7);
        assertEquals(Intent.ACTION_VIEW, otherApps.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en", otherApps.getDataString());
    }
}
