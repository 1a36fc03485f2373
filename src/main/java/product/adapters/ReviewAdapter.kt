/*
 * Lists product reviews, with each row showing headline, star rating, reviewer, relative time,
 * badges, comment text, a collapsible list of review properties and a strip of review photos.
 * Expansion is kept per position in expandedStates, outside the rows: tapping the see-more text
 * flips that position's flag and rebinds the row. The rebound row then shows either the full text
 * with sorted properties or a seven-line comment. initExpandedStates has to size that list to the
 * review count before rows bind, because binding reads it by position. Review properties and the
 * product name are set on the adapter and passed into the nested adapters that each row creates
 * when bound.
 */
package product.adapters

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.isAccessibilityEnabled
import app.ext.usLocale
import app.ui.common2.BrandConfig
import app.ui.common2.RelativeTimeFormatter
import app.ui.extensions2.inflater
import app.ui.extensions2.setVisibilityIf
import com.valvirex.velmedex.databinding.ItemProductReviewBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Review
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetailProperty
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewProperty
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.mobile.bananarepublic.R

class ReviewAdapter(
   private var productName : String = "",
   private val onItemClick : (Int, List<ProductViewPagerItem>) -> Unit
) : ListAdapter<Review, RecyclerView.ViewHolder>(ReviewDiffCallback()) {

    /**
     * Read once on first use, and the row init blocks style each new row by this value.
     */
    private val brand by lazy { BrandConfig.instance.brand }
    /**
     * Sized from currentList at construction, when the list is still empty; initExpandedStates
     * replaces it with one false flag per review.
     */
    private var expandedStates = MutableList(currentList.size) {false }
    /**
     * Definitions matched by key in hasHistogram; while this is null, no property counts as a
     * histogram.
     */
    private var reviewProperties : List<ReviewProperty>?= null

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is ReviewViewHolder -> {
                holder.bind(getItem(position), expandedStates[position])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):RecyclerView.ViewHolder {
        val binding = ItemProductReviewBinding.inflate(parent.inflater, parent, false)
        // The row passes back the state it was bound with, so the stored flag becomes its opposite
        // and the row is rebound to show it.
        return ReviewViewHolder(binding) { position, expanded ->
            expandedStates[position] = !expanded
            notifyItemChanged(position)
        }
    }

    inner class ReviewViewHolder(
        private val binding: ItemProductReviewBinding,
        private val onSeeMoreAction: (Int, Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        private val dateFormatter = RelativeTimeFormatter(itemView.context)

        /**
         * Brand styling is applied once per created row, not on each bind.
         */
        init {
            if (brand == Brand.BananaRepublic) {
                applyBrandStyles()
            }
            if (brand == Brand.BananaRepublic) {
                applySeeMoreStyle()
            }
        }

        private fun applySeeMoreStyle() {
            binding.txtSeeMore.setTextAppearance(R.style.ProductDetail_Review_See_More_BR)
        }

        private fun applyBrandStyles() {
            binding.apply {
                txtReviewHeadline.setTextAppearance(R.style.ProductReviews_TextAppearance_Reviews_Headline_BR)
                txtReviewerName.setTextAppearance(R.style.ProductDetail_UserInfo_BR)
                txtReviewTime.setTextAppearance(R.style.ProductDetail_UserInfo_BR)

                // Star track color; bind overwrites this background tint with a different color
                // for this brand each time a row is bound.
                val secondaryColor = ColorStateList
                    .valueOf(ContextCompat.getColor(ratingReviews.context,
                        R.color.black_30))
                ratingReviews.progressBackgroundTintList = secondaryColor
                val primaryColor = ColorStateList
                    .valueOf(ContextCompat.getColor(ratingReviews.context,
                        com.paypal.pyplcheckout.R.color.black_100))
                ratingReviews.progressTintList = primaryColor

                txtVerifiedPurchaser.setTextAppearance(R.style.ProductDetail_Comment_BR)
                txtVerifiedPurchaser.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verified_black, 0,
                    0, 0)

                txtStaffReviewer.setTextAppearance(R.style.ProductDetail_Comment_BR)
                txtStaffReviewer.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_verified_black, 0,
                    0, 0)

                txtReviewParagraph.setTextAppearance(R.style.ProductDetail_Comment_BR)
                txtSeeMore.setTextAppearance(R.style.ProductDetail_Review_See_More_BR)
            }
        }

        fun bind(review: Review, isExpanded: Boolean) {

            // A missing rating shows as zero stars and uses 0 as the plural quantity.
            val rating = review.metrics?.rating ?: 0

            binding.txtReviewHeadline.text = review.details?.headline

            binding.ratingReviews.rating = rating.toFloat()

            if (BrandConfig.instance.brand == Brand.BananaRepublic) {
                binding.ratingReviews.progressBackgroundTintList =
                    ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.inactive_color)
                    )
            }

            // The count text is only made visible when accessibility is on, so screen readers
            // announce the star count.
            if (itemView.context.isAccessibilityEnabled()) {
                binding.txtRatingCountAccessible.contentDescription = itemView.resources
                    .getQuantityString(R.plurals.star, rating, rating)
                binding.txtRatingCountAccessible.visibility = View.VISIBLE
            }

            binding.txtReviewerName.text = review.details?.nickname

            // createdDate is converted to a Long for the relative-time formatter; a missing date
            // sets the text to null.
            binding.txtReviewTime.text = review.details?.createdDate?.let {
                dateFormatter.formatElapsed(it.toLong())
            }

            binding.txtReviewParagraph.text = review.details?.comments
            binding.txtVerifiedPurchaser.setVisibilityIf(review.badges?.isVerifiedBuyer)

            binding.txtStaffReviewer.text = itemView.context.getString(
                R.string.verified_employee,
                BrandConfig.instance.brand.brandName.uppercase(usLocale())
            )
            binding.txtStaffReviewer.setVisibilityIf(review.badges?.isStaffReviewer)

            // Expanded rows show the whole comment and, when the review has properties, a freshly
            // built property list in sorted order.
            if (isExpanded) {
                binding.txtSeeMore.text = binding.txtSeeMore.context.getString(R.string.see_less)
                binding.txtSeeMore.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_up_black, 0
                )
                binding.txtReviewParagraph.maxLines = Integer.MAX_VALUE // Show full text if expanded
                // Hidden first so that a review without properties does not keep a list left over
                // from a recycled row.
                binding.rvReviewProperty.visibility = View.GONE

                review.details?.properties?.let { details ->
                    if(details.isNotEmpty()){
                        binding.rvReviewProperty.adapter = ReviewDetailAdapter(reviewProperties).apply {
                            submitList(sortDetails(details))
                        }
                        binding.rvReviewProperty.visibility = View.VISIBLE
                    }
                }


            } else {
                binding.txtSeeMore.text = binding.txtSeeMore.context.getString(R.string.see_more)
                binding.txtSeeMore.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, R.drawable.ic_arrow_down, 0
                )
                binding.txtReviewParagraph.maxLines = 7 // Collapse to 7 lines by default
                // Ellipsis is only known after the TextView has been laid out with the seven-line
                // limit, so the check runs on a posted message.
                binding.txtReviewParagraph.post {
                    updateSeeMoreVisibility(binding, review)
                }
                binding.rvReviewProperty.visibility = View.GONE
            }

            val imageItems = review.media.orEmpty()
            if (imageItems.isNotEmpty()) {
                // Media entries without a URI are dropped, and a new image adapter is built on
                // every bind.
                val photoList = imageItems.mapNotNull { it.uri }
                val adapter = ProductImageAdapter2 (onItemClick = onItemClick, productName = productName)
                adapter.submitList(photoList)
                binding.rvReviewImages.adapter = adapter
                binding.rvReviewImages.visibility = View.VISIBLE
            } else {
                binding.rvReviewImages.visibility = View.GONE
            }

            // The listener captures this bind's isExpanded, which the adapter callback inverts;
            // the NO_POSITION check skips rows that are removed or not yet placed.
            binding.txtSeeMore.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onSeeMoreAction(position, isExpanded)
                }
            }
        }

        private fun updateSeeMoreVisibility(binding: ItemProductReviewBinding, review: Review) {
            // See more stays visible when the collapsed text is cut off or when there are
            // properties to reveal, even if the comment fits.
            val shouldShowSeeMore = binding.txtReviewParagraph.isTextEllipsized() ||
                    review.details?.properties?.isNotEmpty() == true
            binding.txtSeeMore.setVisibilityIf(shouldShowSeeMore)
        }

        private fun TextView.isTextEllipsized(): Boolean {
            // Without a layout, the text is treated as not cut; otherwise only the last line's
            // ellipsis count is checked.
            val layout = layout ?: return false
            return layout.getEllipsisCount(layout.lineCount - 1) > 0
        }
    }

    private class ReviewDiffCallback : DiffUtil.ItemCallback<Review>() {
        /**
         * Reviews are matched by reviewId, and their contents are compared with equals on the
         * whole Review.
         */
        override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean {
            return oldItem.reviewId == newItem.reviewId
        }

        override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean {
            return oldItem == newItem
        }
    }

    fun initExpandedStates(sizeOfItems: Int) {
        expandedStates = MutableList(sizeOfItems) { false }
    }

    /**
     * Leaves no flags, so initExpandedStates must run again before rows are bound.
     */
    fun resetExpandedStates() {
        expandedStates = arrayListOf()
    }

    /**
     * Read when a row builds its image adapter, so only rows bound after this call get the new
     * name.
     */
    fun setProductName(name: String) {
        productName = name
    }

    /**
     * Like the product name, this reaches only property lists built on later binds, and it also
     * affects sorting through hasHistogram.
     */
    fun setReviewProperties(reviewProperties: List<ReviewProperty>?) {
        this.reviewProperties = reviewProperties
    }

    /**
     * Orders properties as plain tags, then text boxes, then histogram tags, keeping input order
     * within each group; any other type is dropped. Example: [textbox A, tag B with histogram, tag
     * C] becomes [C, A, B].
     */
    private fun sortDetails(reviews: List<ReviewDetailProperty>): List<ReviewDetailProperty> {
        val textboxTypes = reviews.filter { it.type == "textbox" }
        val tagTypes = reviews.filter { it.type == "tag" }

        val tagHistogram = mutableListOf<ReviewDetailProperty>()
        val tagStandard = mutableListOf<ReviewDetailProperty>()

        tagTypes.forEach { review ->
            if (review.key?.let { hasHistogram(it) } == true) {
                tagHistogram.add(review)
            } else {
                tagStandard.add(review)
            }
        }

        return mutableListOf<ReviewDetailProperty>().apply {
            addAll(tagStandard)
            addAll(textboxTypes)
            addAll(tagHistogram)
        }
    }

    /**
     * True only when a definition with the same key has display type histogram and at least one
     * display value.
     */
    private fun hasHistogram(key: String): Boolean {
        return reviewProperties?.find { it.key == key && it.displayType == "histogram" }
            ?.displayValues?.isNotEmpty() ?: false
    }

    companion object
}
