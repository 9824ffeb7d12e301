// Stand-in for the YouTube Android Player API, which no package registry serves. A fragment that
// shows which video is cued in plain text; it is not a player.
package com.google.android.youtube.player;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragment extends Fragment implements YouTubePlayer.Provider, YouTubePlayer {

    private TextView screen;
    private String videoId;
    private PlayerStateChangeListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        screen = new TextView(inflater.getContext());
        screen.setBackgroundColor(0xFF000000);
        screen.setTextColor(0xFFFFFFFF);
        screen.setText("Video player stand-in");
        return screen;
    }

    /**
     * Reports success at once, on the calling thread, and ignores the key; the YouTube Android
     * Player API initializes asynchronously and can report failure.
     */
    public void initialize(String developerKey, OnInitializedListener listener) {
        listener.onInitializationSuccess(this, this, false);
    }

    public String getCuedVideo() {
        return videoId;
    }

    @Override
    public void cueVideo(String videoId) {
        this.videoId = videoId;
        if (screen != null) {
            screen.setText("Video player stand-in\ncued: " + videoId);
        }
        if (listener != null) {
            listener.onLoaded(videoId);
        }
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void pause() {
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        this.listener = listener;
    }
}
