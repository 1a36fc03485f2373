/*
 * Shows a scarcity banner whose text and icon come from the item. The close icon's debounced
 * listener is set once in init. It calls the callback without passing the item or its position.
 */
package app.bag

import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ScarcityBannerMessageBinding
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

import app.ext.setDebouncedClickListener

class ScarcityBannerViewHolder(
    private val binding: ScarcityBannerMessageBinding,
    private val onCloseButtonClicked: () -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: MyBagUIModel.MyBagScarcityBannerMessageItem) {
        binding.messageText.text = item.text
        // The icon field is passed straight to setImageResource, so it must be a drawable resource
        // id.
        binding.messageIcon.setImageResource(item.icon)
    }

    init {
        binding.closeIcon.setDebouncedClickListener {
            onCloseButtonClicked()
        }
    }
}
