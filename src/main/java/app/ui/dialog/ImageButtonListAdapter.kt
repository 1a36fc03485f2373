/*
 * Shows rows with a title, a subtitle and a remote image. Items come through ListAdapter, so
 * callers supply them with submitList and DiffUtil works out the row changes. Tapping a row passes
 * the row's displayed title to the item's action and then calls the dismiss callback.
 */
package app.ui.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions2.loadImage
import com.valvirex.common.ui.databinding.ItemButtonImageListDialogBinding
import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogImageItem

class ImageButtonListAdapter(
    private val dismissAction: () -> Unit
) : ListAdapter<ButtonListSelectionDialogImageItem, ImageButtonListAdapter.ImageOptionViewHolder>(ImageItemDiffCallback()) {

    class ImageOptionViewHolder(
        private val binding: ItemButtonImageListDialogBinding,
        private val dismissAction: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Receives the title currently shown in secondaryTextView, read when the row is clicked
         * rather than stored at bind time.
         */
        private lateinit var itemAction: (String) -> Unit

        init {
            itemView.setOnClickListener {
                itemAction(binding.secondaryTextView.text.toString())
                dismissAction()
            }
        }

        fun bind(dialogImageItem: ButtonListSelectionDialogImageItem) {
            // The title goes in secondaryTextView and the subtitle in textView; the click listener
            // relies on this mapping to send the title.
            binding.secondaryTextView.text = dialogImageItem.title
            binding.textView.text = dialogImageItem.subtitle
            binding.imageView.loadImage(dialogImageItem.imageUrl)
            itemAction = dialogImageItem.action
        }
    }

    /**
     * Both checks use full equality, so an item whose fields change is treated as removed and a
     * new one inserted rather than updated in place; equal items are left alone.
     */
    class ImageItemDiffCallback : DiffUtil.ItemCallback<ButtonListSelectionDialogImageItem>() {
        override fun areItemsTheSame(oldItem: ButtonListSelectionDialogImageItem, newItem: ButtonListSelectionDialogImageItem): Boolean =
            oldItem == newItem

        override fun areContentsTheSame(oldItem: ButtonListSelectionDialogImageItem, newItem: ButtonListSelectionDialogImageItem): Boolean =
            oldItem == newItem
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageOptionViewHolder {
        return ImageOptionViewHolder(
            ItemButtonImageListDialogBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            dismissAction
        )
    }

    override fun getItemCount(): Int = currentList.size

    override fun onBindViewHolder(optionHolder: ImageOptionViewHolder, position: Int) {
        val item = getItem(position)
        optionHolder.bind(item)
    }
}
