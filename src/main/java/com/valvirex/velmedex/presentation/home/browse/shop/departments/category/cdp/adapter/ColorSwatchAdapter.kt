/*
 * RecyclerView adapter that shows color swatches from a ColorModel list. Its view holders report
 * taps to the shared ColorSwatchListener. selectColor keeps one swatch marked selected by changing
 * flags on the models themselves. The list must be set through setColors before the rows are
 * bound.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemColorSwatchBinding
import com.valvirex.velmedex.domain.home.browse.search.model.ColorModel

class ColorSwatchAdapter(
    private val listener: ColorSwatchListener
) : RecyclerView.Adapter<ColorSwatchViewHolder>() {

    /**
     * Starts empty, so the adapter shows no rows until setColors is called.
     */
    private var colors: List<ColorModel> = listOf()

    // More than six colors are cut down to five swatches
    override fun getItemCount(): Int = if (colors.size > 6) 5 else colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorSwatchViewHolder {
        val binding = ItemColorSwatchBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ColorSwatchViewHolder(binding, listener)
    }

    override fun onBindViewHolder(
        holder: ColorSwatchViewHolder,
        position: Int
    ) {
        holder.bind(colors[position])
    }

    /**
     * Compares by equality, so a data-class ColorModel with equal fields counts as the same color.
     * Only rows whose flag actually changes are notified; for example, moving the selection from
     * index 0 to index 2 notifies exactly those two rows.
     */
    fun selectColor(color: ColorModel) {
        val selected = colors.firstOrNull { it == color }
        val unselected = colors.filter { it != color }
        // A color missing from the list gives null here, so nothing is selected, but every other
        // color is still cleared below.
        if (selected?.isSelected == false) {
            selected.isSelected = true
            notifyItemChanged(colors.indexOf(selected))
        }
        // Clearing every other selected item keeps at most one swatch selected, even if several
        // were flagged before.
        for (item in unselected) {
            if (item.isSelected) {
                item.isSelected = false
                notifyItemChanged(colors.indexOf(item))
            }
        }
    }

    /**
     * Replaces the list without calling notify, so rows that are already bound keep showing the
     * old data until the caller refreshes the adapter.
     */
    fun setColors(items: List<ColorModel>) {
        colors = items
    }
}
