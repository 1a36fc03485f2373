/*
 * Shows a list of order-history images, creating one image holder per row and binding each row to
 * the image at its position in currentList. The private diff callback treats an image as the same
 * row only when it is equal to the old one.
 */
package app.ui.myorders

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.inflater
import com.valvirex.velmedex.databinding.ItemMyOrdersHistoryImageBinding
import com.valvirex.velmedex.presentation.home.profile.account.myorders.model.PurchaseHistoryItemImage as MyOrdersHistoryItemImage
import myorders.ui.MyOrdersHistoryImageViewHolder

class MyOrdersImageAdapter() : ListAdapter<MyOrdersHistoryItemImage, RecyclerView.ViewHolder>(
    MyOrdersImageDiffCallback()
) {

    /**
     * Counts straight from currentList, the list last submitted through submitList.
     */
    override fun getItemCount(): Int = currentList.size

    /**
     * The safe cast skips binding for any other holder type, though onCreateViewHolder only ever
     * creates image holders.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? MyOrdersHistoryImageViewHolder)?.let {
            currentList[position].let { image -> it.bindImage(image) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemMyOrdersHistoryImageBinding.inflate(
            parent.inflater,
            parent,
            false
        )

        return MyOrdersHistoryImageViewHolder(binding)
    }

    /**
     * Identity is full equality, so a changed image counts as a removal plus an insertion rather
     * than an update. The hashCode check on content then passes for any equal pair.
     */
    private class MyOrdersImageDiffCallback : DiffUtil.ItemCallback<MyOrdersHistoryItemImage>() {

        override fun areItemsTheSame(
            oldItem: MyOrdersHistoryItemImage,
            newItem: MyOrdersHistoryItemImage
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: MyOrdersHistoryItemImage,
            newItem: MyOrdersHistoryItemImage
        ): Boolean = oldItem.hashCode() == newItem.hashCode()
    }
}
