/*
 * Adds images and tappable hotspot regions to ConstraintLayout containers. loadBackgroundFromUrl
 * fetches an image with Glide and installs it as the layout's background, animating it when the
 * URL names a GIF. addHotspotView builds a plain clickable View over a region given in percent of
 * the image size. addHotspotRemoteImage reparents an already built hotspot view and places it with
 * precomputed measures. Both hotspot methods clone the layout's current constraints, add the new
 * view's constraints and apply the set back, so existing children keep their placement.
 */
package com.valvirex.velmedex.presentation.utils.extensions

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.HotspotViewItem
import com.valvirex.common.utils.extensions.debounceClick

private const val GIF_FILE_EXTENSION = ".gif"
private const val NO_RESOURCE_ID = 0
private const val HUNDREDTH_PERCENT = 0.01

@SuppressLint("CheckResult")
fun ConstraintLayout.loadBackgroundFromUrl(
    url: String,
    placeHolder: Int = R.color.white_alpha_60_percent,
    errorImage: Int = NO_RESOURCE_ID,
    onResourceCallback: () -> Unit
) {
    // The GIF path is taken whenever the extension appears anywhere in the URL, including in a
    // query string.
    if (url.contains(GIF_FILE_EXTENSION)) {
        // This request is bound to the view's context, so Glide ties it to the hosting activity's
        // lifecycle.
        Glide.with(context)
            .asGif()
            .load(url)
            .placeholder(placeHolder)
            .transition(withCrossFade())
            .error(errorImage)
            .centerCrop()
            .into(object : CustomViewTarget<ConstraintLayout, GifDrawable>(this) {
                // On failure the callback is not invoked and the background is left as it was.
                override fun onLoadFailed(errorDrawable: Drawable?) {}

                override fun onResourceCleared(placeholder: Drawable?) {
                    onResourceCallback()
                    // The background change is posted, so it lands on a later UI pass, after
                    // onResourceCallback has already returned.
                    post {
                        background = null
                    }
                }

                override fun onResourceReady(
                    resource: GifDrawable,
                    transition: Transition<in GifDrawable>?
                ) {
                    onResourceCallback()
                    post {
                        background = resource
                        // A GifDrawable does not animate until started, so it is started once it
                        // has become the background.
                        resource.start()
                    }

                }
            })
    } else {
        Glide.with(context)
            .load(url)
            .placeholder(placeHolder)
            .transition(withCrossFade())
            .error(errorImage)
            .centerCrop()
            .into(object : CustomViewTarget<ConstraintLayout, Drawable>(this) {
                override fun onLoadFailed(errorDrawable: Drawable?) {}

                override fun onResourceCleared(placeholder: Drawable?) {
                    onResourceCallback()
                    post {
                        background = null
                    }
                }

                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    onResourceCallback()
                    post {
                        background = resource
                    }
                }
            })
    }
}

fun ConstraintLayout.addHotspotView(
    hotspot: Hotspot,
    imageHeight: Int,
    imageWidth: Int,
    onHotspotClick: (Hotspot) -> Unit
) {
    val view = View(context)
    val constraintLayout = this

    with(view) {
        id = ViewCompat.generateViewId()
        debounceClick {
            onHotspotClick(hotspot)
        }
        contentDescription = hotspot.accessibilityAltText ?: ""
    }

    // Coordinates are treated as percent of the image. With y1 = 10, y2 = 30 and imageHeight =
    // 800, the height is 20 × 800 × 0.01 = 160 px and the top margin is 10 × 800 × 0.01 = 80 px.
    // Here times binds to imageHeight only, which gives the same product.
    val viewHeightPercentage =
        (hotspot.coordinates.y2 - hotspot.coordinates.y1) * imageHeight
            .times(HUNDREDTH_PERCENT)

    val viewWidthPercentage =
        (hotspot.coordinates.x2 - hotspot.coordinates.x1) * imageWidth
            .times(HUNDREDTH_PERCENT)

    val viewTopMargin =
        hotspot.coordinates.y1
            .times(imageHeight)
            .times(HUNDREDTH_PERCENT)

    val viewStartMargin =
        hotspot.coordinates.x1
            .times(imageWidth)
            .times(HUNDREDTH_PERCENT)

    // The view is added before cloning, so the cloned set already contains it and applyTo can
    // position it.
    addView(view)
    val constraintSet = ConstraintSet().apply {
        clone(constraintLayout)
        // toInt truncates, so fractional pixel sizes round toward zero.
        constrainHeight(view.id, viewHeightPercentage.toInt())
        constrainWidth(view.id, viewWidthPercentage.toInt())
        connect(
            view.id,
            ConstraintSet.TOP,
            constraintLayout.id,
            ConstraintSet.TOP,
            viewTopMargin.toInt()
        )
        connect(
            view.id,
            ConstraintSet.START,
            constraintLayout.id,
            ConstraintSet.START,
            viewStartMargin.toInt()
        )
    }
    constraintSet.applyTo(this)
}

fun ConstraintLayout.addHotspotRemoteImage(
    hotspotViewItem: HotspotViewItem,
    remoteImageItem: FeaturedItem.RemoteImageItem,
    applyLayoutParams: Boolean = true
) {
    val hotspotView = hotspotViewItem.view
    // A reused hotspot view may still sit in an earlier layout, and Android refuses to add a view
    // that already has a parent, so it is detached first.
    hotspotView.removeFromParentIfAttached()
    addView(hotspotView)
    val viewId = hotspotView.id
    val measures = hotspotViewItem.constraintMeasures
    val constraintSet = ConstraintSet().apply {
        clone(this@addHotspotRemoteImage)
        constrainHeight(viewId, measures.height)
        constrainWidth(viewId, measures.width)
        connect(viewId, ConstraintSet.START, this@addHotspotRemoteImage.id, ConstraintSet.START, measures.startMargin)
        connect(viewId, ConstraintSet.TOP, this@addHotspotRemoteImage.id, ConstraintSet.TOP, measures.bottomMargin)
    }
    constraintSet.applyTo(this)

    // These settings apply to the container itself. With no text, it is hidden from accessibility
    // services; otherwise the text becomes its description.
    if (remoteImageItem.accessibilityText.isNullOrEmpty()) {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = null
    } else {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contentDescription = remoteImageItem.accessibilityText
    }
    // With false, the container keeps its current layout params.
    if (applyLayoutParams) {
        layoutParams = remoteImageItem.layoutParams
    }
}

/**
 * Removes the view from its current parent, which is expected to be a ConstraintLayout. A view
 * with no parent is left as is.
 */
private fun View.removeFromParentIfAttached() {
    parent?.let {
        (it as ConstraintLayout).removeView(this)
    }
}
