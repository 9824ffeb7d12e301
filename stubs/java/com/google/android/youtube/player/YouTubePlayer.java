// Stand-in for the YouTube Android Player API, which no package registry serves: only the members
// the app calls. It plays nothing.
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    boolean isPlaying();

    void pause();

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum ErrorReason {
        INTERNAL_ERROR
    }
}
