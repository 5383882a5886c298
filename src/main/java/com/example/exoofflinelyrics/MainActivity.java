package com.example.exoofflinelyrics;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.SongCatalog;
import app.ui.adapter.MainPagerAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lyrics.exoofflinelyrics.R;

/**
 * The start: the home, search and favourites pages in a pager, switched by the bottom bar.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The pages read the catalog as soon as they are created or restored.
        SongCatalog.getInstance().load(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ViewPager pager = findViewById(R.id.view_pager);
        pager.setAdapter(new MainPagerAdapter(this, getSupportFragmentManager()));
        BottomNavigationView nav = findViewById(R.id.home_navigation_bar);
        nav.setOnNavigationItemSelectedListener(item -> {
            // A menu item's order is used as its page index, so the items must be ordered 0 to 2
            // like the pages.
            pager.setCurrentItem(item.getOrder());
            return true;
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Checks the item at this index, so bar and pager stay in step whichever one is
                // moved.
                nav.getMenu().getItem(position).setChecked(true);
            }
        });
    }
}
