/*
 * Binds one product image into a page. On each bind it shows the shimmer view, loads the image
 * center-cropped with the shimmer and the optional corner radius, and calls onResourceReady when
 * the loader reports the resource. It also sets debounced tap and long-press handlers that forward
 * to ProductCardEvents.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import clicks.setDebouncedClickListener
import clicks.setDebouncedLongClickListener
import imageloading.loadCenterCropWithShimmer
import com.valvirex.velmedex.databinding.ImageProductHolderBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel

class ImageViewHolder(
    private val binding: ImageProductHolderBinding,
    private val listener: ProductCardEvents?,
    private val cornerRadius: Int?,
    private val onResourceReady: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(image: ImagesModel) {
        with(binding) {
            shimmerImg.apply {
                // This runs on every bind, so a recycled holder does not keep the shimmer state
                // left by the image it showed before.
                visibility = View.VISIBLE
                d()
            }

            mainImage.loadCenterCropWithShimmer(
                imagePath = image.path,
                shimmerView = shimmerImg,
                cornerRadiusDp = cornerRadius,
                onResourceReady = onResourceReady
            )

            // Both handlers are set again on every bind, so the tap passes the image most recently
            // bound to this holder.
            root.setDebouncedClickListener {
                listener?.onImageClick(image)
            }

            root.setDebouncedLongClickListener {
                listener?.onImageLongClick()
            }
        }
    }
}
