package app.ui.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;

import b.m.d.q;
import b.m.d.v;

import app.ui.screen.FavoritesFragment;
import app.ui.screen.MainFragment;
import app.ui.screen.SearchFragment;

/**
 * Pager with three fixed pages: main menu, search and favorites.
 */
public class MainPagerAdapter extends v {

    public MainPagerAdapter(Context context, q fm) {
        super(fm);
    }

    @Override
    public int a() {
        // Must match the number of cases handled in a(int).
        return 3;
    }

    @Override
    public Fragment a(int position) {
        if(position == 0) {
            return new MainFragment();
        } else if(position == 1) {
            return new SearchFragment();
        } else {
            return new FavoritesFragment();
        }

    }

}
