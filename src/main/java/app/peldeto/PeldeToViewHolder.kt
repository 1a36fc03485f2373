/*
 * Renders one promo drawer item: a fit-center image, accessibility settings and tappable hotspots
 * laid over the image. The drawing width is fixed per holder as the screen width minus two
 * margin_all_20 margins. The height is the item's first dimensions entry scaled to that width.
 * Hotspots are extra children of promoImageContainer, so each bind first removes any children
 * beyond those the layout started with.
 */
package app.peldeto

import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.recyclerview.widget.RecyclerView
import app.ext.getScreenWidth
import app.hotspot.HotspotMapper
import app.ui.extensions.addHotspot
import app.ui.extensions.loadFitCenter
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.common.ui.databinding.ItemPeldeToBinding
import com.valvirex.mobile.bananarepublic.R

class PeldeToViewHolder(
    private val binding: ItemPeldeToBinding,
    private var onHotspotClick: (Hotspot) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val screenWidth = getScreenWidth()
    private val horizontalMargin =
        (binding.root.context.resources.getDimension(R.dimen.margin_all_20) * 2).toInt()
    private val canvasWidth = screenWidth - horizontalMargin
    /**
     * Child count of the inflated layout; every child past this index was added by an earlier
     * bind.
     */
    private val baseChildCount = binding.promoImageContainer.childCount

    fun bindItem(peldeToItem: DiscoverParcelable) {
        peldeToItem.image?.let { id ->
            binding.promoImage.loadFitCenter(id)
        }

        // An item without a name is treated like a spacer and hidden from accessibility
        val hasImageIs = peldeToItem.name?.contains("Asset Spacing") ?: true
        // Only an exact match counts here, while Asset Spacing above may appear anywhere in the
        // name.
        val hasWhiteSpace = peldeToItem.name == "White space"

        if (hasImageIs || hasWhiteSpace) {
            binding.root.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.root.contentDescription = null
        } else {
            binding.root.importantForAccessibility =
                View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            binding.root.contentDescription = peldeToItem.accessibilityAltText
        }

        // Calculate Height
        val item = peldeToItem.dimensions?.firstOrNull()
        // Example: with canvasWidth 1000 and a first dimension of width 500 and height 300, the
        // height is 600; with no dimensions it falls back to WRAP_CONTENT.
        val height =
            if (item != null) ((canvasWidth / item.width) * item.height).toInt() else WRAP_CONTENT

        val hotspotMapper = HotspotMapper()
        val container = binding.promoImageContainer
        if (container.childCount > baseChildCount) {
            container.removeViews(baseChildCount, container.childCount - baseChildCount)
        }
        peldeToItem.hotspots.forEach { item ->
            binding.promoImageContainer.addHotspot(
                hotspotMapper.toHotspot(item),
                height,
                canvasWidth,
                onHotspotClick
            )
        }
    }
}
