/*
 * Renders one answered review attribute as a single line, "Label: value". The label part is bold,
 * and both parts are colored black_color through spans on a SpannableStringBuilder. After the text
 * is set, brand checks restyle the label and value views. Brand.Athleta applies its title and
 * value text appearances, and Brand.BananaRepublic sets both text colors from
 * com.paypal.pyplcheckout resources.
 */
package app.pdp.options

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ItemWriteReviewSuccessTextWithLabelBinding
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.ReviewDetailProperty
import com.valvirex.mobile.bananarepublic.R

class ReviewSuccessViewHolder(
    private val binding: ItemWriteReviewSuccessTextWithLabelBinding
) : RecyclerView.ViewHolder(binding.root) {

    private var reviewProperty: ReviewDetailProperty? = null


    @SuppressLint("SetTextI18n")
    fun bind(
        reviewDetailProperty: ReviewDetailProperty
    ) {
        this.reviewProperty = reviewDetailProperty

        val label = "${reviewDetailProperty.label}: "
        // Only the first value is shown; with no value the line ends after the colon and space.
        val value = reviewDetailProperty.value?.getOrNull(0) ?: ""

        with(binding.value) {
            val ss = SpannableStringBuilder()
            val bsIssuesSpan = StyleSpan(Typeface.BOLD)
            // Both start offsets are 0 because the builder is still empty, so bold and color cover
            // exactly the label; for example, "Fit: " spans 0 to 5.
            val boldStart = ss.length
            val labelColorSpan = ForegroundColorSpan(
                binding.value.context.getColor(
                    R.color.black_color
                )
            )
            val labelStart = ss.length
            ss.append(label)
            // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at a span's end does not join it, so
            // the value appended next is not bolded.
            ss.setSpan(labelColorSpan, labelStart, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            ss.setSpan(bsIssuesSpan, boldStart, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            val valueColorSpan = ForegroundColorSpan(
                binding.value.context.getColor(
                    R.color.black_color
                )
            )
            // For the value "Runs small" after "Fit: ", this span covers 5 to 15.
            val valueStart = ss.length
            ss.append(value)
            ss.setSpan(valueColorSpan, valueStart, ss.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text = ss
        }

        // These brand checks run after the text is set; text appearance and text color change the
        // view's base style, while the spans still apply over their own ranges.
        if (BrandConfig.config.brand == Brand.Athleta) {
            with(binding.label) {
                setTextAppearance(R.style.ProductDetail_Write_Review_Text_Title)
            }
            with(binding.value) {
                setTextAppearance(R.style.ProductDetail_Write_Review_Text_Value)
            }
        }

        if (BrandConfig.config.brand == Brand.BananaRepublic) {
            with(binding.label) {
                setTextColor(ContextCompat.getColor(context, com.paypal.pyplcheckout.R.color.black_100))
            }
            with(binding.value) {
                setTextColor(ContextCompat.getColor(context, com.paypal.pyplcheckout.R.color.black_100))
            }

        }

    }


}
