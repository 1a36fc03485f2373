/*
 * Binds one product image page: it shows and starts the shimmer, loads the image url with optional
 * rounded corners, and wires debounced click and long-click to the listener.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ImageProductHolderBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ImagesModel
import com.valvirex.velmedex.presentation.utils.extensions.loadImageFromUrlWithShimmering
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.debounceLongClick

class ProductListImagesViewHolder(
    private val binding: ImageProductHolderBinding,
    private val listener: ProductListImagesClick?,
    private val cornerRadius: Int? = null,
    private val onResourceReady: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(image: ImagesModel) {
        // Reset on every bind, recycled holders included; the loader below receives this shimmer
        // view along with onResourceReady.
        binding.shimmerImg.visibility = View.VISIBLE
        binding.shimmerImg.startShimmer()
        binding.mainImage.loadImageFromUrlWithShimmering(
            image.path,
            binding.shimmerImg,
            cornerRadius,
            onResourceReady
        )

        // Reattached on each bind so the handlers capture the current image, not the one a
        // recycled holder showed before.
        binding.root.debounceClick(onClickAction = {
            listener?.onImageClicked(image)
        })

        binding.root.debounceLongClick(onClickAction = {
            listener?.onImageLongClick(image)
        })
    }
}
