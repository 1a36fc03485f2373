/*
 * Holds a fixed message row. bind sets nothing, so the row shows as inflated.
 */
package ordercancel

import androidx.recyclerview.widget.RecyclerView
import com.valvirex.velmedex.databinding.ItemCancelMessageBinding

class MessageViewHolder(private val binding: ItemCancelMessageBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind() {}
}
