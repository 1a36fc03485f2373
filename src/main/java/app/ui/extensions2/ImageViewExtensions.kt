/*
 * Loads an image from a URL into this view through Glide, with placeholder and error drawables
 * given by resource id.
 */
package app.ui.extensions2

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

fun AppCompatImageView.loadImage(
    url: String,
    placeHolder: Int = 0,
    errorImage: Int = 0
) {
    Glide.with(this)
        .load(url)
        .placeholder(placeHolder)
        .error(errorImage)
        .into(this)
}
