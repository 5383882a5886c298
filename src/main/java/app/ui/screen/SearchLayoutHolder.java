/*
 * Holds the search header, navigation bar and ad view together with their layout params, so one
 * call collapses or restores all three.
 */
package app.ui.screen;

import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class SearchLayoutHolder implements d.a.a.a.d_2 {
    public final ViewGroup.LayoutParams headerParams;
    public final ViewGroup.LayoutParams navParams;
    public final ViewGroup.LayoutParams adParams;
    public final TextView headerView;
    public final BottomNavigationView navigationBar;
    public final AdView adView;

    public SearchLayoutHolder(SearchFragment fragment, ViewGroup.LayoutParams headerParams, ViewGroup.LayoutParams navParams,
                              ViewGroup.LayoutParams adParams, TextView headerView,
                              BottomNavigationView navigationBar, AdView adView) {
        this.headerParams = headerParams;
        this.navParams = navParams;
        this.adParams = adParams;
        this.headerView = headerView;
        this.navigationBar = navigationBar;
        this.adView = adView;
    }

    /**
     * An open keyboard gives the header, navigation bar and ad a height of 0; a closed one gives
     * them back their content height.
     */
    @Override
    public void a(boolean isOpen) {
        // The params objects are changed in place and shared with the views, so the same instances
        // are set again below.
        int height = isOpen ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT;
        headerParams.height = height;
        navParams.height = height;
        adParams.height = height;
        // Setting the edited params again makes each view request a new layout; changing only the
        // height field would not.
        headerView.setLayoutParams(headerParams);
        navigationBar.setLayoutParams(navParams);
        adView.setLayoutParams(adParams);
    }

}
