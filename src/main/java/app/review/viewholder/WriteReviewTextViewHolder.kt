/*
 * Renders one review field as a single styled line: a bold label followed by its answer, both in
 * the same brand color. bind takes the answer from the first entry of values for collection fields
 * and from value otherwise, then builds one span for the TextView.
 */
package app.review.viewholder

import android.text.SpannableStringBuilder
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.text.bold
import androidx.core.text.color
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessTextWithLabelBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.WriteReviewField
import com.paypal.pyplcheckout.R

/**
 * This class holds the Write a Review 'text' components.
 *
 * @property binding - An instance of `ItemWriteReviewSuccessTextWithLabelBinding`.
 */
internal class WriteReviewTextViewHolder(
    private val binding: ItemWriteReviewSuccessTextWithLabelBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var item: WriteReviewField? = null

    @ColorInt
    private fun getLabelColor(): Int {
        // Both branches resolve black_100 and differ only in which view's context is used.
        return when (BrandConfig.getInstance().brand) {
            Brand.BananaRepublic -> {
                ContextCompat.getColor(binding.value.context, R.color.black_100)
            }
            else -> ContextCompat.getColor(binding.label.context, R.color.black_100)
        }
    }

    fun bind(item: WriteReviewField) {
        this.item = item
        val label = "${item.label}: "
        val isCollection = item.fieldType == "collection"
        val value = when (isCollection) {
            // Only the first collection entry is shown; an empty values list throws
            // IndexOutOfBoundsException here, while a null list gives empty text.
            true -> item.values?.get(0)?.value ?: ""
            else -> (item.value as? String) ?: ""
        }
        // E.g. label Fit and value True to size give "Fit: True to size" with only "Fit: " in
        // bold.
        binding.value.text = SpannableStringBuilder().bold {
            color(getLabelColor()) { append(label) }
        }.color(getLabelColor()) { append(value) }
    }
}
