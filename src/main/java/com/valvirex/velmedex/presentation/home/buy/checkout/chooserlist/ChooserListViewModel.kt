/*
 * Holds the list a chooser screen displays and turns user actions into observable events. The list
 * is seeded from the constructor and can be replaced later. Item clicks, address edits and the UPS
 * access action each post to their own stream, so the screen can tell them apart.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import com.valvirex.common.utils.observers.SingleLiveData

class ChooserListViewModel(items: List<ChooserItem>) : ViewModel() {

    private val _displayItemList: MutableLiveData<List<ChooserItem>> = MutableLiveData()
    val displayItemList: LiveData<List<ChooserItem>> = _displayItemList

    private val _selectedId: SingleLiveData<String> = SingleLiveData()
    val selectedId: LiveData<String> = _selectedId

    private val _selectedIdAddress: SingleLiveData<String> = SingleLiveData()
    val selectedIdAddress: LiveData<String> = _selectedIdAddress

    private val _upsAccessItem: SingleLiveData<Unit> = SingleLiveData()
    val upsAccessItem: LiveData<Unit> = _upsAccessItem

    /**
     * Seeds the list from the constructor, so an observer sees items as soon as it subscribes.
     */
    init {
        submitList(items)
    }

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun submitList(items: List<ChooserItem>) {
        _displayItemList.value = items
    }

    /**
     * Posts the clicked id. A repeated id is set again, not filtered out.
     */
    fun handleItemClick(itemId: String) {
        _selectedId.value = itemId
    }

    fun handleEditAddress(itemId: String) {
        _selectedIdAddress.value = itemId
    }

    fun handleUPSAccessClick() {
        // Unit carries no data: the emission itself is the event.
        _upsAccessItem.value = Unit
    }
}
