/*
 * Displays a submitted review comment as plain text. It shows the field value when that is a
 * String, and an empty string otherwise, for example when the value is null or of another type.
 * The text colour changes only for one brand; the others keep the layout's colour.
 */
package app.review.viewholder

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessCommentBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.paypal.pyplcheckout.R
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

class ReviewCommentViewHolder(
    private val binding: ItemWriteReviewSuccessCommentBinding,
) : RecyclerView.ViewHolder(binding.root) {

    private var reviewField: WriteReviewField? = null

    fun bind(item: WriteReviewField) {
        this.reviewField = item
        binding.apply {
            comment.text = item.value as? String ?: ""
            applyBrandTint()
        }
    }

    /**
     * Reads the configured brand on every bind and, only for the matching brand, sets the comment
     * text to a fixed colour resource.
     */
    private fun applyBrandTint() {
        val currentBrand = BrandConfig.getInstance().brand
        if (currentBrand == Brand.BananaRepublic) {
            binding.comment.setTextColor(
                ContextCompat.getColor(
                    binding.comment.context,
                    R.color.black_100
                )
            )
        }
    }
}
