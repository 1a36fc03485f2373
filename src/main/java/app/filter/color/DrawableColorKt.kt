/*
 * Sets a fill color on a drawable by its concrete type: GradientDrawable directly, ShapeDrawable
 * through its paint, or ColorDrawable. Any other type is left unchanged.
 */
package app.filter.color

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable

fun Drawable.setDrawableColor(colorInt: Int) {
    when (this) {
        is GradientDrawable -> {
            this.setColor(colorInt)
        }
        is ShapeDrawable -> {
            this.paint.color = colorInt
        }
        is ColorDrawable -> {
            this.color = colorInt
        }
    }
}
