/*
 * Fills the reviews section of an in-store product detail list with a star-count breakdown,
 * average rating, review count and an accessibility description. Each bind creates a new breakdown
 * adapter and fills the bars only when histogram data is available.
 */
package drarelor

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemInStoreProductDetailRatingbarBinding
import com.valvirex.velmedex.presentation.home.browse.shop.drarelor.adapter.model.InStoreProductDetailItem
import com.valvirex.mobile.bananarepublic.R
import ek0.s
import product.adapters.RatingBreakdownAdapter

class ProductRatingViewHolder(private val binding: ItemInStoreProductDetailRatingbarBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bindRatingInfo(ratingInfoItem: InStoreProductDetailItem.InStoreProductDetailRatingInfo) {
        // A new adapter on each bind keeps a reused holder from showing bars left over from an
        // earlier product.
        val ratingBreakdownAdapter = RatingBreakdownAdapter(0)
        binding.ratingBarsRecycler.adapter = ratingBreakdownAdapter

        val ratingHistogramItems: List<Int>? = ratingInfoItem.ratingHistogramItems
        val totalCount: Int? = ratingInfoItem.ratings
        // A histogram that is null or empty, or a missing ratings total, leaves the bars list
        // empty while the summary below is still filled.
        if (!ratingHistogramItems.isNullOrEmpty() && totalCount != null) {
            ratingBreakdownAdapter.setTotalCount(totalCount)
            // The total count is set before the list is submitted.
            ratingBreakdownAdapter.submitList(s.S(ratingHistogramItems))
        }

        binding.reviewTitleText.text = binding.root.context.getString(R.string.reviews)
        // The average rating is shown as its plain toString form, with no rounding or formatting.
        binding.overallRatingLayout.textAverageRating.text = ratingInfoItem.avgRating.toString()
        binding.overallRatingLayout.textReviewCount.text = binding.root.context.getString(
            R.string.review_count_parenthesis,
            ratingInfoItem.totalReviews.toString()
        )
        binding.overallRatingLayout.ratingBar.rating = ratingInfoItem.avgRating
        // The description passes avgRating and totalReviews as raw values to the format string,
        // while the visible review count text uses toString.
        binding.overallRatingLayout.root.contentDescription = binding.root.context.getString(
            R.string.text_product_reviews_accessibility_overall_rating,
            ratingInfoItem.avgRating,
            ratingInfoItem.totalReviews
        )
    }
}
