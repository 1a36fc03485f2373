/*
 * Binds one promo drawer entry: loads its image, sets or suppresses its accessibility description,
 * and overlays clickable hotspot views. Hotspots are placed in a frame whose width is the screen
 * width less two margins and whose height scales the item's first declared dimensions to that
 * width. Every hotspot click goes to the onHotspotClick callback given at construction.
 */
package com.valvirex.velmedex.presentation.home.browse.nativepromodrawer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Hotspot
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.mapper.DiscoverParcelableMapper
import com.valvirex.velmedex.presentation.home.browse.nativepromodrawer.model.DiscoverParcelable
import com.valvirex.velmedex.presentation.utils.extensions.addHotspotView
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrl
import com.valvirex.velmedex.presentation.utils.isTablet
import com.valvirex.common.ui.databinding.ItemPeldeToBinding
import com.valvirex.common.utils.extensions.getScreenWidth

class PeldeToItemViewHolder(
    private val binding: ItemPeldeToBinding,
    private var onHotspotClick: (Hotspot) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private val screenWidth = getScreenWidth()
    /**
     * getDimension returns pixels, so if margin_all_20 is 60 px, the two margins take 120 px and a
     * 1080 px screen leaves an imageWidth of 960.
     */
    private val marginsInPx = (
        binding.root.context.resources.getDimension(R.dimen.margin_all_20) *
            NUMBER_OF_MARGINS
        ).toInt()
    private val imageWidth = screenWidth - marginsInPx
    private val baseChildCount = binding.layoutView.childCount

    fun bind(peldeToItem: DiscoverParcelable) {
        peldeToItem.image?.let {
            binding.imageView.loadImageFromUrl(it)
        }

        // Items without a name, spacers and separators are decorative and hidden from accessibility services
        val isImageSpacer = peldeToItem.name?.contains(FEATURED_SPACER_NAME) != false ||
            peldeToItem.name == FEATURED_SEPARATOR_NAME
        if (isImageSpacer) {
            binding.root.importantForAccessibility = ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_NO
            binding.root.contentDescription = null
        } else {
            binding.root.importantForAccessibility = ViewGroup.IMPORTANT_FOR_ACCESSIBILITY_AUTO
            binding.root.contentDescription = peldeToItem.accessibilityAltText
        }
        val peldeToItemDimension = peldeToItem.dimensions?.firstOrNull()
        // Height follows the item's aspect ratio at imageWidth: for 480×600 on a phone, scale is 2
        // and height is 1200; tablets divide by width × 1.2, giving 960/576 ≈ 1.67 and height
        // 1000. Without dimensions, WRAP_CONTENT is passed as the hotspot frame height.
        val totalContainerHeight = if (peldeToItemDimension != null) {
            val scale = if (isTablet(binding.root.context)) {
                imageWidth / (peldeToItemDimension.width * 1.2f)
            } else {
                imageWidth / peldeToItemDimension.width.toFloat()
            }
            (peldeToItemDimension.height * scale).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }
        val mapper = DiscoverParcelableMapper()
        binding.layoutView.removeViews(baseChildCount, binding.layoutView.childCount - baseChildCount)
        peldeToItem.hotspots.forEach {
            binding.layoutView.addHotspotView(
                mapper.toHotspot(it),
                imageWidth = imageWidth,
                imageHeight = totalContainerHeight,
                onHotspotClick = onHotspotClick
            )
        }
    }
}
