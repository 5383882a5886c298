/*
 * Lists the whole catalog with SongListAdapter, handing it the catalog's own list, so the catalog
 * must be loaded first.
 */
package com.example.exoofflinelyrics;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.SongCatalog;
import app.SongListAdapter;

import com.lyrics.exoofflinelyrics.R;

/**
 * Every song of the catalog in one list.
 */
public class SongsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_songs);
        RecyclerView songsView = findViewById(R.id.songs_recycler_view);
        songsView.setLayoutManager(new NonPredictiveAnimationsLinearLayoutManager(this));
        // Row clicks from this list record the song as recently played and open its lyrics screen.
        songsView.setAdapter(new SongListAdapter(this, SongCatalog.getInstance().getAllSongs()));
    }
}
