/*
 * Binds a recommended item: it starts the shimmer, loads the image from a fixed host followed by
 * the item's imageURL path, and sets the product name as HTML text. Clicks pass
 * bindingAdapterPosition to onItemClick. That value is RecyclerView.NO_POSITION (-1) when the
 * holder has no adapter position at click time.
 */
package app.product.viewholder

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ext.showView
import app.ui.extensions.loadImage
import app.ui.extensions2.setHtmlText
import com.facebook.shimmer.ShimmerFrameLayout
import com.valvirex.velmedex.databinding.ViewHolderFeaturedRenneMexDarkBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Item

class RecommendationViewHolder(
    binding: ViewHolderFeaturedRenneMexDarkBinding,
    private val onItemClick: (Int) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    private val imageView: ImageView = binding.productImage
    private val textView: TextView = binding.productText
    private val shimmerView: ShimmerFrameLayout = binding.shimmerImage

    init {
        itemView.setDebouncedClickListener {
            onItemClick(bindingAdapterPosition)
        }
    }

    fun bind(recommendedItem: Item) {
        shimmerView.showView()
        shimmerView.startShimmer()
        imageView.loadImage(
            "https://www.store.example${recommendedItem.imageURL}",
            shimmerView
        )
        textView.setHtmlText(recommendedItem.productName)
    }
}
