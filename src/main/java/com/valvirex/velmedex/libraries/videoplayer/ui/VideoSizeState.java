/*
 * Holds one video's playback flags (prepared, looping) and its last set width and height.
 * Readiness is derived rather than stored: it is true only once both the prepared flag and
 * non-null dimensions are recorded, so the setters can be called in any order.
 */
package com.valvirex.velmedex.libraries.videoplayer.ui;

import android.util.Pair;

public class VideoSizeState {

    private Pair<Integer, Integer> dimensions;
    private boolean prepared;
    private boolean looping = false;

    public boolean isLooping() {
        return looping;
    }

    public boolean isReady() {
        return hasDimensions() && isPrepared();
    }

    public boolean isPrepared() {
        return prepared;
    }

    /**
     * Missing until setDimensions is called; a null width or height counts as missing.
     */
    public boolean hasDimensions() {
        return dimensions != null
                && dimensions.first != null
                && dimensions.second != null;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setPrepared(boolean prepared) {
        this.prepared = prepared;
    }

    public void setDimensions(Integer width, Integer height) {
        // Replaces any earlier size, and null arguments are kept, which turns hasDimensions false
        // again.
        dimensions = new Pair<>(width, height);
    }

    @Override
    public String toString() {
        // Prints, for example, VideoSizeStatefalse with no separator until both readiness
        // conditions hold.
        return getClass().getSimpleName() + isReady();
    }
}
