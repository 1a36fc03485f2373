/*
 * Forwards Timber log calls to FullStory's log and keeps only warnings and errors.
 */
package com.jalnera.androidsdk.internal.util;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fullstory.FS;

import timber.log.Timber;

/**
 * This Tree logs only warn and error to FullStory
 */
public class LightTree extends Timber.Tree {

    @Override
    @SuppressLint("LogNotTimber")
    protected void log(int priority, String tag, @NonNull String message, Throwable t) {

        // Info, debug, verbose and assert priorities match neither branch and are dropped without
        // output.
        if (priority == Log.ERROR) {
            FS.log_e(tag, message, t);
        } else if (priority == Log.WARN) {
            FS.log_w(tag, message, t);
        }
    }
}
