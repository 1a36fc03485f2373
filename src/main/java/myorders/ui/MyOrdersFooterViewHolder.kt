/*
 * Holds the footer row of the orders list: construction applies a brand-specific text size once,
 * and setSpannableText later puts styled text with tappable links into the footer view.
 */
package myorders.ui

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemMyOrdersFooterBinding
import com.valvirex.mobile.bananarepublic.R
import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

class MyOrdersFooterViewHolder(private val binding: ItemMyOrdersFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
        applyBrandTextSize()
    }

    private fun applyBrandTextSize() {
        if (BrandConfig.config.brand == Brand.Athleta) {
            // Pixels are the unit because getDimension already returns a scaled pixel value, so
            // using sp here would scale it twice.
            binding.textFooter.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                binding.root.context.resources.getDimension(R.dimen.xl_text_size)
            )
        }
    }

    fun setSpannableText(spannable: Spannable) {
        binding.textFooter.text = spannable
        binding.textFooter.movementMethod = LinkMovementMethod.getInstance()
    }
}
