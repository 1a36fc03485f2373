/*
 * Shows a product's customer reviews as a list, one card per review, with a "see more" toggle that
 * expands a card to its full text and its sorted property tags. The expanded state of each card is
 * kept in a parallel list of booleans, indexed by adapter position. A click flips that flag and
 * rebinds the card. When bound, each card builds its own nested adapters for properties and images
 * from the review and the adapter's current review properties and product name. Brand styling is
 * applied once per view holder when it is created.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemProductReviewBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Review
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetailProperty
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewProperty
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model.ProductViewPagerItem
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.RelativeDateFormatter
import com.valvirex.common.ui.extensions.getInflater
import com.valvirex.common.ui.extensions.setConditionalVisibility
import com.valvirex.common.utils.extensions.getAppLocale
import com.valvirex.common.utils.extensions.isAccessibilityServiceEnabled

class ProductReviewAdapter(
    private var productName: String = "",
    private val onItemClick: (position: Int, list: List<ProductViewPagerItem>) -> Unit
) : ListAdapter<Review, RecyclerView.ViewHolder>(ProductReviewDiffUtil()) {

    /**
     * Resolved on first access, the first time a view holder is created, and never re-read after
     * that.
     */
    private val currentBrand: Brand by lazy {
        BrandManager.INSTANCE.getCurrentBrand()
    }

    /**
     * Looked up by checkHistogramElement when sorting, and handed to each property adapter. While
     * it is null, no tag counts as a histogram.
     */
    private var reviewProperties: List<ReviewProperty>? = null

    /**
     * Holds one flag per review, matched by adapter position. It is sized from currentList at
     * construction, which starts empty, so updateItemExpandedList must cover the submitted list
     * before binding, or onBindViewHolder indexes past its end.
     */
    private var itemExpanded: MutableList<Boolean> = MutableList(currentList.size) { false }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemProductReviewBinding.inflate(parent.getInflater(), parent, false)
        // Stores the flipped value, then rebinds the card. For example, a collapsed card sends
        // false, so the flag becomes true and the rebind draws the expanded layout.
        val onSeeMoreAction: (Int, isExpanded: Boolean) -> Unit = { position, isExpanded ->
            itemExpanded[position] = !isExpanded
            notifyItemChanged(position)
        }
        return ReviewViewHolder(binding, onSeeMoreAction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only ReviewViewHolder is ever created, so the type check always passes here.
        if (holder is ReviewViewHolder) holder.bind(getItem(position), itemExpanded[position])
    }

    /**
     * Takes effect only for cards bound after this call; cards already on screen keep their
     * property adapters.
     */
    fun setReviewProperties(reviewProperties: List<ReviewProperty>?) {
        this.reviewProperties = reviewProperties
    }

    fun setProductName(name: String) {
        this.productName = name
    }

    fun updateItemExpandedList(newListSize: Int) {
        // Resets every card to collapsed, which also discards any expansion the user had made.
        itemExpanded = MutableList(newListSize) { false }
    }

    fun clear() {
        // Empties the flags along with the list, so the two sizes stay in step.
        itemExpanded = mutableListOf()
        submitList(emptyList())
    }

    // Orders tags without histogram first, then text boxes, then histogram tags.
    private fun getSortedReviewDetailProperties(properties: List<ReviewDetailProperty>): List<ReviewDetailProperty> {
        // Items whose type is neither textbox nor tag are dropped, and each group keeps its input
        // order. For example, tag A (histogram), textbox B, tag C becomes C, B, A.
        val textboxItems = properties.filter { it.type == "textbox" }
        val tagItems = properties.filter { it.type == "tag" }
        val norms = mutableListOf<ReviewDetailProperty>()
        val histograms = mutableListOf<ReviewDetailProperty>()

        tagItems.forEach { item ->
            val key = item.key
            if (key != null && checkHistogramElement(key)) {
                histograms.add(item)
            } else {
                norms.add(item)
            }
        }
        val result: MutableList<ReviewDetailProperty> = ArrayList()
        result.addAll(norms)
        result.addAll(textboxItems)
        result.addAll(histograms)
        return result
    }

    private fun checkHistogramElement(key: String): Boolean {
        // True only when the first property with this key has display type histogram and at least
        // one display value. An unknown key or a null list gives false.
        return reviewProperties?.firstOrNull {
            it.key == key && it.displayType == "histogram"
        }?.displayValues?.isNotEmpty() == true
    }

    inner class ReviewViewHolder(
        private val binding: ItemProductReviewBinding,
        private val onSeeMoreAction: (Int, isExpanded: Boolean) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Called as a function on the created date to produce the time text.
         */
        private val formatter = RelativeDateFormatter(itemView.context)

        init {
            if (currentBrand == Brand.BananaRepublic) {
                applyBRColor()
            }

            if (currentBrand == Brand.BananaRepublic) {
                applyATColor()
            }
        }

        fun bind(review: Review, isExpanded: Boolean) {
            binding.apply {
                // A missing rating shows zero stars, and zero also selects the plural form of the
                // accessible star description.
                val ratingCount = review.metrics?.rating ?: NO_RATING
                txtReviewHeadline.text = review.details?.headline
                ratingReviews.rating = ratingCount.toFloat()
                // Runs after the init styling and replaces the black_30 background tint set there
                // with inactive_color.
                if (BrandManager.INSTANCE.getCurrentBrand() == Brand.BananaRepublic) {
                    ratingReviews.progressBackgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(binding.root.context, R.color.inactive_color)
                    )
                }
                // The star count is exposed as a content description only when an accessibility
                // service is running.
                if (itemView.context.isAccessibilityServiceEnabled()) {
                    txtRatingCountAccessible.contentDescription = itemView.resources.getQuantityString(
                        R.plurals.star, ratingCount, ratingCount
                    )
                    txtRatingCountAccessible.visibility = View.VISIBLE
                }
                txtReviewerName.text = review.details?.nickname
                txtReviewTime.text = review.details?.createdDate?.let {
                    formatter(it)
                }
                txtReviewParagraph.text = review.details?.comments
                txtVerifiedPurchaser.setConditionalVisibility(review.badges?.isVerifiedBuyer)
                // The brand name is capitalised using the app's locale before it is inserted into
                // the string.
                txtStaffReviewer.text = itemView.context.getString(
                    R.string.verified_employee,
                    BrandManager.INSTANCE.getCurrentBrand().brandName.capitalize(getAppLocale())
                )
                txtStaffReviewer.setConditionalVisibility(review.badges?.isStaffReviewer)

                if (isExpanded) {
                    txtSeeMore.text = txtSeeMore.context.getString(R.string.see_less)
                    txtSeeMore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_up_black,
                        0
                    )
                    // The paragraph is uncapped so the whole comment shows when the card is
                    // expanded.
                    txtReviewParagraph.maxLines = Int.MAX_VALUE
                    rvReviewProperty.visibility = View.GONE
                    review.details?.properties?.let { properties ->
                        if (properties.isNotEmpty()) {
                            // A new property adapter is built on every bind, using the properties
                            // sorted by getSortedReviewDetailProperties.
                            val propertiesAdapter = ProductReviewPropertyAdapter(reviewProperties)
                            propertiesAdapter.submitList(
                                getSortedReviewDetailProperties(
                                    properties
                                )
                            )
                            rvReviewProperty.adapter = propertiesAdapter
                            rvReviewProperty.visibility = View.VISIBLE
                        }
                    }
                } else {
                    txtSeeMore.text = txtSeeMore.context.getString(R.string.see_more)
                    txtSeeMore.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_arrow_down,
                        0
                    )
                    // Collapsed cards show at most seven lines of the comment.
                    txtReviewParagraph.maxLines = MAX_LINES_FOR_SEE_MORE
                    // Deferred until after layout, because before that the paragraph's layout is
                    // null and hasEllipsis would report no truncation. The toggle appears if the
                    // text was cut off or there are hidden properties to reveal.
                    txtReviewParagraph.post {
                        txtSeeMore.setConditionalVisibility(
                            txtReviewParagraph.hasEllipsis() ||
                                (review.details?.properties?.isNotEmpty() == true)
                        )
                    }
                    rvReviewProperty.visibility = View.GONE
                }
                (review.media ?: emptyList()).let { media ->
                    if (media.isNotEmpty()) {
                        // Media entries without a uri are skipped. If every uri is null, the image
                        // list stays visible but shows no images.
                        val reviewImageUrlList = media.mapNotNull { it.uri }
                        val reviewImagesAdapter =
                            ReviewImagesAdapter(onItemClick, productName).apply {
                                submitList(reviewImageUrlList)
                            }
                        rvReviewImages.adapter = reviewImagesAdapter
                        rvReviewImages.visibility = View.VISIBLE
                    } else {
                        rvReviewImages.visibility = View.GONE
                    }
                }

                txtSeeMore.setOnClickListener {
                    // Sends the expanded state captured at this bind, so each click toggles
                    // relative to what is drawn.
                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        onSeeMoreAction(position, isExpanded)
                    }
                }
            }
        }

        private fun TextView.hasEllipsis(): Boolean {
            layout.also {
                // Checks only the last visible line, which is where truncation at maxLines shows
                // its ellipsis. A view that has not been laid out yet counts as not ellipsized.
                return (it != null) && (it.getEllipsisCount(it.lineCount - 1) > 0)
            }
        }

        /**
         * Applies brand text styles, black verified icons and black rating tints. It runs once in
         * init, so later binds keep these styles unless they set the same attributes again.
         */
        private fun applyBRColor() {
            binding.apply {
                txtReviewHeadline.setTextAppearance(R.style.ProductReviews_TextAppearance_Reviews_Headline_BR)
                txtReviewerName.setTextAppearance(R.style.ProductDetail_UserInfo_BR)
                txtReviewTime.setTextAppearance(R.style.ProductDetail_UserInfo_BR)
                ratingReviews.progressBackgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(ratingReviews.context, R.color.black_30)
                )
                ratingReviews.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(ratingReviews.context, R.color.black_100)
                )
                txtVerifiedPurchaser.setTextAppearance(R.style.ProductDetail_Comment_BR)
                txtVerifiedPurchaser.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_verified_black, 0, 0, 0
                )
                txtStaffReviewer.setTextAppearance(R.style.ProductDetail_Comment_BR)
                txtStaffReviewer.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_verified_black, 0, 0, 0
                )
                txtReviewParagraph.setTextAppearance(R.style.ProductDetail_Comment_BR)
                txtSeeMore.setTextAppearance(R.style.ProductDetail_Review_See_More_BR)
            }
        }

        private fun applyATColor() {
            binding.apply {
                txtSeeMore.setTextAppearance(R.style.ProductDetail_Review_See_More_BR)
            }
        }
    }

    private class ProductReviewDiffUtil : DiffUtil.ItemCallback<Review>() {
        override fun areItemsTheSame(oldItem: Review, newItem: Review): Boolean {
            // Reviews are matched by reviewId, so a changed review with the same id is updated in
            // place rather than removed and re-added.
            return oldItem.reviewId == newItem.reviewId
        }

        override fun areContentsTheSame(oldItem: Review, newItem: Review): Boolean {
            // Contents are compared with Review's equals. When it reports a change, the card is
            // rebound.
            return oldItem == newItem
        }
    }

    companion object {
        /**
         * The line cap for collapsed cards.
         */
        private const val MAX_LINES_FOR_SEE_MORE = 7
        /**
         * The rating used when a review has no metrics or no rating.
         */
        private const val NO_RATING = 0
    }
}
