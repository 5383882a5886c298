/*
 * Builds the home screen as eight menu buttons placed two to a row across four rows.
 * createMenuButton maps an index to a label, a foreground and background drawable, and an Intent.
 * Indices 0 and 1 open the song and album lists, 2 to 5 open the same video screen with a
 * different "field" extra, and 6 and 7 open store pages through ACTION_VIEW. onCreateView calls it
 * for indices 0 to 7 and puts button i in row i/2. Each click starts that button's Intent through
 * the host activity with request code 1.
 */
package app.ui.screen;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;

import com.example.exoofflinelyrics.AlbumActivity;
import com.example.exoofflinelyrics.LambdaVideoViewActivity;
import com.example.exoofflinelyrics.SongsActivity;
import com.lyrics.exoofflinelyrics.R;

public class MainFragment extends Fragment {
    /**
     * Passed as the "appName" extra to each of the four video-screen Intents.
     */
    public String appName = "exoLyrics";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // When creating menu button take in button index 0-7 and return view
    public final View createMenuButton(int i, LayoutInflater inflater, ViewGroup container) {
        int buttonTextResId;
        int buttonForegroundResId;
        int buttonBackgroundResId;
        // Default target: each case from 0 to 7 replaces it, so only an out-of-range index keeps
        // it.
        Intent buttonActivity = new Intent(getActivity(), SongsActivity.class);

        switch(i) {
            case 0:
                buttonTextResId = R.string.songs_text;
                buttonForegroundResId = R.drawable.button_0_foreground;
                buttonBackgroundResId = R.drawable.button_0_background;
                buttonActivity = new Intent(getActivity(), SongsActivity.class);
                break;

            case 1:
                buttonTextResId = R.string.albums_text;
                buttonForegroundResId = R.drawable.button_1_foreground;
                buttonBackgroundResId = R.drawable.button_1_background;
                buttonActivity = new Intent(getActivity(), AlbumActivity.class);
                break;

            case 2:
                buttonTextResId = R.string.music_videos_line_break_text;
                buttonForegroundResId = R.drawable.button_2_foreground;
                buttonBackgroundResId = R.drawable.button_2_background;
                buttonActivity = new Intent(getActivity(), LambdaVideoViewActivity.class);
                // The "activityName" extra holds the int resource id of the title, not its text.
                buttonActivity.putExtra("activityName", R.string.music_videos_text);
                buttonActivity.putExtra("appName", appName);
                buttonActivity.putExtra("field", "mv");
                break;

            case 3:
                buttonTextResId = R.string.dances_text;
                buttonForegroundResId = R.drawable.button_3_foreground;
                buttonBackgroundResId = R.drawable.button_3_background;
                buttonActivity = new Intent(getActivity(), LambdaVideoViewActivity.class);
                buttonActivity.putExtra("activityName", R.string.dances_text);
                buttonActivity.putExtra("appName", appName);
                buttonActivity.putExtra("field", "dance");
                break;

            case 4:
                buttonTextResId = R.string.band_channel_line_break_text;
                buttonForegroundResId = R.drawable.button_4_foreground;
                buttonBackgroundResId = R.drawable.button_4_background;
                buttonActivity = new Intent(getActivity(), LambdaVideoViewActivity.class);
                buttonActivity.putExtra("activityName", R.string.band_channel);
                buttonActivity.putExtra("appName", appName);
                buttonActivity.putExtra("field", "channel");
                break;

            case 5:
                buttonTextResId = R.string.fan_videos_line_break_text;
                buttonForegroundResId = R.drawable.button_5_foreground;
                buttonBackgroundResId = R.drawable.button_5_background;
                buttonActivity = new Intent(getActivity(), LambdaVideoViewActivity.class);
                buttonActivity.putExtra("activityName", R.string.fan_videos_text);
                buttonActivity.putExtra("appName", appName);
                buttonActivity.putExtra("field", "fan");
                break;


            case 6:
                buttonTextResId = R.string.rate_us_text;
                buttonForegroundResId = R.drawable.button_6_foreground;
                buttonBackgroundResId = R.drawable.button_6_background;
                // ACTION_VIEW with a web URI lets the system choose an app to open the store page.
                buttonActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/details?id=com.lyrics.exoofflinelyrics"));
                break;

            case 7:
                buttonTextResId = R.string.other_apps_line_break_text;
                // Button 7 uses a placeholder foreground instead of a numbered drawable.
                buttonForegroundResId = R.drawable.placeholder;
                buttonBackgroundResId = R.drawable.button_7_background;
                buttonActivity = new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/developer?id=ExampleDeveloper&hl=en"));
                break;

            // Indices outside 0 to 7 get resource id 0 for the text and both drawables, while the
            // Intent stays the songs screen.
            default:
                buttonTextResId = 0;
                buttonForegroundResId = 0;
                buttonBackgroundResId = 0;
                break;
        }

        // attachToRoot is false, so the button is not added to the container here; onCreateView
        // adds it to a row itself.
        View menuButton = inflater.inflate(R.layout.main_button, container,false);
        // Every button gets full width, weight 1 and 16-pixel margins; setMargins takes pixels,
        // not dp.
        LinearLayout.LayoutParams buttonLayoutParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        1);

        buttonLayoutParams.setMargins(16, 16, 16, 16);
        menuButton.setLayoutParams(buttonLayoutParams);

        // A final copy, so the anonymous listener can capture the Intent chosen in the switch.
        final Intent clickIntent = buttonActivity;

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentActivity activity = getActivity();
                // A click that arrives after the fragment is detached finds no activity and does
                // nothing.
                if(null == activity) {
                    return;
                }
                // Started from the activity, not the fragment, so any result for request code 1
                // goes to the activity's onActivityResult.
                activity.startActivityForResult(clickIntent, 1);
            }
        });

        TextView buttonText = menuButton.findViewById(R.id.button_title);
        buttonText.setText(buttonTextResId);

        ImageView buttonImage = menuButton.findViewById(R.id.button_image);
        buttonImage.setImageResource(buttonForegroundResId);

        LinearLayout buttonBackground =
                menuButton.findViewById(R.id.button_background);
        buttonBackground.setBackgroundResource(buttonBackgroundResId);

        return menuButton;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        // Inflate layout for Main Screen Fragment
        View mainScreen = inflater.inflate(R.layout.fragment_main_screen, container,false);

        // Create new view and add to existing layout that is associated to activity
        LinearLayout linearLayout1 = mainScreen.findViewById(R.id.linear_layout_1);
        LinearLayout linearLayout2 = mainScreen.findViewById(R.id.linear_layout_2);
        LinearLayout linearLayout3 = mainScreen.findViewById(R.id.linear_layout_3);
        LinearLayout linearLayout4 = mainScreen.findViewById(R.id.linear_layout_4);
        LinearLayout[] linearLayouts = new LinearLayout[]{
                linearLayout1, linearLayout2, linearLayout3, linearLayout4};

        // i/2 puts buttons 0 and 1 in the first row and 2 and 3 in the second; for example i=5
        // gives 5/2=2, which is linearLayout3. The bound of 8 matches two buttons in each of the
        // four rows.
        for(int i=0; i<8; i++) {
            View buttonView = createMenuButton(i, inflater, container);
            linearLayouts[i/2].addView(buttonView);
        }

        return mainScreen;
    }
}
