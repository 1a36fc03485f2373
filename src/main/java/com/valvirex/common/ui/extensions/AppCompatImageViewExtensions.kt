/*
 * Loads an image from a URL into this view through Glide, with optional placeholder and error
 * images given as resource ids.
 */
package com.valvirex.common.ui.extensions

import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide

private const val NO_RESOURCE_ID = 0

fun AppCompatImageView.loadImageFromUrl(
    url: String,
    placeHolder: Int = NO_RESOURCE_ID,
    errorImage: Int = NO_RESOURCE_ID
) {
    Glide.with(this)
        .load(url)
        .placeholder(placeHolder)
        .error(errorImage)
        .into(this)
}
