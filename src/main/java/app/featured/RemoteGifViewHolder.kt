/*
 * Binds a featured remote image with positioned hotspot views into a ConstraintLayout container.
 * On each bind, the previous hotspots are removed, and each new hotspot view is attached and
 * pinned to the container's start and top using the model's size and margins. The container's
 * accessibility and layout params are then set, and the image is loaded while a shimmer
 * placeholder is shown.
 */
package app.featured

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.loadImage
import com.valvirex.velmedex.databinding.ItemFeaturedRemoteGifBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem

class RemoteGifViewHolder(
    private val binding: ItemFeaturedRemoteGifBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Tracks the hotspot views added by the last bind so a recycled holder can remove them before
     * adding the next item's.
     */
    private val hotspotViews = mutableListOf<View>()

    /**
     * Assumes any current parent is a ConstraintLayout; a different parent type fails on the cast.
     * Detaching first lets a hotspot view already attached elsewhere be added here.
     */
    private fun View.detachFromParent() {
        if (parent != null) {
            (parent as ConstraintLayout).removeView(this)
        }
    }

    fun bindItem(remoteImageItem: FeaturedItem.RemoteImageItem) {
        // Clearing the tracked list along with the views keeps it matching what is actually in the
        // container.
        hotspotViews.forEach { binding.container.removeView(it) }
        hotspotViews.clear()
        remoteImageItem.hotspots.forEach { constraintModel ->
            with(binding) {
                container.apply {
                    constraintModel.view.apply {
                        detachFromParent()
                        addView(this)
                        hotspotViews.add(this)
                    }.also {
                        with(constraintModel.constraintMeasures) {
                            // Cloning copies the container's current constraints, so applyTo keeps
                            // those constraints and adds this hotspot's size and position. The
                            // clone happens once per hotspot, after that view has been added.
                            ConstraintSet().apply {
                                clone(container)
                                constrainHeight(it.id, height)
                                constrainWidth(it.id, width)
                                connect(
                                    it.id,
                                    ConstraintSet.START,
                                    container.id,
                                    ConstraintSet.START,
                                    startMargin
                                )
                                connect(
                                    it.id,
                                    ConstraintSet.TOP,
                                    container.id,
                                    ConstraintSet.TOP,
                                    bottomMargin
                                )
                                applyTo(container)
                            }
                        }
                    }
                }
            }
        }
        with(binding.container) {
            // A null or empty text marks the container as not important and clears its
            // description. Otherwise the text becomes the content description.
            importantForAccessibility = if (remoteImageItem.accessibilityText.isNullOrEmpty()) {
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            } else {
                View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
            contentDescription = if (remoteImageItem.accessibilityText.isNullOrEmpty()) {
                null
            } else {
                remoteImageItem.accessibilityText
            }
            layoutParams = remoteImageItem.layoutParams
        }

        // The shimmer is restarted on every bind, and the same shimmer view is passed to
        // loadImage.
        binding.shimmerImg.apply {
            visibility = View.VISIBLE
            startShimmer()
        }

        binding.imageViewGif.loadImage(
            url = remoteImageItem.imageUrl,
            shimmer = binding.shimmerImg
        )
    }
}
