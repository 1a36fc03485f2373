/*
 * Places overlay views at set positions inside a ConstraintLayout and loads a remote image as the
 * layout's background. Each placement adds the child first, then clones the layout's current
 * constraints into a ConstraintSet. It sizes the child, anchors it to the parent's top and start
 * edges, and applies the set back. Hotspot positions arrive as percentages of the image size and
 * are turned into pixel sizes and margins here. Background loading goes through Glide and reports
 * each ready or cleared resource to the caller.
 */
package app.ui.extensions

import android.graphics.drawable.Drawable
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import app.ext.setDebouncedClickListener
import com.bumptech.glide.Glide
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.HotspotMeasures
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.HotspotViewItem
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

fun ConstraintLayout.addHotspotItem(
    hotspotViewItem: HotspotViewItem,
    remoteImageItem: FeaturedItem.RemoteImageItem,
) {
    val hotspotView = hotspotViewItem.view
    // addView rejects a view that still has a parent, so a reused view is detached first.
    detachFromParent(hotspotView)
    addView(hotspotView)
    val hotspotLayoutId = hotspotView.id
    val constraintMeasures: HotspotMeasures = hotspotViewItem.constraintMeasures
    ConstraintSet().apply {
        // The clone runs after addView so that the new child is part of the copied set. Its
        // connections anchor to the layout's own id.
        clone(this@addHotspotItem)
        constrainHeight(hotspotLayoutId, constraintMeasures.height)
        constrainWidth(hotspotLayoutId, constraintMeasures.width)
        connect(
            hotspotLayoutId,
            ConstraintSet.START,
            id,
            ConstraintSet.START,
            constraintMeasures.startMargin,
        )
        connect(
            hotspotLayoutId,
            ConstraintSet.TOP,
            id,
            ConstraintSet.TOP,
            constraintMeasures.bottomMargin,
        )
        applyTo(this@addHotspotItem)
    }
    // accessibility for Talk back
    if (remoteImageItem.accessibilityText.isNullOrEmpty()) {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        contentDescription = null
    } else {
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
        contentDescription = remoteImageItem.accessibilityText
    }
    layoutParams = remoteImageItem.layoutParams
}

fun ConstraintLayout.addHotspot(
    hotspot: Hotspot,
    imageHeight: Int,
    imageWidth: Int,
    onHotspotClick: (Hotspot) -> Unit,
) {
    val hotspotView = View(context)
    hotspotView.id = ViewCompat.generateViewId()
    hotspotView.setDebouncedClickListener {
        onHotspotClick(hotspot)
    }
    // A missing alt text becomes an empty description.
    hotspotView.contentDescription = hotspot.accessibilityAltText ?: ""
    // coordinates are percentages of the image size
    val width = ((hotspot.coordinates.x2 - hotspot.coordinates.x1) * imageWidth * 0.01).toInt()
    val height = ((hotspot.coordinates.y2 - hotspot.coordinates.y1) * imageHeight * 0.01).toInt()
    val topMargin = (hotspot.coordinates.y1 * imageHeight * 0.01).toInt()
    val startMargin = (hotspot.coordinates.x1 * imageWidth * 0.01).toInt()
    addView(hotspotView)
    ConstraintSet().apply {
        clone(this@addHotspot)
        constrainHeight(hotspotView.id, height)
        constrainWidth(hotspotView.id, width)
        connect(hotspotView.id, ConstraintSet.TOP, id, ConstraintSet.TOP, topMargin)
        connect(hotspotView.id, ConstraintSet.START, id, ConstraintSet.START, startMargin)
        applyTo(this@addHotspot)
    }
}

fun ConstraintLayout.loadBackgroundImage(
    url: String,
    placeHolder: Int = com.valvirex.mobile.bananarepublic.R.color.white_alpha_60_percent,
    errorImage: Int = 0,
    onResourceCallback: () -> Unit,
) {
    // The suffix check is case-sensitive and sees query strings, so only URLs that end exactly in
    // .gif take the animated branch.
    if (url.endsWith(".gif")) {
        Glide
            .with(context.applicationContext)
            .asGif()
            .load(url)
            .placeholder(placeHolder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(errorImage)
            .centerCrop()
            .into(object : CustomViewTarget<ConstraintLayout, GifDrawable>(this@loadBackgroundImage) {
                // A failed load leaves the background as it is and does not call
                // onResourceCallback.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    // The callback runs at once, while the background change is posted to run
                    // later on the view's message queue.
                    onResourceCallback()
                    this@loadBackgroundImage.post {
                        this@loadBackgroundImage.background = null
                    }
                }

                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    onResourceCallback()
                    this@loadBackgroundImage.post {
                        this@loadBackgroundImage.background = resource
                        // The GIF is started only after it becomes the background.
                        resource.start()
                    }
                }
            })
    } else {
        Glide
            .with(context)
            .load(url)
            .placeholder(placeHolder)
            .transition(DrawableTransitionOptions.withCrossFade())
            .error(errorImage)
            .centerCrop()
            .into(object : CustomViewTarget<ConstraintLayout, Drawable>(this@loadBackgroundImage) {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    onResourceCallback()
                    this@loadBackgroundImage.post {
                        this@loadBackgroundImage.background = null
                    }
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    onResourceCallback()
                    this@loadBackgroundImage.post {
                        this@loadBackgroundImage.background = resource
                    }
                }
            })
    }
}

private fun detachFromParent(view: View) {
    // Assumes any parent is a ConstraintLayout; any other parent type makes the cast throw.
    view.parent?.let {
        (it as ConstraintLayout).removeView(view)
    }
}
