/*
 * Immutable value for one row of the songs table. It has no equals override, so lists compare
 * songs by identity; that holds because every Song is built by SongCatalog.
 */
package app;

/**
 * One song of the lyrics database.
 */
public class Song {
    public final int id;
    public final String name;
    public final String artist;
    public final String album;
    public final String imageName;
    public final String lyrics;

    public Song(int id, String name, String artist, String album, String imageName, String lyrics) {
        this.id = id;
        this.name = name;
        this.artist = artist;
        this.album = album;
        this.imageName = imageName;
        this.lyrics = lyrics;
    }

    public String getArtistAndAlbum() {
        return artist + " - " + album;
    }
}
