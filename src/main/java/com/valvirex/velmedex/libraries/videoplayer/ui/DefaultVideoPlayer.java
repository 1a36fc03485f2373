/*
 * Backs the MediaPlayerWrapper base with a new Android MediaPlayer per instance.
 */
package com.valvirex.velmedex.libraries.videoplayer.ui;

import android.media.MediaPlayer;

public class DefaultVideoPlayer extends MediaPlayerWrapper {

    public DefaultVideoPlayer() {
        super(new MediaPlayer());
    }
}
