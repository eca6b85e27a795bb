/*
 * Full-screen VideoView that parses the link extra as a URI and starts playing it, with a
 * MediaController giving play, pause and seek controls.
 */
package us.pelnovia.configaddons.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plays the stream in "link".
 */
public class PlayerAct extends AppCompatActivity {
    public VideoView videoView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        videoView.setMediaController(new MediaController(this));
        // If the link extra is missing, getStringExtra returns null and Uri.parse throws.
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("link")));
        videoView.start();
    }
}
