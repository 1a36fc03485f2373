/*
 * Renders the view-all tile at the end of a product carousel. A click anywhere on the tile calls
 * the supplied callback, and for one brand the arrow is hidden and the label is restyled as black,
 * underlined text in a brand font.
 */
package app.featured

import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.framework.utils.Brand
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.databinding.ProductCarouselViewAllBinding
import com.valvirex.mobile.bananarepublic.R

class ViewAllViewHolder(
    binding: ProductCarouselViewAllBinding,
    onProductCarouselLastSelected: () -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * The brand is read once when the holder is created, so this styling is fixed for the holder's
     * lifetime and is never reapplied per item.
     */
    private val isBananaRepublic = BrandConfig.getInstance().brand == Brand.BananaRepublic

    init {
        binding.root.setDebouncedClickListener {
            onProductCarouselLastSelected()
        }
        if (isBananaRepublic) {
            binding.appCompatImageViewArrow.hideView()
            binding.textViewViewAll.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.black_color
                )
            )

            // The OR keeps the existing paint flags while adding the underline.
            binding.textViewViewAll.paintFlags = binding.textViewViewAll.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.textViewViewAll.typeface = ResourcesCompat.getFont(binding.root.context, R.font.lynstone_semibold)
        }
    }
}
