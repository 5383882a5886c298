/*
 * Search page that lists recently played songs while the query is empty and filters the full
 * catalog once the user types. onCreate loads the catalog and a layout manager, and onCreateView
 * attaches both to the results list. Only when the host activity has the bottom navigation bar
 * does onCreateView also build a SearchLayoutHolder, pass it into objects registered as a global
 * layout listener and as lifecycle callbacks, and install a SearchTextWatcher on the input. That
 * watcher and onResume swap the adapter through this class's public fields.
 */
package app.ui.screen;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.Song;
import app.SongCatalog;
import app.SongListAdapter;
import app.SongRepository;
import c.c.b.a.b.j.j;

import com.example.exoofflinelyrics.NonPredictiveAnimationsLinearLayoutManager;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lyrics.exoofflinelyrics.R;

import java.util.ArrayList;

public class SearchFragment extends Fragment {
    public ArrayList<Song> recentSongs;
    public ArrayList<Song> allSongs;
    /**
     * True while the adapter shows recentSongs; the watcher checks it so it builds the catalog
     * adapter only on the first typed character.
     */
    public boolean usingRecent = true;
    public SongListAdapter searchAdapter;
    public RecyclerView resultsView;

    /**
     * Created in onCreate from the application context and attached in onCreateView.
     */
    public RecyclerView.LayoutManager layoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        allSongs = SongCatalog.getInstance().getAllSongs();
        // Needs the activity to be attached already, otherwise getActivity() is null here.
        Context context = getActivity().getApplicationContext();
        layoutManager = new NonPredictiveAnimationsLinearLayoutManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Inflate layout for Search Screen Fragment
        View searchScreen = inflater.inflate(R.layout.fragment_search_screen, container,false);

        resultsView =
                searchScreen.findViewById(R.id.search_recycler_view);

        resultsView.setLayoutManager(layoutManager);
        // searchAdapter may still be null here. It gets set in onResume or when the text changes.
        resultsView.setAdapter(searchAdapter);

        // Via code access views on home screen
        TextView searchHeader =
                searchScreen.findViewById(R.id.search_header);
        // The header's params are kept so SearchLayoutHolder can change its height in place.
        ViewGroup.LayoutParams headerLayoutParams = searchHeader.getLayoutParams();

        BottomNavigationView nav =
                getActivity().findViewById(R.id.home_navigation_bar);
        AdView adView =
                getActivity().findViewById(R.id.banner_ad);

        // Without the navigation bar in the host activity, no keyboard handling or text watcher is
        // set up, so searchInput is never assigned and onResume skips its refresh.
        if (nav != null) {
            ViewGroup.LayoutParams navLayoutParams = nav.getLayoutParams();
            ViewGroup.LayoutParams adViewLayoutParams = adView.getLayoutParams();

            Activity activity = getActivity();

            SearchLayoutHolder searchLayoutHolder =
                    new SearchLayoutHolder(this, headerLayoutParams, navLayoutParams, adViewLayoutParams,
                            searchHeader, nav, adView);


            // This explicit check throws, with a message naming the parameter, before activity is
            // passed on.
            if (activity == null) {
                throw new NullPointerException("Parameter:activity must not be null");
            }
            View contentView = j.a(activity);
            d.a.a.a.c_2 keyboardStatusDetector =
                    new d.a.a.a.c_2(activity, contentView, searchLayoutHolder);

            // The object built from the activity, contentView and the holder is registered to hear
            // every layout pass of contentView.
            contentView.getViewTreeObserver().
                    addOnGlobalLayoutListener(keyboardStatusDetector);

            d.a.a.a.e_2 keyboardVisibilityEventLogic =
                    new d.a.a.a.e_2(activity, keyboardStatusDetector);

            // Registered on the Application, so these callbacks receive lifecycle events from all
            // activities, not just this one.
            activity.getApplication().
                    registerActivityLifecycleCallbacks(new d.a.a.a.b_2(activity, keyboardVisibilityEventLogic));

            TextView recentlyPlayed = searchScreen.findViewById(R.id.recently_played_text);
            ViewGroup.LayoutParams recentlyPlayedLayoutParams = recentlyPlayed.getLayoutParams();


            searchInput = searchScreen.findViewById(R.id.search_edit_text);

            // The watcher gets the recently-played label and its params so it can hide or restore
            // the label as the query changes.
            searchInput.addTextChangedListener(new SearchTextWatcher(this, recentlyPlayedLayoutParams, recentlyPlayed));
        }

        return searchScreen;
    }

    public EditText searchInput;

    @Override
    public void onResume() {
        // Update list to include most recently played songs while the search field is empty
        super.onResume();
        // Only an empty query reloads the recent songs; when there is text, the filtered catalog
        // adapter stays.
        if(searchInput != null && searchInput.getText().length() == 0) {
            recentSongs = SongRepository.getInstance(getContext()).recentSongs;
            // This also refreshes recentSongs, which the watcher reuses when the text is cleared.
            searchAdapter = new SongListAdapter(getContext(), recentSongs);
            resultsView.setAdapter(searchAdapter);
        }

    }

}
