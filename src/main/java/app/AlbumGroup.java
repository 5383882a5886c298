package app;

import java.util.ArrayList;

/**
 * An album and its songs, in catalog order.
 */
public class AlbumGroup {
    public final String title;
    /**
     * Filled by the caller; songs keep the order in which they are added.
     */
    public final ArrayList<Song> songs = new ArrayList<>();

    public AlbumGroup(String title) {
        this.title = title;
    }

    public int songCount() {
        return songs.size();
    }
}
