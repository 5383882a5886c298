/*
 * Supplies the three pages of the main pager: position 0 is the home menu, 1 is search and 2 is
 * favorites.
 */
package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.ui.screen.FavoritesFragment;
import app.ui.screen.MainFragment;
import app.ui.screen.SearchFragment;

public class MainPagerAdapter extends FragmentPagerAdapter {

    public MainPagerAdapter(Context context, FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the number of cases handled in getItem(int).
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, and any position other than 0 or 1, including an
        // out-of-range one, gets the favorites page.
        if(position == 0) {
            return new MainFragment();
        } else if(position == 1) {
            return new SearchFragment();
        } else {
            return new FavoritesFragment();
        }

    }

}
