/*
 * Forwards Timber log calls from verbose through error to the matching FullStory log call, and
 * sends assert-priority messages to Android's Log.wtf instead.
 */
package com.jalnera.androidsdk.internal.util;

import android.annotation.SuppressLint;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fullstory.FS;

import timber.log.Timber;

/**
 * This Tree logs all levels of logs to FullStory, except assert, which goes to Logcat
 */
public class VerboseTree extends Timber.Tree {
    @Override
    @SuppressLint("LogNotTimber")
    protected void log(int priority, String tag, @NonNull String message, Throwable t) {

        // Each Android priority constant is checked in turn, and a priority outside these six
        // values is dropped without output.
        if (priority == Log.ERROR) {
            FS.log_e(tag, message, t);
        } else if (priority == Log.WARN) {
            FS.log_w(tag, message, t);
        } else if (priority == Log.INFO) {
            FS.log_i(tag, message, t);
        } else if (priority == Log.DEBUG) {
            FS.log_d(tag, message, t);
        } else if (priority == Log.VERBOSE) {
            FS.log_v(tag, message, t);
        } else if (priority == Log.ASSERT) {
            // Assert is the only level kept out of FullStory, and the lint warning is suppressed
            // because this call uses Log directly rather than Timber.
            Log.wtf(tag, message, t);
        }
    }
}
