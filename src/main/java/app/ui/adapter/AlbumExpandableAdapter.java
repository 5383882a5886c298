/*
 * Feeds an expandable list with one group row per AlbumGroup and one child row per song in that
 * album. Group and child rows reuse the view the list passes in, or inflate a new one when none is
 * given. Each row shows a drawable found by name from a song's imageName plus "_horizontal".
 * Tapping a child records that song as recently played in SongRepository, then calls
 * PlaybackHelper.prepare and then start with the song's id.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.AlbumGroup;
import app.PlaybackHelper;
import app.Song;
import app.SongRepository;

import com.lyrics.exoofflinelyrics.R;

import java.util.ArrayList;
import java.util.List;

public class AlbumExpandableAdapter extends BaseExpandableListAdapter {
    /**
     * Stored as passed, not copied, so later edits the caller makes to this list reach the
     * adapter.
     */
    public List<AlbumGroup> albums;

    public AlbumExpandableAdapter(List<AlbumGroup> albums) {
        this.albums = albums;
    }

    @Override
    public int getGroupCount() {
        return albums.size();
    }

    @Override
    public Object getGroup(int groupPos) {
        return albums.get(groupPos);
    }

    @Override
    public long getGroupId(int groupPos) {
        // The group position doubles as the id, so ids shift when albums are added or removed;
        // hasStableIds therefore returns false.
        return groupPos;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    // Create and return new view for each album drop down list
    @Override
    public View getGroupView(int groupPos, boolean isExpanded, View view, ViewGroup viewGroup) {
        if(view == null) {
            // Create new view to inflate xml into
            LayoutInflater inflater =
                    LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.album_dropdown_item, null);
        }

        TextView albumTitle = view.findViewById(R.id.album_title);
        ImageView albumImg = view.findViewById(R.id.album_img);

        Context context = viewGroup.getContext();

        AlbumGroup album = albums.get(groupPos);
        // Only counts above 1 take the plural: 1 gives "1 song" and 3 gives "3 songs".
        String songCount = album.songCount() > 1 ?
                album.songCount() + " songs" : album.songCount() + " song";
        String imgName;
        TextView songCountTV = view.findViewById(R.id.album_song_count);
        albumTitle.setText(album.title);
        // An album with no songs keeps imgName empty; otherwise the image of the album's last song
        // stands for the whole album.
        imgName = "";
        if(album.songs.size() != 0) {
            ArrayList<Song> albumSongs = album.songs;
            imgName = albumSongs.get(albumSongs.size()-1).imageName;
        }
        // getIdentifier returns 0 when no drawable has that name; an imageName of "cover" looks up
        // R.drawable.cover_horizontal.
        albumImg.setBackgroundResource(context.getResources().getIdentifier(
                imgName + "_horizontal", "drawable", context.getPackageName()));
        songCountTV.setText(songCount);

        return view;
    }

    @Override
    public int getChildrenCount(int groupPos) {
        return albums.get(groupPos).songs.size();
    }

    @Override
    public Object getChild(int groupPos, int childPos) {
        return albums.get(groupPos).songs.get(childPos);
    }

    @Override
    public long getChildId(int groupPos, int childPos) {
        // The child position is the id, so ids are unique only within one album.
        return childPos;
    }

    @Override
    public View getChildView(int groupPos, int childPos, boolean isLastChild, View view, ViewGroup viewGroup) {
        // Song of specified position
        Song song = (Song) getChild(groupPos, childPos);

        // If view to reuse not provided, create new one
        if(view == null) {
            LayoutInflater inflater =
                    LayoutInflater.from(viewGroup.getContext());
            view = inflater.inflate(R.layout.song_container, null);
        }

        // The background, image, texts and click listener are all reset on every bind, so a reused
        // row keeps nothing from the song it showed before.
        view.setBackgroundResource(R.drawable.album_child_container);

        ImageView songImage = view.findViewById(R.id.album_img);
        Context context = viewGroup.getContext();
        String imgName = song.imageName;

        songImage.setBackgroundResource(context.getResources().getIdentifier(
                imgName + "_horizontal", "drawable", context.getPackageName()));

        TextView songName = view.findViewById(R.id.song_name);
        songName.setText(song.name);

        TextView artistAndAlbumName = view.findViewById(R.id.artist_and_album_name);
        artistAndAlbumName.setText(song.getArtistAndAlbum());

        // Listening on specified song to start playback of song when clicked
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewArg) {
                // Setting current song to most recently played
                SongRepository.getInstance(viewArg.getContext()).addRecentSong(song);

                PlaybackHelper.prepare();
                // On each tap, prepare runs before start, and start receives only the song's id
                // plus the tapped view's context.
                PlaybackHelper.start(viewArg.getContext(), song.id);
            }
        });

        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPos, int childPos) {
        // Returning true lets child rows be selected and clicked.
        return true;
    }

}
