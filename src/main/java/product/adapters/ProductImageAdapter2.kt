package product.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ui.extensions2.inflateLayout
import com.bumptech.glide.Glide
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.mobile.bananarepublic.R
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * productName is used as the accessibility description of every image.
 */
class ProductImageAdapter2(
    private val onItemClick: (Int, List<ProductViewPagerItem>) -> Unit,
    private val productName: String,
) : ListAdapter<String, RecyclerView.ViewHolder>(ImageDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflateLayout(R.layout.item_image_mini)
        return ImageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ImageViewHolder rows are bound; any other holder is left as it is.
        if (holder is ImageViewHolder) {
            val item = getItem(position)
            holder.bindImage(item)
        }
    }

    /**
     * An inner class, so it can reach the adapter's onItemClick, currentList and productName.
     */
    inner class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.review_image)

        init {
            // The listener is set once per holder, so adapterPosition and currentList are read at
            // tap time rather than at bind time.
            itemView.setDebouncedClickListener {
                onItemClick(
                    adapterPosition,
                    currentList.map { ProductViewPagerItem("https:/$it") },
                )
            }
        }

        /**
         * Crossfades the image in and scales it to fit inside the view.
         */
        fun bindImage(url: String) {
            imageView.contentDescription = productName
            Glide
                .with(imageView)
                .load("https:/$url")
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(imageView)
        }
    }

    /**
     * A path is both the identity and the whole content of an item, so both checks compare the
     * strings.
     */
    private class ImageDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }

    companion object {
    }
}
