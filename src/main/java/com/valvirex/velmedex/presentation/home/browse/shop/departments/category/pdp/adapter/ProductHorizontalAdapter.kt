/*
 * Shows a horizontal carousel of product media, one full-screen-width page per
 * ProductHorizontalItem. getItemViewType picks the kind of page: an image, a video view built by
 * ProductHorizontalItem.createView, or, when the product is sold out, a placeholder showing a
 * brand drawable. onCreateViewHolder gives every page the same size, and onBindViewHolder loads
 * images with Glide and sets an accessibility description on each page. urlZoomList is shared
 * state: it goes to the click and video callbacks, and updateUrlLists replaces it.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.PlaceHolderProductDetailImageBinding
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.video.ProductHorizontalItem
import com.valvirex.common.utils.extensions.debounceClick
import com.valvirex.common.utils.extensions.setMargins

/**
 * When isSoldOut is true, every position becomes the sold-out placeholder. onItemClick receives
 * the tapped position and the zoom list, and onVideoError is passed to the video views.
 */
class ProductHorizontalAdapter(
    private val isSoldOut: Boolean,
    @DrawableRes private val soldOutBrandImage: Int,

    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit,
    private val onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit

) : ListAdapter<ProductHorizontalItem, RecyclerView.ViewHolder>(ProductHorizontalDiffUtil()) {
    /**
     * Image holders read this property when tapped. Video views get the list that is current when
     * they are created, so a later replacement reaches image taps and newly created video views
     * only.
     */
    var urlZoomList: List<ProductViewPagerItem> = emptyList()
    /**
     * This comes from system resources, so it is the full display width and does not depend on the
     * parent's size.
     */
    private val screenWidthPx: Int = Resources.getSystem().displayMetrics.widthPixels
    private var singleProductMarginPx: Int = 0

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutParams: LinearLayout.LayoutParams
        val context: Context = parent.context

        if (singleProductMarginPx == 0) singleProductMarginPx = context.resources.getDimension(R.dimen.product_detail_leave_width).toInt()

        // Every view type gets the same box: full width, and height equal to width × 1.335
        // truncated. For example, 1080 px wide gives 1441 px tall.
        layoutParams = LinearLayout.LayoutParams(screenWidthPx, (screenWidthPx * ITEM_ASPECT_RATIO).toInt())

        return when (viewType) {
            IMAGE_VIEW_TYPE -> {
                // FIT_CENTER with adjustViewBounds keeps the image's own proportions inside the
                // box. The margins are zeroed explicitly.
                ProductHorizontalViewHolder(AppCompatImageView(context).also { image ->
                    image.apply {
                        this.layoutParams = layoutParams
                        setMargins(NO_MARGIN, NO_MARGIN, NO_MARGIN, NO_MARGIN)
                        scaleType = ImageView.ScaleType.FIT_CENTER
                        adjustViewBounds = true
                    }
                })
            }
            // The binding is inflated without a parent, so the layout params of its root are not
            // applied. SoldOutProductViewHolder assigns the shared params itself.
            SOLD_OUT_VIEW_TYPE -> SoldOutProductViewHolder(PlaceHolderProductDetailImageBinding.inflate(LayoutInflater.from(parent.context)), layoutParams)
            else -> {
                // The video page receives the callbacks and the zoom list as it stands at this
                // moment.
                ProductHorizontalItem.createView(
                    parent,
                    layoutParams,
                    urlZoomList,
                    onItemClick,
                    { what, extra, url, state -> onVideoError(what, extra, url.orEmpty(), state) }
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = holder.itemViewType

        // The sold-out placeholder needs no binding for its position and gets no content
        // description.
        if (viewType == SOLD_OUT_VIEW_TYPE) { return }

        // Only image pages load content here. Video holders receive only the accessibility text
        // below.
        if (holder.itemViewType == IMAGE_VIEW_TYPE) {
            Glide.with(holder.itemView.context)
                .load(getItem(position).url)
                .fitCenter()
                .into((holder as ProductHorizontalViewHolder).imgProduct)
        }

        holder.itemView.let { view ->
            val mediaTypeText = if (holder.itemViewType == IMAGE_VIEW_TYPE) {
                view.resources.getString(R.string.text_acessibility_mime_type_image)
            } else {
                view.resources.getString(R.string.text_acessibility_mime_type_video)
            }

            // Positions are shown one-based. For example, position 0 in a list of 5 images formats
            // as 1, 5 and the image media text.
            view.contentDescription = view.resources.getString(
                R.string.text_pdp_carousel_element,
                position + ONE_ITEM,
                currentList.size,
                mediaTypeText
            )
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
        }
    }

    /**
     * isSoldOut is checked first, so it overrides isVideo for every item.
     */
    override fun getItemViewType(position: Int): Int =
        if (isSoldOut) SOLD_OUT_VIEW_TYPE
        else if (getItem(position).isVideo) VIDEO_VIEW_TYPE
        else IMAGE_VIEW_TYPE

    /**
     * Taps are debounced. layoutPosition is read at tap time, so the index matches what is on
     * screen even after the list changes.
     */
    inner class ProductHorizontalViewHolder(itemView: AppCompatImageView) : RecyclerView.ViewHolder(itemView) {
        val imgProduct = itemView

        init {
            this.imgProduct.debounceClick {
                onItemClick.invoke(layoutPosition, urlZoomList)
            }
        }
    }

    /**
     * The sold-out placeholder takes the shared carousel size and shows soldOutBrandImage.
     */
    inner class SoldOutProductViewHolder(binding: PlaceHolderProductDetailImageBinding, linearParams: LinearLayout.LayoutParams) : RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.apply {
                layoutParams = linearParams
                setMargins(NO_MARGIN, NO_MARGIN, NO_MARGIN, NO_MARGIN)
            }

            binding.imgBrand.setImageDrawable(ContextCompat.getDrawable(binding.root.context, soldOutBrandImage))
        }
    }

    fun updateUrlLists(zoomUrls: List<ProductViewPagerItem>) {
        urlZoomList = zoomUrls
    }

    /**
     * Items count as the same when their url matches, so two entries with the same url are treated
     * as one item that moved or changed. Contents are compared by equality.
     */
    private class ProductHorizontalDiffUtil : DiffUtil.ItemCallback<ProductHorizontalItem>() {
        override fun areItemsTheSame(oldItem: ProductHorizontalItem, newItem: ProductHorizontalItem): Boolean {
            return oldItem.url == newItem.url
        }

        override fun areContentsTheSame(oldItem: ProductHorizontalItem, newItem: ProductHorizontalItem): Boolean {
            return oldItem == newItem
        }
    }
}
