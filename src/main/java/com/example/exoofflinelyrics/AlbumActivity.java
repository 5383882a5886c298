/*
 * Groups the catalog's songs by album name for an expandable list. It reads the catalog without
 * loading it, so the catalog must already be loaded.
 */
package com.example.exoofflinelyrics;

import android.os.Bundle;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import app.AlbumGroup;
import app.Song;
import app.SongCatalog;
import app.ui.adapter.AlbumExpandableAdapter;

import com.lyrics.exoofflinelyrics.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * The albums, in the order their first songs have in the catalog, each expanding to its songs.
 */
public class AlbumActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album);
        LinkedHashMap<String, AlbumGroup> albums = new LinkedHashMap<>();
        for (Song song : SongCatalog.getInstance().getAllSongs()) {
            // The LinkedHashMap keeps first-seen order. Songs A (album X), B (album Y) and C
            // (album X) give group X with A and C, then group Y with B.
            albums.computeIfAbsent(song.album, AlbumGroup::new).songs.add(song);
        }
        ExpandableListView albumList = findViewById(R.id.album_list);
        albumList.setAdapter(new AlbumExpandableAdapter(new ArrayList<>(albums.values())));
    }
}
