/*
 * Binds the hero block of the in-store product detail list: the title, the rating summary, the
 * image carousel, the sold-out overlay, the color swatches, and the size and fit text. The
 * constructor wires the rating taps and the carousel scroll listener once. `bind` then fills the
 * views from each item and sets `productImages`. The scroll listener reads that list and hands
 * idle positions to the video visibility calculator, so `bind` must run before the carousel is
 * scrolled. Color taps report both the position and the pixel offset, and the next `bind` restores
 * them through `selectedColorPosition` and `colorScrollXPosition`.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.viewholder

import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailHeroInfoBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.libraries.visibility.calculator.DefaultSingleItemCalculatorCallback
import com.valvirex.velmedex.libraries.visibility.calculator.ListItemsVisibilityCalculator
import com.valvirex.velmedex.libraries.visibility.calculator.SingleListViewItemActiveCalculator
import com.valvirex.velmedex.libraries.visibility.items.ListItem
import com.valvirex.velmedex.libraries.visibility.scroll.ItemsPositionGetter
import com.valvirex.velmedex.libraries.visibility.scroll.RecyclerViewItemPositionGetter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductOptionAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.horizontalgallery.InStoreProductHorizontalAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.gone
import com.valvirex.wallet.barclays.app.presentation.extensions.orZero
import com.valvirex.common.utils.extensions.turnOffItemAnimatorWhenAccessibilityEnabled
import com.valvirex.common.utils.extensions.visible

/**
 * The item's `mergeType` is uppercased before it is compared with this, so the match ignores case.
 */
private const val MERGE_TYPE_STYLE = "STYLE"

