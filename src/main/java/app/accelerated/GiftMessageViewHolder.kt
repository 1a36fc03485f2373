/*
 * Shows a gift-message row in a review list: bindItem stores the message, sets the edit button's
 * label, and either shows the message text or hides it. The title's top and bottom anchors are
 * read from the inflated layout when the holder is built. A recycled holder can then restore them
 * after an earlier bind tied the title to the edit button. The edit button sends the message from
 * the latest bind back through onAddOrEditGiftMessage.
 */
package app.accelerated

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ext.hideView
import app.ext.setDebouncedClickListener
import app.ext.showView
import com.valvirex.velmedex.databinding.ItemAcceleratedGiftMessageBinding
import com.valvirex.velmedex.presentation.home.buy.acceleratedcheckout.review.model.MelteNexItem

class GiftMessageViewHolder(
    private val binding: ItemAcceleratedGiftMessageBinding,
    private var onAddOrEditGiftMessage: (String) -> Unit
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by each bindItem and read by the edit click, so it always holds the message of the item
     * the holder last showed.
     */
    lateinit var giftMessage: String

    /**
     * Read once at construction, before any bind changes the params, so these keep the layout's
     * own anchors.
     */
    private val defaultTitleTopToTop =
        (binding.tvTitleGiftMessage.layoutParams as ConstraintLayout.LayoutParams).topToTop
    private val defaultTitleBottomToBottom =
        (binding.tvTitleGiftMessage.layoutParams as ConstraintLayout.LayoutParams).bottomToBottom

    init {
        binding.buttonEdit.setDebouncedClickListener {
            onAddOrEditGiftMessage(giftMessage)
        }
    }

    /**
     * A message made only of whitespace counts as blank and takes the hidden branch.
     */
    private fun updateGiftMessageVisibility(message: String) {
        with(binding.tvGiftMessage) {
            if (message.isNotBlank()) {
                with(binding.tvTitleGiftMessage) {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.topToTop = defaultTitleTopToTop
                    params.bottomToBottom = defaultTitleBottomToBottom
                    layoutParams = params
                }
                showView()
                text = message
            } else {
                // Without a message the title is anchored to the edit button
                with(binding.tvTitleGiftMessage) {
                    val params = layoutParams as ConstraintLayout.LayoutParams
                    params.topToTop = binding.buttonEdit.id
                    params.bottomToBottom = binding.buttonEdit.id
                    layoutParams = params
                }
                hideView()
            }
        }
    }

    fun bindItem(giftMessageListItem: MelteNexItem.GiftMessageAcceleratedItem) {
        giftMessage = giftMessageListItem.message
        updateGiftMessageVisibility(giftMessage)
        binding.buttonEdit.text = giftMessageListItem.buttonText
    }
}
