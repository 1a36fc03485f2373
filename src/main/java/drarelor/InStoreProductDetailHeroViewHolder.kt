/*
 * Fills the hero section of an in-store product detail list: title, rating summary, image
 * carousel, sold-out overlay, color swatches, sizes and fits. The constructor callbacks pass
 * rating taps, image taps, color changes and video errors back to the owner. The init block wires
 * touch, click and scroll listeners once per holder. bindHeroInfo then runs for each bound item:
 * it resets the images and gallery tracker that the scroll listener reads, and it rebuilds the
 * carousel adapter. The color adapter is created only on the first bind and reused after that.
 */
package drarelor

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.pdp.carousel.ProductCarouselAdapter
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailHeroInfoBinding
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem
import com.valvirex.mobile.bananarepublic.R
import app.ui.common2.BrandConfig
import gallery.GalleryTracker
import gallery.GalleryTrackingListener
import gallery.ProductGalleryTracker
import pdpadapter.ProductOptionAdapter
import app.productcarousel.ProductHorizontalItem
import scroll.LinearScrollTracker
import scroll.ScrollTracker
import viewext.configureRecyclerView
import viewext.hideView
import viewext.orZero
import viewext.setDebouncedClickListener
import viewext.showView
import java.util.Locale

class InStoreProductDetailHeroViewHolder(
    private val binding: ItemInStoreProductDetailHeroInfoBinding,
    private val onRatingClick: () -> Unit,
    private val onImageClick: (InStoreProductDetailItem.InStoreProductDetailHeroInfo, Int) -> Unit,
    private val onColorPositionChange: (Int, Int) -> Unit,
    private val onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit,
    private val isProductImageExpired: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Images of the item bound most recently; the carousel scroll listener reads it when scrolling
     * stops.
     */
    private lateinit var productImages: List<ProductHorizontalItem>

    /**
     * Built in bindHeroInfo for each bound item, because productImages has no value until then.
     */
    private lateinit var galleryTracker: GalleryTracker

    /**
     * Resolved once per holder from the brand configuration, then applied only when the sold-out
     * overlay is shown.
     */
    private val soldOutStyle =
        when (BrandConfig.getInstance().brand) {
            Brand.BananaRepublic -> R.style.TextAppearance_ProductDetail_SoldOut_BR
            Brand.OldNavy -> R.style.TextAppearance_ProductDetail_SoldOut_ON
            Brand.GAP -> R.style.TextAppearance_ProductDetail_SoldOut_GAP
            Brand.Athleta -> R.style.TextAppearance_ProductDetail_SoldOut_AT
        }

    /**
     * Assigned once in init and bound to the carousel's layout manager, so it survives rebinds
     * while the gallery tracker is replaced.
     */
    private var scrollTracker: ScrollTracker

    init {
        // Because the listener returns true, the rating bar never handles the touch itself, so a
        // tap cannot change the displayed rating.
        binding.ratingbarProductOverall.setOnTouchListener { view, event ->
            // Consume all touch events on the rating bar; a release triggers the rating click
            if (event.action == MotionEvent.ACTION_UP) onRatingClick.invoke()
            true
        }

        binding.textOverallProductRating.setDebouncedClickListener { onRatingClick.invoke() }
        binding.textOverallProductReviewsCount.setDebouncedClickListener { onRatingClick.invoke() }

        val layoutManager =
            LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
        binding.horizontalRecycler.layoutManager = layoutManager
        scrollTracker = LinearScrollTracker(layoutManager, binding.horizontalRecycler)
        // Tracking runs only when the carousel settles to idle, not on every scroll frame.
        binding.horizontalRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A bound item with no images reports nothing to the gallery tracker.
                    if (productImages.isEmpty()) {
                        return
                    }
                    galleryTracker.onVisibleRangeChanged(
                        scrollTracker,
                        layoutManager.m2(),
                        layoutManager.p2(),
                        false
                    )
                }
            }
        })
    }

    /**
     * Each call fully resets every view from the item, so views reused from an earlier product
     * show nothing stale.
     */
    fun bindHeroInfo(item: InStoreProductDetailItem.InStoreProductDetailHeroInfo) {
        productImages = item.carouselImages
        // A fresh tracker per bind keeps gallery tracking tied to this item's images rather than
        // the previous item's.
        galleryTracker = ProductGalleryTracker(GalleryTrackingListener(), productImages)
        binding.productNameText.text = item.title
        // Uses a case-insensitive match with Locale.ROOT, so "style" or "Style" shows the message;
        // a null mergeType hides it.
        binding.txtSuperPdpMessage.visibility =
            if (item.mergeType?.uppercase(Locale.ROOT) == "STYLE") View.VISIBLE else View.GONE
        // The rating bar, rating text, separator and review count are shown or hidden together,
        // keyed only on averageRating.
        if (item.averageRating != null) {
            binding.ratingbarProductOverall.rating = item.averageRating
            showView(binding.ratingbarProductOverall)

            binding.textOverallProductRating.text = item.productRating
            showView(binding.textOverallProductRating)

            showView(binding.ratingSeparator)

            binding.textOverallProductReviewsCount.text = item.productReviewsCount
            showView(binding.textOverallProductReviewsCount)
        } else {
            hideView(binding.textOverallProductRating)
            hideView(binding.ratingSeparator)
            hideView(binding.textOverallProductReviewsCount)
            hideView(binding.ratingbarProductOverall)
        }

        // The adapter is rebuilt on every bind, using the zoom images. Its click reports this item
        // with the tapped index and ignores the second argument.
        val productCarouselAdapter =
            ProductCarouselAdapter(
                item.zoomImages,
                { index, _ -> onImageClick.invoke(item, index) },
                onVideoError
            )
        productCarouselAdapter.submitList(item.carouselImages)

        binding.horizontalRecycler.setHasFixedSize(true)
        binding.horizontalRecycler.adapter = productCarouselAdapter
        // Restores the item's previously selected image instead of starting from the first one.
        binding.horizontalRecycler.scrollToPosition(item.selectedImagePosition)

        // Driven by the constructor flag, so every item bound to this holder gets the same overlay
        // state.
        binding.overlaySoldOutText.visibility = if (isProductImageExpired) View.VISIBLE else View.GONE
        if (binding.overlaySoldOutText.visibility == View.VISIBLE)
            binding.overlaySoldOutText.setTextAppearance(soldOutStyle)

        // With null colorOptions the label is null; otherwise it shows the selected option's
        // label.
        binding.colorPatternText.text =
            item.colorOptions?.get(item.selectedColorPosition)?.label
        // After submitting the options, it scrolls to the selected color with the stored x offset,
        // so the swatch row returns to where the user left it.
        binding.colorPatternRecycler.run {
            // Created only on the first bind; brandCode from that first item stays in use for
            // later items.
            if (adapter == null) {
                // A selection reports its position and the tapped swatch's left edge, passed
                // through orZero because the swatch's view holder may not be found.
                adapter = ProductOptionAdapter(
                    ProductOptionAdapter.OptionViewType.RoundedColorSelection,
                    item.brandCode,
                    onSelectionCallback = { position, _ ->
                        val left =
                            findViewHolderForAdapterPosition(position)?.itemView?.left.orZero()
                        onColorPositionChange(position, left)
                    }
                )
            }
            (adapter as ProductOptionAdapter).submitList(item.colorOptions)
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                item.selectedColorPosition,
                item.colorScrollXPosition
            )
            configureRecyclerView(this)
        }

        // The label and the value are shown or hidden as a pair, keyed on non-null sizes.
        if (item.sizes != null) {
            binding.textProductSizes.text = item.sizes
            showView(binding.textProductSizes)
            showView(binding.textLabelProductSizes)
        } else {
            hideView(binding.textProductSizes)
            hideView(binding.textLabelProductSizes)
        }

        // Uses the same paired show or hide as sizes, keyed on non-null fitOptions.
        if (item.fitOptions != null) {
            binding.textProductFits.text = item.fitOptions
            showView(binding.textProductFits)
            showView(binding.textLabelProductFits)
        } else {
            hideView(binding.textProductFits)
            hideView(binding.textLabelProductFits)
        }
    }
}
