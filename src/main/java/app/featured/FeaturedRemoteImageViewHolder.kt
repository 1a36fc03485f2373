/*
 * Shows a remote background image with hotspot views placed over it at positions the item
 * supplies. Each bind first removes the hotspot views the previous bind added, which
 * boundHotspotViews tracks. It then moves each hotspot's view into the container and constrains
 * its size and offsets. Last, it sets accessibility and layout params and shows a shimmer until
 * the background load callback runs. The hotspot views belong to the item rather than the holder,
 * so one view may already be attached elsewhere and must be detached first, because a View can
 * have only one parent.
 */
package app.featured

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedRemoteImageBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import app.ui.extensions.loadBackgroundImage

class FeaturedRemoteImageViewHolder(
    private val binding: ItemFeaturedRemoteImageBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the views this holder added in its last bind, so the next bind can take them out.
     */
    private val boundHotspotViews = mutableListOf<View>()

    fun bind(remoteImageItem: FeaturedItem.RemoteImageItem) {
        // A view is removed only if it still sits in this container; one that another holder has
        // since taken is left alone.
        boundHotspotViews.forEach { view ->
            if (view.parent === binding.container) binding.container.removeView(view)
        }
        boundHotspotViews.clear()
        for (hotspot in remoteImageItem.hotspots) {
            val container = binding.container
            val hotspotView = hotspot.view
            hotspotView.removeFromParent()
            container.addView(hotspotView)
            boundHotspotViews.add(hotspotView)
            // ConstraintSet addresses views by id, so each hotspot view's id picks which child
            // these constraints apply to.
            val itemId = hotspotView.id
            val constraintMeasures = hotspot.constraintMeasures
            // Size the hotspot and anchor it to the container's start and top edges
            val constraintSet = ConstraintSet()
            // Cloning copies the container's current constraints, so hotspots placed earlier in
            // this loop keep theirs when applyTo runs.
            constraintSet.clone(container)
            constraintSet.constrainHeight(itemId, constraintMeasures.height)
            constraintSet.constrainWidth(itemId, constraintMeasures.width)
            constraintSet.connect(itemId, ConstraintSet.START, container.id, ConstraintSet.START, constraintMeasures.startMargin)
            constraintSet.connect(itemId, ConstraintSet.TOP, container.id, ConstraintSet.TOP, constraintMeasures.bottomMargin)
            constraintSet.applyTo(container)
        }

        val imageContainer = binding.container
        val accessibilityText = remoteImageItem.accessibilityText
        // A null or empty text hides the container from accessibility services and clears any
        // description left from an earlier bind.
        if (accessibilityText.isNullOrEmpty()) {
            imageContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
            imageContainer.contentDescription = null
        } else {
            imageContainer.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            imageContainer.contentDescription = remoteImageItem.accessibilityText
        }
        imageContainer.layoutParams = remoteImageItem.layoutParams
        // The shimmer is started before the load begins and hidden only by the load's callback.
        showShimmer()
        imageContainer.loadBackgroundImage(remoteImageItem.imageUrl) {
            hideShimmer()
        }
    }

    private fun showShimmer() {
        binding.shimmerImg.visibility = View.VISIBLE
        binding.shimmerImg.startShimmer()
    }

    private fun hideShimmer() {
        binding.shimmerImg.visibility = View.GONE
        binding.shimmerImg.stopShimmer()
    }

    private fun View.removeFromParent() {
        val viewParent = parent
        if (viewParent != null) {
            // The parent is cast to ConstraintLayout, so a parent of any other type throws
            // ClassCastException.
            viewParent as ConstraintLayout
            viewParent.removeView(this)
        }
    }
}
