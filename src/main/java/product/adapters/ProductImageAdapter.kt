/*
 * Builds a product media carousel that shows images or videos, or a brand placeholder in every row
 * when the product is sold out. Each row is sized from the screen width with a fixed height ratio,
 * images are loaded with Glide at bind time, and video holders are built by ProductHorizontalItem
 * with the click and error callbacks. Taps pass the position and zoomUrls to onItemClick, and
 * image and video rows get a spoken position label.
 */
package product.adapters

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ext.setMarginsDp
import app.productcarousel.ProductHorizontalItem
import com.bumptech.glide.Glide
import com.valvirex.velmedex.databinding.PlaceHolderProductDetailImageBinding
import com.valvirex.velmedex.libraries.videoplayer.ui.MediaPlayerWrapper
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.mobile.bananarepublic.R
import android.view.View

private const val VT_IMAGE = 0
private const val VT_VIDEO = 1
private const val VT_SOLD_OUT = 2

class ProductImageAdapter(
    private val isSoldOut: Boolean,
    private val soldOutBrandImage: Int,
    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit,
    private val onVideoError: (Int, Int, String, MediaPlayerWrapper.State) -> Unit
) : ListAdapter<ProductHorizontalItem, RecyclerView.ViewHolder>(ProductImageDiffCallback()) {
    private var leaveWidth: Int = 0
    /**
     * Read once from system resources when the adapter is built; every row takes this width.
     */
    private val screenWidth = Resources.getSystem().displayMetrics.widthPixels

    /**
     * Image holders read this at tap time, while video holders get the list current at their
     * creation, so a later change reaches only image rows and newer video rows.
     */
    var zoomUrls: List<ProductViewPagerItem> = emptyList()

    /**
     * The sold-out flag is checked first, so when set every row is a placeholder whatever its item
     * holds.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isSoldOut -> VT_SOLD_OUT
            getItem(position).isVideo -> VT_VIDEO
            else -> VT_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        if (leaveWidth == 0) {
            leaveWidth = context.resources.getDimension(R.dimen.product_detail_leave_width).toInt()
        }

        val linearParams = run {
            val widthInPx = screenWidth
            // Height is width times 1.335, truncated: a 1080 px wide screen gives rows of 1080 by
            // 1441 px.
            val heightInPx = (widthInPx * 1.335).toInt()
            LinearLayout.LayoutParams(widthInPx, heightInPx)
        }

        return when (viewType) {
            VT_SOLD_OUT -> PlaceholderViewHolder(
                PlaceHolderProductDetailImageBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    )
                ), linearParams
            )
            VT_IMAGE -> {
                val v = AppCompatImageView(context).apply {
                    layoutParams = linearParams
                    setMarginsDp(
                        start = 0,
                        top = 0,
                        end = 0,
                        bottom = 0
                    )
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    adjustViewBounds = true
                }
                ImageViewHolder(v)
            }

            else -> ProductHorizontalItem.createVideoViewHolder(
               parent =  parent,
                linearParams =  linearParams,
                zoomUrls = zoomUrls,
                onItemClick = onItemClick,
                onVideoError = onVideoError
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholders need no data, and they also get no position label since this returns before
        // it is set.
        if (holder.itemViewType == VT_SOLD_OUT) return

        if (holder.itemViewType == VT_IMAGE) {
            holder as ImageViewHolder
            Glide.with(holder.itemView.context)
                .load(getItem(position).url)
                .n()
                .into(holder.imageView)
        }

        val itemView: View = holder.itemView
        val assetTypeContentDescription: Int = if(holder.itemViewType==VT_IMAGE) R.string.text_acessibility_mime_type_image else  R.string.text_acessibility_mime_type_video
        val imageTypeText: String = itemView.resources.getString(assetTypeContentDescription)
        // Position is one-based: the first of five items is announced with 1 and 5 plus the image
        // or video word.
        itemView.contentDescription = "${itemView.resources.getString( R.string.text_pdp_carousel_element, position+1,currentList.size,imageTypeText)}"
        itemView.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO

    }

    inner class ImageViewHolder(val imageView: AppCompatImageView) : RecyclerView.ViewHolder(imageView) {
        init {
            imageView.setDebouncedClickListener {
                // layoutPosition is read at tap time, so the index reflects where the row
                // currently sits.
                onItemClick(layoutPosition, zoomUrls)
            }
        }
    }

    inner class PlaceholderViewHolder(
        binding: PlaceHolderProductDetailImageBinding, linearParams: LinearLayout.LayoutParams
    ) : RecyclerView.ViewHolder(binding.root) {
        init {
            // Takes the same row size as image rows and shows the sold-out brand drawable from the
            // resource id given to the adapter.
            itemView.layoutParams = linearParams
            itemView.setMarginsDp(0, 0, 0, 0)
            binding.imgBrand.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context, soldOutBrandImage
                )
            )
        }
    }

    private class ProductImageDiffCallback : DiffUtil.ItemCallback<ProductHorizontalItem>() {
        /**
         * Items with the same url are the same item; equals then decides whether the row rebinds.
         */
        override fun areItemsTheSame(
            oldItem: ProductHorizontalItem,
            newItem: ProductHorizontalItem
        ): Boolean = oldItem.url == newItem.url

        override fun areContentsTheSame(
            oldItem: ProductHorizontalItem,
            newItem: ProductHorizontalItem
        ): Boolean = oldItem == newItem
    }
}
