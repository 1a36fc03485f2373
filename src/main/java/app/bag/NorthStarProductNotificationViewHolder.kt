/*
 * Binds one product notification to the bag list. The first line is always set and coloured, and
 * the second line appears only when it has text. The info icon follows the low-stock flag, and a
 * separator is drawn between items. Both colours are resolved lazily from the root view's context
 * and reused across binds. The info icon's listener is installed once in init and forwards to an
 * optional callback; when that callback is null, taps do nothing.
 */
package app.bag

import android.text.Spanned
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemNorthStarProductNotificationBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.ProductNotificationItem

import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView

class NorthStarProductNotificationViewHolder(
    private val binding: ItemNorthStarProductNotificationBinding,
    private val onInfoActionClicked: (() -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Lazy, so each holder looks up the colour resource once, on the first bind that needs it.
     */
    private val errorColor by lazy {
        ContextCompat.getColor(binding.root.context, com.valvirex.mobile.bananarepublic.R.color.error_red)
    }

    private val defaultColor by lazy {
        ContextCompat.getColor(binding.root.context, com.paypal.pyplcheckout.R.color.colorBlack)
    }

    /**
     * Shows the second line only when it has text; it is red for cardmember-exclusive items.
     */
    private fun bindSecondLine(
        secondLine: CharSequence?,
        isCardmemberExclusiveItem: Boolean
    ) {
        // Null or blank text hides the view and returns before any text or colour is set, so the
        // hidden view keeps its old content.
        if (secondLine.isNullOrBlank()) {
            binding.tvProductMessageSecondLine.hideView()
            return
        }

        binding.tvProductMessageSecondLine.apply {
            showView()
            text = secondLine
            // Only the cardmember-exclusive flag turns this line red; unlike the first line, an
            // out-of-stock item keeps the default colour here.
            val color = if (isCardmemberExclusiveItem) errorColor else defaultColor
            setTextColor(color)
        }
    }

    fun bind(notificationItem: ProductNotificationItem, itemCount: Int, isLastItem: Boolean) {
        bindFirstLine(
            firstLine = notificationItem.firstLine,
            isOutOfStock = notificationItem.isOutOfStock,
            isCardmemberExclusiveItem = notificationItem.isCardmemberExclusiveItem
        )
        bindSecondLine(

            secondLine = notificationItem.secondLine,
            isCardmemberExclusiveItem = notificationItem.isCardmemberExclusiveItem
        )
        if (notificationItem.isLowStock) {
            binding.ivInfo.showView()
        } else {
            binding.ivInfo.hideView()
        }
        // The separator is shown only when the list has more than one item and this is not the
        // last one. For example, with itemCount 3 the second item shows it, while with itemCount 1
        // it is gone either way.
        binding.viewSeparator.visibility =
            if (itemCount != 1 && !isLastItem) View.VISIBLE else View.GONE
    }

    private fun bindFirstLine(
        firstLine: Spanned,
        isOutOfStock: Boolean,
        isCardmemberExclusiveItem: Boolean
    ) {
        binding.tvProductMessageFirstLine.apply {
            text = firstLine
            // Either flag is enough to switch the first line to the error colour.
            val color = if (isOutOfStock || isCardmemberExclusiveItem) {
                errorColor
            } else {
                defaultColor
            }
            setTextColor(color)
        }
    }

    init {
        binding.ivInfo.setDebouncedClickListener {
            onInfoActionClicked?.invoke()
        }
    }
}
