/*
 * Shows a list of image-and-text options for a button list selection dialog through a ListAdapter,
 * where each row reports its choice and then closes the dialog. Every holder shares the one
 * dismissAction given to the adapter, and binding copies an item's title, subtitle, image URL and
 * action into the row. A tap on a row calls that row's bound action with the title text it now
 * shows, then calls dismissAction. List changes are diffed with StoreDiff, which compares items
 * only by equality.
 */
package com.valvirex.common.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.valvirex.common.ui.databinding.ItemButtonImageListDialogBinding
import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogImageItem
import com.valvirex.common.ui.extensions.loadImageFromUrl

/**
 * Implementation of adapter for the
 * ButtonListSelectionDialog functionality
 */
class ListButtonDialogImageAdapter(
    private val dismissAction: () -> Unit
) : ListAdapter<ButtonListSelectionDialogImageItem, ListButtonDialogImageAdapter.ButtonListDialogImageViewHolder>(
    StoreDiff()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ButtonListDialogImageViewHolder {
        // The row is inflated with attachToParent false because RecyclerView attaches it itself.
        return ButtonListDialogImageViewHolder(
            binding = ItemButtonImageListDialogBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            dismissAction
        )
    }

    override fun onBindViewHolder(optionHolder: ButtonListDialogImageViewHolder, position: Int) {
        val item = getItem(position)
        optionHolder.bind(item)
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    class ButtonListDialogImageViewHolder(
        private val binding: ItemButtonImageListDialogBinding,
        private val dismissAction: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Replaced on every bind, so a recycled row invokes the action of the item it currently
         * shows.
         */
        private lateinit var itemAction: (text: String) -> Unit

        init {
            // Set once per holder; it reads itemAction and the title text at click time, not when
            // the holder is created.
            itemView.setOnClickListener {
                itemAction(binding.textView.text.toString())
                dismissAction()
            }
        }

        fun bind(dialogImageItem: ButtonListSelectionDialogImageItem) {
            binding.textView.text = dialogImageItem.title
            binding.secondaryTextView.text = dialogImageItem.subtitle
            binding.imageView.loadImageFromUrl(dialogImageItem.imageUrl)
            itemAction = dialogImageItem.action
        }
    }

    /**
     * Identity and contents use the same equality check, so an item with any changed field counts
     * as a different item and is removed and inserted rather than updated in place.
     */
    class StoreDiff : DiffUtil.ItemCallback<ButtonListSelectionDialogImageItem>() {
        override fun areItemsTheSame(
            oldItem: ButtonListSelectionDialogImageItem,
            newItem: ButtonListSelectionDialogImageItem
        ) = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: ButtonListSelectionDialogImageItem,
            newItem: ButtonListSelectionDialogImageItem
        ) = oldItem == newItem
    }
}
