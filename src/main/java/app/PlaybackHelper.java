package app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.exoofflinelyrics.SongLyricsActivity;

import java.lang.ref.WeakReference;

/**
 * Plays one song at a time: a song plays while its lyrics screen is open.
 */
public final class PlaybackHelper {
    /**
     * Weak, so a closed lyrics screen is not kept alive by this static field.
     */
    private static WeakReference<Activity> playing = new WeakReference<>(null);

    /** Ends the song that is playing, if one is, by closing its screen. */
    public static void prepare() {
        Activity activity = playing.get();
        if (activity != null) {
            activity.finish();
        }
        // Cleared so a second call finds nothing left to close.
        playing = new WeakReference<>(null);
    }

    public static void start(Context context, int songId) {
        context.startActivity(new Intent(context, SongLyricsActivity.class)
                .putExtra(SongLyricsActivity.EXTRA_SONG_ID, songId));
    }

    /** Called by the lyrics screen that has just opened. */
    public static void setPlaying(Activity activity) {
        playing = new WeakReference<>(activity);
    }
}
