/*
 * Loads the whole songs table into one process-wide list on first use and serves it to the
 * screens. load must run before any lookup, since getSong and getAllSongs read only that in-memory
 * list.
 */
package app;

import android.content.Context;
import android.database.Cursor;

import app.storage.LyricsDatabaseHelper;

import java.util.ArrayList;

/**
 * Every song of the lyrics database, read once with one query.
 */
public class SongCatalog {
    private static final SongCatalog instance = new SongCatalog();

    private final ArrayList<Song> allSongs = new ArrayList<>();

    public static SongCatalog getInstance() {
        return instance;
    }

    public synchronized void load(Context context) {
        // A filled list means an earlier load succeeded, so later calls skip the query, for
        // example the one made each time MainActivity is created.
        if (!allSongs.isEmpty()) {
            return;
        }
        LyricsDatabaseHelper helper = new LyricsDatabaseHelper(context.getApplicationContext());
        try (Cursor cursor = helper.getReadableDatabase().rawQuery(
                "SELECT id, name, artist, album, image_name, lyrics FROM songs ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                // Column indexes 0 to 5 follow the SELECT order, which matches the order of the
                // Song constructor's parameters.
                allSongs.add(new Song(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        } finally {
            helper.close();
        }
    }

    public ArrayList<Song> getAllSongs() {
        return allSongs;
    }

    public Song getSong(int id) {
        for (Song song : allSongs) {
            if (song.id == id) {
                return song;
            }
        }
        return null;
    }
}
