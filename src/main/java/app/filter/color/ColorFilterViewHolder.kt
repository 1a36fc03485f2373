/*
 * Binds one color filter entry into a grid cell. A hex that parses fills the pattern view.
 * Otherwise a label-keyed drawable from the supplied map is shown, with silver as the default. The
 * border follows isSelectedByUser, and the spoken label joins the entry label with a checked or
 * unchecked string. The click listener is registered once at creation and reports the holder's
 * position at click time.
 */
package app.filter.color

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ext.setDebouncedClickListener
import app.ext.setRtlLayoutDirection
import com.valvirex.velmedex.databinding.ItemFilterColorBinding
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.mobile.bananarepublic.R

class ColorFilterViewHolder(
    binding: ItemFilterColorBinding,
    colorDrawable: Map<String, Int>,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val colorMap = colorDrawable
    private val labelView = binding.txtColorFilter
    private val colorPattern = binding.viewProductColorPattern
    private val itemLayout = binding.colorItemLayout
    private val checkedText = binding.root.context.getString(R.string.text_accessibility_checked)
    private val uncheckedText = binding.root.context.getString(R.string.text_accessibility_not_checked)

    init {
        // Set once here rather than in bind, since the lambda reads the position only when tapped.
        itemView.setDebouncedClickListener {
            onItemClickListener(adapterPosition)
        }
    }

    fun bind(lastInteractedItem: FilterEntryModel?, colorItem: FilterEntryModel) {
        val context = itemView.context
        val hexColorItem = colorItem.hex
        labelView.text = colorItem.label
        val parsedColor = hexColorItem?.let { runCatching { Color.parseColor(it) }.getOrNull() }
        parsedColor?.apply {
            // A hex that Color.parseColor rejects is treated like a missing hex.
            colorPattern.setBackgroundColor(this)
            // Drops any image left from an earlier binding of this recycled view so the fill color
            // shows.
            colorPattern.setImageDrawable(null)
        } ?: run {
            colorPattern.setImageResource(
                colorMap[colorItem.label] ?: R.drawable.ic_silver_filter,
            )
        }

        if (colorItem.isSelectedByUser) {
            itemLayout.background = ContextCompat.getDrawable(context, R.drawable.round_border_color_selector)
        } else {
            // Unselected cells get an explicit white fill, replacing the border drawable a
            // recycled cell may still carry.
            itemLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
        }
        if (colorItem.isLastInteractedItem(lastInteractedItem)) {
            // Posted to run after layout; it only applies the RTL layout direction.
            itemView.post { performClick(itemView) }
        }
        itemView.contentDescription = colorItem.label + " " + if (colorItem.isSelectedByUser) checkedText else uncheckedText
    }

    private fun performClick(view: View) {
        view.setRtlLayoutDirection()
    }
}
