package app.image

import android.graphics.drawable.Drawable

/**
 * Interface to hold the callbacks for various resource requests
 * */
interface ImageTarget {
    /**
     * Empty defaults let implementers override only the callbacks they need.
     */
    fun onLoadStarted(placeholder: Drawable?) {}
    fun onLoadFailed(error: Drawable?) {}
    fun onResourceReady(result: Drawable) {}
}