class InStoreProductDetailHeroInfoViewHolder(
    private val binding: ItemInStoreProductDetailHeroInfoBinding,
    private val onRatingClick: () -> Unit,
    private val onImageClick: (InStoreProductDetailItem.InStoreProductDetailHeroInfo, Int) -> Unit,
    private val onColorPositionChange: (Int, Int) -> Unit,
    private val onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit,
    private val isProductImageExpired: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Assigned only in `bind`. Both the lazy calculator and the scroll listener read it, so using
     * either before the first `bind` fails.
     */
    private lateinit var productImages: List<ProductHorizontalItem>
    private var itemsPositionGetter: ItemsPositionGetter

    /**
     * Created on first access, using whatever `productImages` holds at that moment.
     */
    private val mVideoVisibilityCalculator: ListItemsVisibilityCalculator by lazy {
        SingleListViewItemActiveCalculator(
            DefaultSingleItemCalculatorCallback() as SingleListViewItemActiveCalculator.Callback<ListItem>,
            productImages
        )
    }

    /**
     * Resolved once per view holder from the brand current at construction time. The `when` covers
     * every `Brand` value.
     */
    private val soldOutOverlayTextStyle =
        when (BrandManager.INSTANCE.getCurrentBrand()) {
            Brand.GAP -> R.style.TextAppearance_ProductDetail_SoldOut_GAP
            Brand.OldNavy -> R.style.TextAppearance_ProductDetail_SoldOut_ON
            Brand.BananaRepublic -> R.style.TextAppearance_ProductDetail_SoldOut_BR
            Brand.Athleta -> R.style.TextAppearance_ProductDetail_SoldOut_AT
        }

    init {
        // Returning true consumes every touch, so the bar cannot change its rating. It only fires
        // `onRatingClick` when the finger lifts.
        binding.ratingbarProductOverall.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                onRatingClick()
            }
            true
        }
        binding.textOverallProductRating.debounceClick {
            onRatingClick()
        }
        binding.textOverallProductReviewsCount.debounceClick {
            onRatingClick()
        }

        val productImageLayoutManager =
            LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
        binding.recyclerProductHorizontal.layoutManager = productImageLayoutManager
        // Built around the same horizontal layout manager that the scroll listener queries.
        itemsPositionGetter =
            RecyclerViewItemPositionGetter(productImageLayoutManager, binding.recyclerProductHorizontal)

        binding.recyclerProductHorizontal.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Visibility is recalculated only when scrolling settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (productImages.isEmpty().not()) {
                        val firstVisibleItemPosition =
                            productImageLayoutManager.findFirstVisibleItemPosition()
                        val lastVisibleItemPosition =
                            productImageLayoutManager.findLastVisibleItemPosition()
                        // Clamp the last visible position to the bounds of the image list
                        val realLastVisibleItemPosition =
                            if (lastVisibleItemPosition < productImages.size) {
                                lastVisibleItemPosition
                            } else {
                                (productImages.size - 1)
                            }
                        // Skips the update when no item is visible (first is -1) or the range is
                        // inverted.
                        if (firstVisibleItemPosition >= 0 &&
                            firstVisibleItemPosition <= realLastVisibleItemPosition
                        ) {
                            mVideoVisibilityCalculator.onScrollStateIdle(
                                itemsPositionGetter,
                                productImageLayoutManager.findFirstVisibleItemPosition(),
                                productImageLayoutManager.findLastVisibleItemPosition(),
                                false
                            )
                        }
                    }
                }
            }
        })
    }

    fun bind(item: InStoreProductDetailItem.InStoreProductDetailHeroInfo) {
        productImages = item.carouselImages
        // The calculator is built once per holder, so every bind hands it the newly bound list.
        (mVideoVisibilityCalculator as? SingleListViewItemActiveCalculator)?.updateListItems(productImages)
        binding.textProductName.text = item.title
        binding.txtSuperPdpMessage.isVisible = item.mergeType?.uppercase() == MERGE_TYPE_STYLE

        // A null `averageRating` hides the stars, the numeric rating, the separator and the review
        // count together.
        if (item.averageRating != null) {
            binding.ratingbarProductOverall.run {
                rating = item.averageRating
                visible()
            }
            binding.textOverallProductRating.run {
                text = item.productRating
                visible()
            }
            binding.ratingSeparator.visible()
            binding.textOverallProductReviewsCount.run {
                text = item.productReviewsCount
                visible()
            }
        } else {
            binding.textOverallProductRating.gone()
            binding.ratingSeparator.gone()
            binding.textOverallProductReviewsCount.gone()
            binding.ratingbarProductOverall.gone()
        }

        // A new adapter is created on every bind. Image clicks report the bound item and the
        // position converted to Int.
        val productImageAdapter = InStoreProductHorizontalAdapter(item.zoomImages, { pos, _ ->
            onImageClick(item, pos.toInt())
        }, onVideoError)

        productImageAdapter.submitList(item.carouselImages)

        binding.recyclerProductHorizontal.apply {
            setHasFixedSize(true)
            adapter = productImageAdapter
            // Restores the image the user last had selected.
            scrollToPosition(item.selectedImagePosition)
        }

        with(binding.overlaySoldOut) {
            // Depends only on the constructor flag, so every item bound by this holder shows or
            // hides the overlay the same way.
            visibility = if (isProductImageExpired) View.VISIBLE else View.GONE
            if (visibility == View.VISIBLE) {
                setTextAppearance(soldOutOverlayTextStyle)
            }
        }

        // Falls back to an empty label when there are no options or the index is out of range. For
        // example, 3 options with `selectedColorPosition` 3 gives "".
        binding.textProductColorPattern.text =
            item.colorOptions?.let { colorOptions ->
                if (item.selectedColorPosition in 0 until colorOptions.size) {
                    colorOptions[item.selectedColorPosition].label
                } else {
                    null
                }
            } ?: ""

        with(binding.recyclerProductColorPattern) {
            // The swatch adapter is created only once per holder, so its `brandCode` comes from
            // the first item bound.
            if (adapter == null) {
                adapter = ProductOptionAdapter(
                    ProductOptionAdapter.AdapterType.RoundedColorSelection,
                    item.brandCode
                ) { position, _ ->
                    val scrollOffset =
                        findViewHolderForAdapterPosition(position.toInt())?.itemView?.left
                            .orZero()
                    // The offset is the tapped swatch's left edge, or 0 when its view is not laid
                    // out. It is fed back later as `colorScrollXPosition`.
                    onColorPositionChange(position.toInt(), scrollOffset)
                }
            }
        }

        // Runs on every bind, against the adapter kept from the first bind. It refreshes the
        // swatches and scrolls back to the saved position and offset.
        with(binding.recyclerProductColorPattern) {
            (adapter as ProductOptionAdapter).submitList(item.colorOptions)
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                item.selectedColorPosition,
                item.colorScrollXPosition
            )
            turnOffItemAnimatorWhenAccessibilityEnabled()
        }

        // A null `sizes` hides both the value and its label.
        item.sizes?.let {
            binding.textProductSizes.text = it
            binding.textProductSizes.visible()
            binding.textLabelProductSizes.visible()
        } ?: run {
            binding.textProductSizes.gone()
            binding.textLabelProductSizes.gone()
        }

        // A null `fitOptions` hides both the value and its label, just as for sizes.
        item.fitOptions?.let {
            binding.textProductFits.text = it
            binding.textProductFits.visible()
            binding.textLabelProductFits.visible()
        } ?: run {
            binding.textProductFits.gone()
            binding.textLabelProductFits.gone()
        }
    }
}
