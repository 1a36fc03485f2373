/*
 * Turns the bag items passed in and a fixed editor mode into the list of actions the screen shows,
 * then sends a chosen action out as a LiveData event. The mapper builds the group items once at
 * construction. The mapper is told whether the mode is singular. handleSelectedAction then picks
 * change-store or change-to-shipping. The mode decides whether only the first item or the whole
 * list is emitted.
 */
package com.valvirex.velmedex.presentation.home.buy.bag.edititems

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valvirex.velmedex.presentation.home.buy.bag.edititems.mapper.GroupItemsEditorUIMapper
import com.valvirex.velmedex.presentation.home.buy.bag.edititems.model.GroupItem
import com.valvirex.velmedex.presentation.home.shared.dropship.model.MyBagUIModel

class GroupItemsEditorViewModel(
    private val productItems: List<MyBagUIModel.MyBagUIProductItem>,
    private val mode: GroupItemsEditorMode,
    groupItemsEditorUIMapper: GroupItemsEditorUIMapper,
) : ViewModel() {

    /**
     * Each action has a single-item stream and a list stream. Because mode never changes, only one
     * stream of each pair is ever set by a given instance.
     */
    private val _showItems = MutableLiveData<List<GroupItem>>()
    private val _changeStoreItems = MutableLiveData<List<MyBagUIModel.MyBagUIProductItem>>()
    private val _changeStoreItem = MutableLiveData<MyBagUIModel.MyBagUIProductItem>()
    private val _changeItemsToShipping = MutableLiveData<List<MyBagUIModel.MyBagUIProductItem>>()
    private val _changeItemToShipping = MutableLiveData<MyBagUIModel.MyBagUIProductItem>()

    val showItems: LiveData<List<GroupItem>> = _showItems
    val changeStoreItems: LiveData<List<MyBagUIModel.MyBagUIProductItem>> = _changeStoreItems
    val changeStoreItem: LiveData<MyBagUIModel.MyBagUIProductItem> = _changeStoreItem
    val changeItemsToShipping: LiveData<List<MyBagUIModel.MyBagUIProductItem>> =
        _changeItemsToShipping
    val changeItemToShipping: LiveData<MyBagUIModel.MyBagUIProductItem> = _changeItemToShipping

    init {
        // Set in init so the list is already present when the screen first observes showItems.
        _showItems.value = groupItemsEditorUIMapper.getGroupItems(isSingularMode())
    }

    private fun isSingularMode(): Boolean = mode == GroupItemsEditorMode.SingularItemMode

    fun handleSelectedAction(action: GroupItem.ActionGroupType) {
        when (action) {

            // When Change Store item or list is clicked.
            GroupItem.ActionGroupType.ChangeStore -> handleChangeStoreAction()

            // When Change to shipping item or list is clicked.
            GroupItem.ActionGroupType.ChangeToShipping -> handleChangeToShippingAction()
        }
    }

    private fun handleChangeStoreAction() {
        if (isSingularMode()) {
            // first() throws on an empty list, so singular mode needs at least one product item.
            _changeStoreItem.value = productItems.first()
        } else {
            _changeStoreItems.value = productItems
        }
    }

    private fun handleChangeToShippingAction() {
        if (isSingularMode()) {
            _changeItemToShipping.value = productItems.first()
        } else {
            _changeItemsToShipping.value = productItems
        }
    }
}
