/*
 * Shows the editor's group items in a RecyclerView as two kinds of row: plain labels and clickable
 * actions. getItemViewType maps each item's subtype to a view type code, and onCreateViewHolder
 * inflates the matching binding for that code. onBindViewHolder casts the item back to that
 * subtype, so the three methods must agree or the cast fails. The click callback passed in is
 * given to every action holder. Submitted lists are diffed with GroupItemDiffUtil.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.edititems.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.valvirex.velmedex.databinding.ItemMyBagGroupItemsEditorActionBinding
import com.valvirex.velmedex.databinding.ItemMyBagGroupItemsEditorLabelBinding
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.adapter.viewholder.GroupItemActionViewHolder
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.adapter.viewholder.GroupItemLabelViewHolder
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.model.GroupItem
import com.valvirex.common.ui.extensions.inflater

/**
 * Only the difference between these codes matters. onCreateViewHolder checks for the label code
 * and treats any other code as an action row.
 */
private const val LABEL_VIEW_TYPE = 100
private const val ACTION_VIEW_TYPE = 200

class GroupItemAdapter(
    private val onItemClick: (actionType: GroupItem.ActionGroupType) -> Unit
) : ListAdapter<GroupItem, RecyclerView.ViewHolder>(GroupItemDiffUtil()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == LABEL_VIEW_TYPE) {
            val binding = ItemMyBagGroupItemsEditorLabelBinding.inflate(parent.inflater, parent, false)
            GroupItemLabelViewHolder(binding)
        } else {
            val binding = ItemMyBagGroupItemsEditorActionBinding.inflate(parent.inflater, parent, false)
            GroupItemActionViewHolder(binding, onItemClick)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GroupItemLabelViewHolder) {
            holder.bind(getItem(position) as GroupItem.LabelGroupItem)

        } else if (holder is GroupItemActionViewHolder) {
            holder.bind(getItem(position) as GroupItem.ActionGroupItem)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is GroupItem.LabelGroupItem) {
            LABEL_VIEW_TYPE
        } else {
            ACTION_VIEW_TYPE
        }
    }

    class GroupItemDiffUtil : DiffUtil.ItemCallback<GroupItem>() {

        override fun areItemsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean {
            // Items of different subtypes never count as having the same content. Text is compared
            // by reference, while actionType and icon use equals.
            return if (oldItem is GroupItem.LabelGroupItem && newItem is GroupItem.LabelGroupItem) {
                oldItem.text === newItem.text
            } else if (oldItem is GroupItem.ActionGroupItem && newItem is GroupItem.ActionGroupItem) {
                oldItem.actionType == newItem.actionType &&
                        oldItem.icon == newItem.icon &&
                        oldItem.text === newItem.text
            } else {
                false
            }
        }
    }
}
