/*
 * Forwards Timber log calls to FullStory's log at error, warning and info levels, mapping each
 * priority to the matching FullStory call.
 */
package com.jalnera.androidsdk.internal.util;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fullstory.FS;

import timber.log.Timber;

/**
 * This Tree logs standard levels of info, warn, and error to FullStory
 */
public class StandardTree extends Timber.Tree {
    @Override
    @SuppressLint("LogNotTimber")
    protected void log(int priority, String tag, @NonNull String message, Throwable t) {

        // Debug, verbose and assert priorities fall through every branch and are dropped.
        if (priority == Log.ERROR) {
            FS.log_e(tag, message, t);
        } else if (priority == Log.WARN) {
            FS.log_w(tag, message, t);
        } else if (priority == Log.INFO) {
            FS.log_i(tag, message, t);
        }
    }
}
