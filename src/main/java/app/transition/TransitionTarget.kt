package app.transition

import android.graphics.drawable.Drawable
import app.image.ImageTarget

/**
 * Exposes the drawable currently shown, so a transition can start from it.
 */
interface TransitionTarget : ImageTarget {

    /** Return the current drawable, if any. */
    val drawable: Drawable?
}
