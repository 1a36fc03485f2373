/*
 * The constructor registers the wrapper as all five MediaPlayer callbacks. Each control method
 * checks and updates state itself, so calls made in the wrong state are ignored instead of
 * reaching MediaPlayer. The expected order is setDataSource, prepareAsync, start. reset returns to
 * IDLE, and release ends in END. A start that arrives while preparing is recorded in
 * startWhenPrepared and carried out in onPrepared. Each callback is passed on to every added
 * listener in the order they were added.
 */
package com.valvirex.velmedex.libraries.videoplayer.ui;

import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps one MediaPlayer, keeps its State and tells the listeners what the player reports.
 * MediaPlayer calls back on the looper of the thread that built it, the main thread here.
 */
public abstract class MediaPlayerWrapper
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnVideoSizeChangedListener {

    /**
     * state is only ever set by this class after its own calls and callbacks; it is never read
     * back from MediaPlayer.
     */
    public enum State {
        IDLE,
        INITIALIZED,
        PREPARING,
        PREPARED,
        STARTED,
        PAUSED,
        STOPPED,
        PLAYBACK_COMPLETED,
        END,
        ERROR
    }

    public interface MainThreadMediaPlayerListener {
        void onVideoPreparedMainThread();

        void onVideoCompletionMainThread();

        void onBufferingUpdateMainThread(int percent);

        void onErrorMainThread(int what, int extra, String videoUrl, State state);

        void onVideoSizeChangedMainThread(int width, int height);

        void onVideoStoppedMainThread();
    }

    private final MediaPlayer mediaPlayer;
    private final List<MainThreadMediaPlayerListener> listeners = new ArrayList<>();
    private State state = State.IDLE;
    private String dataSource;
    private Surface surface;
    /**
     * This is a start requested during PREPARING. pause, stop and reset clear it, and onPrepared
     * clears it and acts on it.
     */
    private boolean startWhenPrepared;

    protected MediaPlayerWrapper(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnBufferingUpdateListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
    }

    public void addMediaPlayerListener(MainThreadMediaPlayerListener listener) {
        listeners.add(listener);
    }

    public State getCurrentState() {
        return state;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String url) throws IOException {
        // dataSource and state change only after the call succeeds. If it throws IOException, both
        // keep their previous values.
        mediaPlayer.setDataSource(url);
        dataSource = url;
        state = State.INITIALIZED;
    }

    public void setSurfaceTexture(SurfaceTexture surfaceTexture) {
        if (surface != null) {
            // The previous Surface is released before it is replaced. A null texture detaches the
            // player from any surface.
            surface.release();
        }
        surface = surfaceTexture == null ? null : new Surface(surfaceTexture);
        mediaPlayer.setSurface(surface);
    }

    public void prepareAsync() {
        // state is set before the call, so a start made before onPrepared arrives is deferred
        // rather than ignored.
        state = State.PREPARING;
        mediaPlayer.prepareAsync();
    }

    /**
     * While the player prepares, the start waits for onPrepared.
     */
    public void start() {
        // Example: prepareAsync then start sets the flag, and onPrepared starts playback. From
        // IDLE, INITIALIZED, STOPPED, ERROR or END, start does nothing.
        if (state == State.PREPARING) {
            startWhenPrepared = true;
        } else if (state == State.PREPARED || state == State.PAUSED
                || state == State.PLAYBACK_COMPLETED) {
            mediaPlayer.start();
            state = State.STARTED;
        }
    }

    public void pause() {
        // A pause also cancels a start still waiting for preparation.
        startWhenPrepared = false;
        if (state == State.STARTED) {
            mediaPlayer.pause();
            state = State.PAUSED;
        }
    }

    public void stop() {
        startWhenPrepared = false;
        // Listeners hear onVideoStoppedMainThread only when a stop really happened.
        if (state == State.PREPARED || state == State.STARTED || state == State.PAUSED
                || state == State.PLAYBACK_COMPLETED) {
            mediaPlayer.stop();
            state = State.STOPPED;
            for (MainThreadMediaPlayerListener listener : listeners) {
                listener.onVideoStoppedMainThread();
            }
        }
    }

    public void reset() {
        startWhenPrepared = false;
        mediaPlayer.reset();
        // After a reset, getDataSource returns null, so VideoPlayerView reports no url.
        dataSource = null;
        state = State.IDLE;
    }

    public void release() {
        mediaPlayer.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // A player in END is never reused: VideoPlayerView.setDataSource builds a new one.
        state = State.END;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // state must be PREPARED before the deferred start(), which only acts from PREPARED.
        // Listeners are told after playback has begun.
        state = State.PREPARED;
        if (startWhenPrepared) {
            startWhenPrepared = false;
            start();
        }
        for (MainThreadMediaPlayerListener listener : listeners) {
            listener.onVideoPreparedMainThread();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        state = State.PLAYBACK_COMPLETED;
        for (MainThreadMediaPlayerListener listener : listeners) {
            listener.onVideoCompletionMainThread();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Listeners get the state the player was in when the error came.
        final State errorState = state;
        state = State.ERROR;
        for (MainThreadMediaPlayerListener listener : listeners) {
            listener.onErrorMainThread(what, extra, dataSource, errorState);
        }
        // Returning true tells MediaPlayer the error was handled, so it does not also call
        // onCompletion.
        return true;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        for (MainThreadMediaPlayerListener listener : listeners) {
            listener.onBufferingUpdateMainThread(percent);
        }
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        for (MainThreadMediaPlayerListener listener : listeners) {
            listener.onVideoSizeChangedMainThread(width, height);
        }
    }
}
