/*
 * Robolectric tests of the video-list screen against the stub video service. The first test starts
 * `VideoServer` as a separate Java process on the port from the app's own service URL and waits
 * until it accepts connections. It then checks the two channel titles served for the screen behind
 * home button 4, and that clicking a channel sends a view intent for that channel's link. The
 * second test starts no server, so the fetch fails, and the screen shows its message and sets no
 * list adapter.
 */
package app;

import static app.AppTestSupport.clickHomeButton;
import static app.AppTestSupport.open;
import static app.AppTestSupport.startApp;
import static app.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.exoofflinelyrics.LambdaVideoViewActivity;
import com.lyrics.exoofflinelyrics.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.Socket;
import java.nio.file.Path;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest {

    @Test
    public void listsTheVideosOfOneFieldFromTheService() throws Exception {
        // The port comes from the app's configured URL so the stub listens where the app will
        // connect, e.g. a URL ending ":8089" gives 8089.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.video_service_url)).getPort();
        // Runs the source file with the JDK's own `java`; the script path is relative, so the test
        // must run from the project root.
        Process server = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/video-server/VideoServer.java", String.valueOf(port)).start();
        try {
            // Polls until a TCP connect succeeds, so the screen is not opened before the server is
            // listening.
            waitFor(() -> {
                try (Socket socket = new Socket("localhost", port)) {
                    return true;
                } catch (IOException notYet) {
                    return false;
                }
            });
            LambdaVideoViewActivity videos = open(LambdaVideoViewActivity.class, clickHomeButton(startApp().get(), 4));
            assertEquals("Band channel", ((TextView) videos.findViewById(R.id.video_title)).getText().toString());
            ListView list = videos.findViewById(R.id.video_list);
            // The adapter only appears once the fetch has finished, so reading it earlier would
            // give null.
            waitFor(() -> list.getAdapter() != null);
            assertEquals(2, list.getAdapter().getCount());
            // Items are the title strings, in the order the server returned its matching rows.
            assertEquals("The Quiet Harbour channel", list.getAdapter().getItem(0));
            assertEquals("Mira Vale channel", list.getAdapter().getItem(1));

            // Position 1 picks the second channel; no row view is needed for the click.
            list.performItemClick(null, 1, 1);
            Intent view = shadowOf(videos).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals("https://videos.example.com/channel/mira-vale", view.getDataString());
        } finally {
            // Stopping and waiting in `finally` frees the port even when an assertion fails, so no
            // server outlives this test.
            server.destroy();
            server.waitFor();
        }
    }

    @Test
    public void saysSoWhenTheServiceCannotBeReached() throws InterruptedException {
        LambdaVideoViewActivity videos = open(LambdaVideoViewActivity.class, clickHomeButton(startApp().get(), 2));
        View message = videos.findViewById(R.id.video_message);
        // The fetch fails in the background, so the test waits for the message instead of checking
        // at once.
        waitFor(() -> message.getVisibility() == View.VISIBLE);
        // On failure, no adapter is set at all, not even an empty one.
        assertNull(((ListView) videos.findViewById(R.id.video_list)).getAdapter());
    }
}
