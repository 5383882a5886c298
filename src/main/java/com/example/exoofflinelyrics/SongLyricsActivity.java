/*
 * Shows the song whose catalog id arrives in the intent and registers itself with PlaybackHelper
 * as the playing screen, so the next song started from a list closes it. The favourite toggle
 * starts from the stored state and writes every change through SongRepository.
 */
package com.example.exoofflinelyrics;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;

import app.PlaybackHelper;
import app.Song;
import app.SongCatalog;
import app.SongRepository;

import com.lyrics.exoofflinelyrics.R;

/**
 * The screen of the song that is playing: its name, artist and album, lyrics, and a favourite
 * toggle.
 */
public class SongLyricsActivity extends AppCompatActivity {
    public static final String EXTRA_SONG_ID = "songId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_lyrics);
        PlaybackHelper.setPlaying(this);

        // The id must name a song in the already loaded catalog; -1 is the value read when the
        // extra is absent.
        Song song = SongCatalog.getInstance().getSong(getIntent().getIntExtra(EXTRA_SONG_ID, -1));
        setTitle(song.name);
        ((TextView) findViewById(R.id.lyrics_song_name)).setText(song.name);
        ((TextView) findViewById(R.id.lyrics_artist_and_album)).setText(song.getArtistAndAlbum());
        ((TextView) findViewById(R.id.lyrics_text)).setText(song.lyrics);

        SongRepository repository = SongRepository.getInstance(this);
        ToggleButton favoriteToggle = findViewById(R.id.favorite_toggle);
        // Setting the checked state before attaching the listener keeps this initial value from
        // being written back.
        favoriteToggle.setChecked(repository.isFavorite(song));
        favoriteToggle.setOnCheckedChangeListener(
                (button, favorite) -> repository.setFavorite(song, favorite));
    }
}
