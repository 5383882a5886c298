/*
 * Binds a list of songs to RecyclerView rows and filters it by name. The adapter keeps two lists:
 * songs, the full list passed in, and shownSongs, which the rows read. The filter builds a new
 * matches list from songs and publishes it as shownSongs, so filtering never changes the caller's
 * list. A row click records the song as recently played, closes any open lyrics screen and opens
 * the new one.
 */
package app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lyrics.exoofflinelyrics.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A list of songs in song_container rows; a click plays the song. The filter keeps the songs whose
 * name holds the text, ignoring case.
 */
public class SongListAdapter extends RecyclerView.Adapter<SongListAdapter.SongViewHolder>
        implements Filterable {
    private final Context context;
    private final ArrayList<Song> songs;
    private List<Song> shownSongs;

    public SongListAdapter(Context context, ArrayList<Song> songs) {
        this.context = context;
        this.songs = songs;
        // Until a filter publishes, the rows show the given list itself.
        shownSongs = songs;
    }

    @Override
    public SongViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SongViewHolder(LayoutInflater.from(context).inflate(R.layout.song_container, parent, false));
    }

    @Override
    public void onBindViewHolder(SongViewHolder holder, int position) {
        Song song = shownSongs.get(position);
        ImageView songImage = holder.itemView.findViewById(R.id.album_img);
        // An imageName of "x" loads the drawable named "x_horizontal" from this app's package.
        songImage.setBackgroundResource(context.getResources().getIdentifier(
                song.imageName + "_horizontal", "drawable", context.getPackageName()));
        ((TextView) holder.itemView.findViewById(R.id.song_name)).setText(song.name);
        ((TextView) holder.itemView.findViewById(R.id.artist_and_album_name)).setText(song.getArtistAndAlbum());
        holder.itemView.setOnClickListener(view -> {
            SongRepository.getInstance(view.getContext()).addRecentSong(song);
            PlaybackHelper.prepare();
            PlaybackHelper.start(view.getContext(), song.id);
        });
    }

    @Override
    public int getItemCount() {
        return shownSongs.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence text) {
                // An empty query is contained in every name, so it matches all songs. For example,
                // "TIDE" becomes "tide" and matches "Tidewater".
                String query = text.toString().toLowerCase(Locale.ROOT);
                ArrayList<Song> matches = new ArrayList<>();
                for (Song song : songs) {
                    if (song.name.toLowerCase(Locale.ROOT).contains(query)) {
                        matches.add(song);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matches;
                results.count = matches.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence text, FilterResults results) {
                // Android's Filter runs performFiltering off the main thread and publishResults on
                // it, so the list swap and the redraw happen on the UI thread.
                shownSongs = (List<Song>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    public static class SongViewHolder extends RecyclerView.ViewHolder {
        public SongViewHolder(View itemView) {
            super(itemView);
        }
    }
}
