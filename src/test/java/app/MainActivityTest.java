package app;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.example.exoofflinelyrics.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lyrics.exoofflinelyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsWithThreePagesThatTheBarSwitches() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pager);
        BottomNavigationView nav = activity.findViewById(R.id.home_navigation_bar);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, nav.getMenu().size());

        nav.setSelectedItemId(R.id.nav_favorites);
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(R.id.nav_search, nav.getSelectedItemId());
    }
}
