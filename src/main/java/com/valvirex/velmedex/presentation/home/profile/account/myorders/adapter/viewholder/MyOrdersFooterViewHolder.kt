/*
 * Renders the footer row of the orders list, whose text view shows a caller-supplied Spannable
 * with tappable link spans. Brand styling runs once, at construction: it reads the current brand
 * and sets gravity, text size or margin, then applies a shared text appearance. Each bind only
 * swaps the text.
 */
package com.valvirex.velmedex.presentation.home.profile.account.myorders.adapter.viewholder

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.util.TypedValue
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.R
import com.valvirex.velmedex.databinding.ItemMyOrdersFooterBinding
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.extensions.setMargins

private const val LEFT_MARGIN = 16

private const val NO_MARGIN = 0

class MyOrdersFooterViewHolder(private val binding: ItemMyOrdersFooterBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The Spannable's click spans respond to taps only because LinkMovementMethod is installed;
     * without it links show but do nothing.
     */
    fun bind(spannable: Spannable) {
        binding.textFooter.text = spannable
        binding.textFooter.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Styling is set once per holder, not per bind, so a recycled holder keeps the brand layout it
     * was built with.
     */
    init {
        adjustStylingForBrands(BrandManager.INSTANCE.currentBrand)
    }

    private fun adjustStylingForBrands(currentBrand: Brand) {
        when (currentBrand) {
            Brand.Athleta -> {
                val footerTextSize =
                    binding.root.context.resources.getDimension(R.dimen.xl_text_size)
                // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from
                // being scaled a second time.
                binding.textFooter.setTextSize(TypedValue.COMPLEX_UNIT_PX, footerTextSize)
                binding.textFooter.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }

            Brand.GAP -> {
                binding.textFooter.gravity = Gravity.START
                // Only the left side gets LEFT_MARGIN; the other three sides are set to NO_MARGIN.
                binding.textFooter.setMargins(LEFT_MARGIN, NO_MARGIN, NO_MARGIN, NO_MARGIN)
            }

            else -> {
                binding.textFooter.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
            }
        }

        binding.textFooter.setTextAppearance(R.style.TextAppearance_MyOrders_Footer)
    }
}
