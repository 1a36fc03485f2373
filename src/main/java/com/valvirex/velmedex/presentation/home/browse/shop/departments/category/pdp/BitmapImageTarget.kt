/*
 * Glide target that puts a loaded bitmap directly into a TouchImageView, with no transition
 * applied.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.valvirex.velmedex.libraries.custom.image.TouchImageView

class BitmapImageTarget(private val imageView: TouchImageView) :
    CustomTarget<Bitmap>() {

    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        imageView.setImageBitmap(resource)
    }

    /**
     * When Glide clears the load, nothing is done, so the view keeps the last bitmap it was given.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}

}
