/*
 * Holds the listener list and at most one player, and keeps the SurfaceTexture from the
 * TextureView callbacks. Whichever arrives second, the player or the texture, is then connected to
 * the other. setDataSource builds a DefaultVideoPlayer when there is none or the current one has
 * ended. Each new player gets every stored listener and the current texture. Every control method
 * does nothing while no player exists.
 */
package com.valvirex.velmedex.libraries.videoplayer.ui;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the video of one MediaPlayerWrapper on a TextureView. The player is built when a data
 * source is set and dropped on release; listeners stay with the view and join each new player.
 */
public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener {

    private final List<MediaPlayerWrapper.MainThreadMediaPlayerListener> listeners =
            new ArrayList<>();
    private MediaPlayerWrapper mediaPlayer;
    private SurfaceTexture surfaceTexture;

    public VideoPlayerView(Context context) {
        this(context, null);
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view listens to its own texture so it can hand the surface to the player.
        setSurfaceTextureListener(this);
    }

    public void addMediaPlayerListener(MediaPlayerWrapper.MainThreadMediaPlayerListener listener) {
        // A listener added again, as the presenter does on each load, is heard once.
        if (listeners.contains(listener)) {
            return;
        }
        listeners.add(listener);
        // With a player present the listener joins it now. Otherwise createNewPlayerInstance adds
        // it later.
        if (mediaPlayer != null) {
            mediaPlayer.addMediaPlayerListener(listener);
        }
    }

    /**
     * The url last set as data source, or null when no player holds one.
     */
    public String getVideoUrlDataSource() {
        return mediaPlayer == null ? null : mediaPlayer.getDataSource();
    }

    public void createNewPlayerInstance() {
        // Any previous wrapper is replaced without being released here. SingleVideoPlayerManager
        // releases and clears it first.
        mediaPlayer = new DefaultVideoPlayer();
        for (MediaPlayerWrapper.MainThreadMediaPlayerListener listener : listeners) {
            mediaPlayer.addMediaPlayerListener(listener);
        }
        if (surfaceTexture != null) {
            mediaPlayer.setSurfaceTexture(surfaceTexture);
        }
    }

    public void clearPlayerInstance() {
        // Only the reference is dropped: getVideoUrlDataSource then returns null and control calls
        // do nothing until the next setDataSource.
        mediaPlayer = null;
    }

    public void setDataSource(String videoUrl) throws IOException {
        // A released player cannot take a new source, so END also leads to a new instance.
        if (mediaPlayer == null || mediaPlayer.getCurrentState() == MediaPlayerWrapper.State.END) {
            createNewPlayerInstance();
        }
        mediaPlayer.setDataSource(videoUrl);
    }

    public void prepare() {
        if (mediaPlayer != null) {
            mediaPlayer.prepareAsync();
        }
    }

    public void start() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        }
    }

    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
    }

    public void reset() {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        // The texture is kept so a player created later still gets a surface.
        surfaceTexture = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurfaceTexture(surface);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        surfaceTexture = null;
        if (mediaPlayer != null) {
            // The wrapper releases its Surface and detaches the player from it.
            mediaPlayer.setSurfaceTexture(null);
        }
        // Returning true lets the TextureView release the SurfaceTexture itself; nothing renders
        // to it afterwards.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }
}
