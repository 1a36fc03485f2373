/*
 * Holds the four string arguments a web view screen receives and converts them to and from a
 * Bundle or a SavedStateHandle under the keys url, title, screen and videoName. Writing and
 * reading use the same keys, so toBundle followed by fromBundle, or toSavedStateHandle followed by
 * fromSavedStateHandle, gives back an equal instance. Both readers treat a missing key as an empty
 * string but reject a key that is present with a null value.
 */
package com.valvirex.velmedex.presentation.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every argument defaults to an empty string, so a screen opened with no arguments gets four empty
 * values rather than nulls.
 */
data class WebViewActivityArgs(
    val url: String = "",
    val title: String = "",
    val screen: String = "",
    val videoName: String = ""
) : NavArgs {
    /**
     * Always writes all four keys, empty ones included, so a bundle built here never makes the
     * reader fall back to its defaults.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        result.putString("title", this.title)
        result.putString("screen", this.screen)
        result.putString("videoName", this.videoName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("url", this.url)
        result.set("title", this.title)
        result.set("screen", this.screen)
        result.set("videoName", this.videoName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewActivityArgs {
            // Points the bundle at this class's loader before any value is read, so any parcelled
            // contents are unmarshalled with the app's classes.
            bundle.classLoader = WebViewActivityArgs::class.java.classLoader
            val __url : String
            // containsKey separates an absent key, which yields the empty default, from a key
            // mapped to null, which throws; for example a bundle holding url=null fails here while
            // an empty bundle succeeds.
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url") ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            } else {
                __url = ""
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            val __screen : String
            if (bundle.containsKey("screen")) {
                __screen = bundle.getString("screen") ?: throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value.")
            } else {
                __screen = ""
            }
            val __videoName : String
            if (bundle.containsKey("videoName")) {
                __videoName = bundle.getString("videoName") ?: throw IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value.")
            } else {
                __videoName = ""
            }
            return WebViewActivityArgs(__url, __title, __screen, __videoName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewActivityArgs {
            // Declared nullable because the handle's getter returns String?; the null check right
            // after the read lets the constructor call accept it as a non-null String through
            // smart casting.
            val __url : String?
            if (savedStateHandle.contains("url")) {
                __url = savedStateHandle["url"]
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value")
                }
            } else {
                __url = ""
            }
            val __title : String?
            if (savedStateHandle.contains("title")) {
                __title = savedStateHandle["title"]
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
                }
            } else {
                __title = ""
            }
            val __screen : String?
            if (savedStateHandle.contains("screen")) {
                __screen = savedStateHandle["screen"]
                if (__screen == null) {
                    throw IllegalArgumentException("Argument \"screen\" is marked as non-null but was passed a null value")
                }
            } else {
                __screen = ""
            }
            val __videoName : String?
            if (savedStateHandle.contains("videoName")) {
                __videoName = savedStateHandle["videoName"]
                if (__videoName == null) {
                    throw IllegalArgumentException("Argument \"videoName\" is marked as non-null but was passed a null value")
                }
            } else {
                __videoName = ""
            }
            return WebViewActivityArgs(__url, __title, __screen, __videoName)
        }
    }
}
