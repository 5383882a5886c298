/*
 * Shows the favorite songs from SongRepository in a RecyclerView, with an empty-state layout when
 * there are none. The list is read in onCreate and read again in onStart, which attaches a new
 * adapter and layout manager on every start, so changes made while the fragment was stopped show
 * when it comes back. onCreateView only inflates the layout, and onStart needs it to have run
 * because it finds views through getView().
 */
package app.ui.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.Song;
import app.SongListAdapter;
import app.SongRepository;

import com.example.exoofflinelyrics.NonPredictiveAnimationsLinearLayoutManager;
import com.lyrics.exoofflinelyrics.R;

import java.util.ArrayList;

public class FavoritesFragment extends Fragment {

    public ArrayList<Song> favoriteSongs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        // Reads the repository's field directly, so this is the same list object the repository
        // holds.
        favoriteSongs = SongRepository.getInstance(context).favoriteSongs;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Short circuit updating list if not associated with activity
        if(getActivity() == null) {
            return;
        }

        Context context = getContext();
        // Read again on each start, so the adapter gets whatever list the repository field points
        // to now.
        favoriteSongs = SongRepository.getInstance(context).favoriteSongs;

        View favoritesScreen = getView();
        RecyclerView favoritesList =
                favoritesScreen.findViewById(R.id.favorites_songs_recycler_view);

        RecyclerView.LayoutManager layoutManager =
                new NonPredictiveAnimationsLinearLayoutManager(context);
        // A new adapter on every start, rather than an update to the old one, so the view shows
        // the list exactly as read just above.
        final SongListAdapter songListAdapter = new SongListAdapter(context, favoriteSongs);

        favoritesList.setLayoutManager(layoutManager);
        favoritesList.setAdapter(songListAdapter);

        // The empty message is decided only here, from the count at start time: 0 songs shows it
        // and 2 songs hide it.
        final LinearLayout emptyFavoritesLayout =
                favoritesScreen.findViewById(R.id.empty_favorites_layout);
        // View.GONE or View.VISIBLE depending on favoriteSongs size
        emptyFavoritesLayout.setVisibility(favoriteSongs.size() > 0 ? View.GONE: View.VISIBLE);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {

        // Inflate layout for Favorites Fragment
        View favoritesScreen = inflater.inflate(R.layout.fragment_favorites_screen, container,false);

        return favoritesScreen;
    }

}
