/*
 * Shows a review field's value as the reviewer's name row in a RecyclerView list. bind stores the
 * field, sets the text and then applies the brand color; brands other than BananaRepublic keep
 * whatever color the layout or an earlier bind left.
 */
package app.review.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessNameBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.paypal.pyplcheckout.R

/**
 * This class holds the Write a Review 'name' components.
 *
 * @property binding - An instance of `ItemWriteReviewSuccessNameBinding`.
 */
internal class WriteReviewNameViewHolder(
    private val binding: ItemWriteReviewSuccessNameBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var item: WriteReviewField? = null

    private fun applyBrandTextColor() {
        when (BrandConfig.getInstance().brand) {
            Brand.BananaRepublic -> {
                binding.name.setTextColor(ContextCompat.getColor(binding.name.context, R.color.black_100))
            }
            else -> {}
        }
    }

    fun bind(item: WriteReviewField) {
        this.item = item
        // A value that is not a String, or is null, becomes an empty name rather than its toString
        // form.
        binding.name.text = item.value as? String ?: ""
        applyBrandTextColor()
    }
}
