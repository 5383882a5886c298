/*
 * Keeps the recent and favourite song lists in memory and writes each change straight back to the
 * "songs" preferences as a comma-joined id string. Ids are turned back into Song objects through
 * SongCatalog, so the catalog must be loaded before the first instance is built, or every id is
 * dropped.
 */
package app;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * The songs played, newest first, and the favourite songs, both kept across restarts as lists of
 * song ids in SharedPreferences.
 */
public class SongRepository {
    private static SongRepository instance;

    public final ArrayList<Song> recentSongs;
    public final ArrayList<Song> favoriteSongs;
    private final Context appContext;
    private final SharedPreferences preferences;

    public static synchronized SongRepository getInstance(Context context) {
        // A new instance is built whenever the application context differs from the one the
        // current instance was made with.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new SongRepository(context);
        }
        return instance;
    }

    public SongRepository(Context context) {
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences("songs", Context.MODE_PRIVATE);
        recentSongs = read("recent");
        favoriteSongs = read("favorites");
    }

    public void addRecentSong(Song song) {
        // Removing first keeps each song in the list only once. remove matches by identity, which
        // works because every Song comes from the catalog. Adding song 2 and then song 4 stores
        // "4,2".
        recentSongs.remove(song);
        recentSongs.add(0, song);
        write("recent", recentSongs);
    }

    public boolean isFavorite(Song song) {
        return favoriteSongs.contains(song);
    }

    public void setFavorite(Song song, boolean favorite) {
        favoriteSongs.remove(song);
        if (favorite) {
            favoriteSongs.add(song);
        }
        write("favorites", favoriteSongs);
    }

    private ArrayList<Song> read(String key) {
        ArrayList<Song> songs = new ArrayList<>();
        // An unset key yields "", which splits into one empty id that is skipped. Ids whose song
        // is not in the catalog are dropped as well.
        for (String id : preferences.getString(key, "").split(",")) {
            Song song = id.isEmpty() ? null : SongCatalog.getInstance().getSong(Integer.parseInt(id));
            if (song != null) {
                songs.add(song);
            }
        }
        return songs;
    }

    private void write(String key, ArrayList<Song> songs) {
        StringBuilder ids = new StringBuilder();
        for (Song song : songs) {
            ids.append(ids.length() == 0 ? "" : ",").append(song.id);
        }
        preferences.edit().putString(key, ids.toString()).apply();
    }
}
