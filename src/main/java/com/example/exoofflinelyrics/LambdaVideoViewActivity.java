/*
 * Shows a list of videos fetched from a web service. onCreate sets the title and starts a
 * background thread that builds the request url, downloads the body and parses it as a JSON array.
 * The result, or the failure message, is then handed to the UI thread, since views may only be
 * touched there. showVideos turns the array into parallel title and url lists for the list view
 * and its click handler.
 */
package com.example.exoofflinelyrics;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lyrics.exoofflinelyrics.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * A titled list of videos, asked of the video-list service by the "appName" and "field" extras. A
 * click on a video opens its url; when the service cannot be reached, a line says so.
 */
public class LambdaVideoViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        Intent intent = getIntent();
        // "activityName" carries a string resource id, not text; when it is absent, the app name
        // is used.
        String title = getString(intent.getIntExtra("activityName", R.string.app_name));
        setTitle(title);
        ((TextView) findViewById(R.id.video_title)).setText(title);

        // The request runs off the main thread, because Android rejects network calls made on it.
        new Thread(() -> {
            try {
                String address = getString(R.string.video_service_url)
                        + "?appName=" + URLEncoder.encode(intent.getStringExtra("appName"), "UTF-8")
                        + "&field=" + URLEncoder.encode(intent.getStringExtra("field"), "UTF-8");
                JSONArray videos = new JSONArray(fetch(address));
                runOnUiThread(() -> showVideos(videos));
            } catch (IOException | JSONException e) {
                // A failed connection, a non-success response (getInputStream then throws) or a
                // body that is not a JSON array all end here, showing the message line.
                runOnUiThread(() -> findViewById(R.id.video_message).setVisibility(View.VISIBLE));
            }
        }).start();
    }

    private static String fetch(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        // Connecting and reading each give up after 5000 ms, so an unreachable service leads to
        // the message instead of leaving the thread waiting.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        StringBuilder body = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            // readLine drops the line breaks, which the JSON parser does not need.
            for (String line; (line = reader.readLine()) != null; ) {
                body.append(line);
            }
        } finally {
            connection.disconnect();
        }
        return body.toString();
    }

    private void showVideos(JSONArray videos) {
        ArrayList<String> titles = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < videos.length(); i++) {
            JSONObject video = videos.optJSONObject(i);
            // optString gives "" for a missing key, so a video without a title shows an empty row.
            titles.add(video.optString("title"));
            urls.add(video.optString("url"));
        }
        ListView videoList = findViewById(R.id.video_list);
        videoList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // position indexes both lists, which were filled in the same order.
        videoList.setOnItemClickListener((parent, view, position, id) ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urls.get(position)))));
    }
}
