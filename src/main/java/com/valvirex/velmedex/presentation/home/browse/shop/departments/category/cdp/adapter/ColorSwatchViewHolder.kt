/*
 * Holds one color swatch row. bind sets its accessibility text, loads the swatch image with Glide
 * and wires the click. A tap reaches the ColorSwatchListener only for a swatch that is not yet
 * selected, and it carries the holder's current absolute adapter position.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.valvirex.velmedex.databinding.ItemColorSwatchBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel

class ColorSwatchViewHolder(
    private val binding: ItemColorSwatchBinding,
    private val listener: ColorSwatchListener
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Lives in the companion object, so it reaches the listener through the holder that is
         * passed in.
         */
        private fun onSwatchClick(
            colorModel: ColorModel,
            holder: ColorSwatchViewHolder,
            it: View?
        ) {
            // Tapping the swatch that is already selected does nothing, so the listener never
            // hears the same color twice in a row from one row.
            if (!colorModel.isSelected)
                holder.listener.onColorSelected(
                    colorModel,
                    holder.absoluteAdapterPosition
                )
        }
    }

    /**
     * Called for each rebind of a recycled row, so every view property set here is overwritten for
     * the new color.
     */
    fun bind(color: ColorModel) {
        binding.root.contentDescription = color.shortDescription

        Glide.with(itemView.context)
            .load(color.swatchImageUrl)
            .into(binding.viewColor)

        // Set again on each bind so that the closure captures the color now shown, not one from an
        // earlier bind.
        itemView.setOnClickListener { onSwatchClick(color, this, it) }
    }
}
