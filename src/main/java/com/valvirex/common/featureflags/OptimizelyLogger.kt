/*
 * Logger handed to the Optimizely manager; it writes under the given tag to the Android log.
 */
package com.valvirex.common.featureflags

import android.util.Log

internal class OptimizelyLogger(private val tag: String) {

    fun debug(message: String) {
        Log.d(tag, message)
    }

    fun warn(message: String) {
        Log.w(tag, message)
    }

    fun error(message: String) {
        Log.e(tag, message)
    }
}
