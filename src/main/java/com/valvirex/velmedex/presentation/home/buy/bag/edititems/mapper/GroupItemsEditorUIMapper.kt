/*
 * Builds the fixed list of rows for the bag's group-items edit dialog: a header label, then a
 * change-store action, then a change-to-shipping action. isSingleMode picks single-item or
 * whole-group wording for the header and the shipping action. The store action reads the same in
 * both modes.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.edititems.mapper

import com.valvirex.velmedex.R
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.model.GroupItem

class GroupItemsEditorUIMapper {

    /**
     * The order of the add calls is the display order, so the list is always header, store action,
     * shipping action. It is built mutable but returned as a read-only List.
     */
    fun getGroupItems(isSingleMode: Boolean): List<GroupItem> = mutableListOf<GroupItem>().apply {
        add(getHeaderText(isSingleMode))
        add(getChangeStoreActionItem())
        add(getChangeAllToShippingActionItem(isSingleMode))
    }

    private fun getHeaderText(isSingleMode: Boolean): GroupItem.LabelGroupItem {
        val headerTextId = if (isSingleMode) R.string.text_my_bag_group_items_dialog_update_item
        else R.string.text_my_bag_group_items_dialog_update_for_all_items_in_this_group
        return GroupItem.LabelGroupItem(headerTextId)
    }

    private fun getChangeStoreActionItem(): GroupItem.ActionGroupItem =
        GroupItem.ActionGroupItem(
            actionType = GroupItem.ActionGroupType.ChangeStore,
            icon = R.drawable.ic_my_bag_header_store,
            text = R.string.text_my_bag_item_change_store
        )

    private fun getChangeAllToShippingActionItem(isSingleMode: Boolean): GroupItem.ActionGroupItem {
        val changeToShippingTextId =
            if (isSingleMode) R.string.text_my_bag_group_items_dialog_change_to_shipping
            else R.string.text_my_bag_group_items_dialog_change_all_to_shipping
        return GroupItem.ActionGroupItem(
            actionType = GroupItem.ActionGroupType.ChangeToShipping,
            icon = R.drawable.ic_my_bag_header_box,
            text = changeToShippingTextId
        )
    }
}
