/*
 * Shows a review field's value as a fixed star rating in a RecyclerView row. bind stores the
 * field, converts the value to a float through its string form, locks the bar against touch and
 * then tints it for BananaRepublic.
 */
package app.review.viewholder

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessRatingBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.valvirex.mobile.bananarepublic.R

/**
 * This class holds the Write a Review 'rating' components.
 *
 * @property binding - An instance of `ItemWriteReviewSuccessRatingBinding`.
 */
internal class WriteReviewRatingViewHolder(
    private val binding: ItemWriteReviewSuccessRatingBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var item: WriteReviewField? = null

    private fun applyBrandProgressColors() {
        when (BrandConfig.getInstance().brand) {
            Brand.BananaRepublic -> {
                // The unfilled track gets the lighter black_30 tint, and the filled stars get
                // black_100 below.
                binding.rating.progressBackgroundTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.rating.context, R.color.black_30)
                )
                binding.rating.progressTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(binding.rating.context, com.paypal.pyplcheckout.R.color.black_100)
                )
            }
            else -> {}
        }
    }

    fun bind(item: WriteReviewField) {
        this.item = item
        // Any value type goes through toString, e.g. Int 4 gives 4.0 and "4.5" gives 4.5; a null
        // or non-numeric value throws NumberFormatException.
        binding.rating.rating = item.value.toString().toFloat()
        // Indicator mode makes the bar display-only, so taps cannot change the shown rating.
        binding.rating.setIsIndicator(true)
        applyBrandProgressColors()
    }
}
