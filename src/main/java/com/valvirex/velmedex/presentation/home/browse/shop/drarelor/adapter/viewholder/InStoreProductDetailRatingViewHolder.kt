/*
 * Binds the reviews section of the in-store product detail list: a histogram of rating bars plus
 * an overall rating line. A new bars adapter is attached on every bind and is filled only when
 * histogram data and a ratings total are both present. The average and the review count feed the
 * text, the star bar and an accessibility description.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailRatingbarBinding
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.adapter.ProductRatingBarsAdapter
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem

/**
 * Initial count given to the bars adapter. It is replaced through `updateTotalCount` when a
 * ratings total is available.
 */
private const val NO_COUNT = 0

class InStoreProductDetailRatingViewHolder(
    private val binding: ItemInStoreProductDetailRatingbarBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(ratingInfoItem: InStoreProductDetailItem.InStoreProductDetailRatingInfo) {
        val barsAdapter = ProductRatingBarsAdapter(NO_COUNT)
        binding.recyclerRatingBars.adapter = barsAdapter

        // A null or empty histogram, or a null `ratings`, leaves the adapter empty and the bars
        // blank.
        ratingInfoItem.ratingHistogramItems?.let { ratingHistogramItemsList ->
            if (ratingHistogramItemsList.isNotEmpty() && ratingInfoItem.ratings != null) {
                barsAdapter.updateTotalCount(ratingInfoItem.ratings)
                // The list is submitted in reverse order.
                barsAdapter.submitList(ratingHistogramItemsList.asReversed())
            }
        }

        binding.textReviewTitle.text = binding.root.context.getString(R.string.reviews)

        binding.layoutOverallRating.txtOverallProductRating.text =
            ratingInfoItem.avgRating.toString()
        binding.layoutOverallRating.txtProductRatingCount.text =
            binding.root.context.getString(
                R.string.review_count_parenthesis,
                ratingInfoItem.totalReviews.toString()
            )
        binding.layoutOverallRating.ratingbarProductOverall.rating =
            ratingInfoItem.avgRating
        // The average and the review count are spoken as one description on the overall rating
        // layout.
        binding.layoutOverallRating.root.contentDescription = binding.root.context.getString(
            R.string.text_product_reviews_accessibility_overall_rating,
            ratingInfoItem.avgRating,
            ratingInfoItem.totalReviews
        )
    }
}
