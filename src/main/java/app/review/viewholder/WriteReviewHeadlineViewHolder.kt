/*
 * Shows a review field's value as a read-only headline row in a RecyclerView list. Each bind call
 * stores the field, writes the text and then applies the brand text color, so the color step runs
 * again on every rebind of a recycled holder.
 */
package app.review.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessHeadlineBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.paypal.pyplcheckout.R

/**
 * This class holds the Write a Review 'headline' components.
 *
 * @property binding - An instance of `ItemWriteReviewSuccessHeadlineBinding`.
 */
internal class WriteReviewHeadlineViewHolder(
    private val binding: ItemWriteReviewSuccessHeadlineBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var item: WriteReviewField? = null

    private fun applyBrandTextColor() {
        when (BrandConfig.getInstance().brand) {
            Brand.BananaRepublic -> {
                binding.headline.setTextColor(ContextCompat.getColor(binding.headline.context, R.color.black_100))
            }
            else -> {}
        }
    }

    fun bind(item: WriteReviewField) {
        this.item = item
        // Only a String value is shown; a null value or any other type, such as a number, gives
        // empty text.
        binding.headline.text = item.value as? String ?: ""
        applyBrandTextColor()
    }
}
