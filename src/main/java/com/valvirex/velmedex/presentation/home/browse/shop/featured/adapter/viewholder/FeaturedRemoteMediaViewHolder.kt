/*
 * Binds a remote image banner that can carry positioned hotspot views and one tap action. bind
 * moves each hotspot view into the container and constrains it, then sets accessibility and layout
 * params, starts the shimmer, loads the image or GIF and wires the click. Hotspot views arrive
 * ready-made inside the item, so the same View objects can be bound more than once.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemFeaturedRemoteMediaBinding
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.FeaturedItem
import com.valvirex.velmedex.presentation.home.browse.shop.featured.model.HotspotViewItem
import com.valvirex.velmedex.presentation.utils.extensions.loadImageOrGifFromUrl
import com.valvirex.common.utils.extensions.debounceClick

class FeaturedRemoteMediaViewHolder(
    private val binding: ItemFeaturedRemoteMediaBinding,
    private val onProductCategoryIdSelected: (String?) -> Unit,
    private val onDeeplinkUrlClick: (String?) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val boundHotspotViews = mutableListOf<View>()

    fun bind(remoteImageItem: FeaturedItem.RemoteImageItem) {
        val imageUrl = remoteImageItem.imageUrl

        // A View can have only one parent, and addView throws if it already has one, so each
        // hotspot is detached from any earlier container before being added here.
        boundHotspotViews.forEach { view ->
            if (view.parent === binding.container) binding.container.removeView(view)
        }
        boundHotspotViews.clear()
        remoteImageItem.hotspots.forEach { hotspot ->
            removeFromParentIfAttached(hotspot.view)
            binding.container.addView(hotspot.view)
            boundHotspotViews.add(hotspot.view)
            applyConstraints(hotspot)
        }

        with(binding.container) {
            // Non-empty accessibilityText makes the whole container one announced element. Null or
            // empty text hides it from accessibility services and clears any earlier description.
            remoteImageItem.accessibilityText?.takeIf { it.isNotEmpty() }?.let {
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_YES
                contentDescription = remoteImageItem.accessibilityText
            } ?: run {
                importantForAccessibility =
                    View.IMPORTANT_FOR_ACCESSIBILITY_NO
                contentDescription = null
            }
            layoutParams = remoteImageItem.layoutParams
        }

        with(binding.shimmerImg) {
            visibility = View.VISIBLE
            startShimmer()
        }

        // The shimmer view is passed to the loader together with the URL.
        binding.imageViewMedia.loadImageOrGifFromUrl(imageUrl, binding.shimmerImg)

        // categoryId takes priority when both are set. With neither set, this bind clears any
        // earlier click listener.
        when {
            !remoteImageItem.categoryId.isNullOrEmpty() -> {
                binding.container.debounceClick {
                    onProductCategoryIdSelected(remoteImageItem.categoryId)
                }
            }

            !remoteImageItem.url.isNullOrEmpty() -> {
                binding.container.debounceClick {
                    onDeeplinkUrlClick(remoteImageItem.url)
                }
            }

            else -> binding.container.setOnClickListener(null)
        }
    }

    private fun applyConstraints(hotspot: HotspotViewItem) {
        val view = hotspot.view
        val measures = hotspot.constraintMeasures

        // Clones the container's current constraints so earlier hotspots keep theirs, then fixes
        // this hotspot's size and attaches it to the container's start and top edges with offsets
        // from measures, all keyed by the view's id.
        view.id.let { id ->
            ConstraintSet().apply {
                clone(binding.container)
                constrainHeight(id, measures.height)
                constrainWidth(id, measures.width)
                connect(
                    id,
                    ConstraintSet.START,
                    binding.container.id,
                    ConstraintSet.START,
                    measures.startMargin
                )
                connect(
                    id,
                    ConstraintSet.TOP,
                    binding.container.id,
                    ConstraintSet.TOP,
                    measures.bottomMargin
                )
            }.applyTo(binding.container)
        }
    }

    private fun removeFromParentIfAttached(view: View) {
        (view.parent as? ViewGroup)?.removeView(view)
    }
}
