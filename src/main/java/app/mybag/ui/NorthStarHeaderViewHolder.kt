/*
 * Binds a section header row whose margin behaviour is fixed by the flow chosen when the holder is
 * created. On each bind the default flow sets a 16dp left margin with zero on the other sides, and
 * the alternate flow keeps the layout's own margins.
 */
package app.mybag.ui

import androidx.recyclerview.widget.RecyclerView
import app.ext.setMarginsDp
import com.valvirex.velmedex.databinding.ItemNorthStarHeaderBinding

class NorthStarHeaderViewHolder(
    private val binding: ItemNorthStarHeaderBinding,
    private val headerFlow: HeaderFlow
) : RecyclerView.ViewHolder(binding.root) {

    sealed class HeaderFlow {
        object HeaderFlowDefault : HeaderFlow()
        object HeaderFlowAlternate : HeaderFlow()
    }

    private fun applyHeaderPadding() {
        with(binding.root) {
            setMarginsDp(
                leftMarginDp = 16,
                topMarginDp = 0,
                rightMarginDp = 0,
                bottomMarginDp = 0
            )
        }
    }

    fun bind(header: String, itemCount: String?) {
        // The objects are singletons, so equality identifies the default flow.
        if (headerFlow == HeaderFlow.HeaderFlowDefault) {
            applyHeaderPadding()
        }
        binding.textHeader.text = header
        // A null count leaves whatever text the view already holds.
        itemCount?.let {
            binding.textItemNumber.text = it
        }
    }
}
