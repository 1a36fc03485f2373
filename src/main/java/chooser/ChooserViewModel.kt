/*
 * Holds the chooser's item list as observable state and turns user actions into one-shot events.
 * The constructor list goes through setItems during init, so observers of getItems see it from the
 * start. Each emit, select or remove method writes to its own SingleLiveEvent, and the matching
 * getter returns that same object typed as read-only LiveData.
 */
package chooser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.valvirex.velmedex.presentation.home.buy.checkout.chooserlist.model.ChooserItem
import app.ui.common.SingleLiveEvent

class ChooserViewModel(items: List<ChooserItem>) : ViewModel() {
    private val items: MutableLiveData<List<ChooserItem>> = MutableLiveData<List<ChooserItem>>()
    /**
     * Selection and removal carry the item id; apply, clear and done carry Unit, because only the
     * fact that the event happened matters.
     */
    private val selectedItemId = SingleLiveEvent<String>()
    private val applyClicked = SingleLiveEvent<Unit>()
    private val clearClicked = SingleLiveEvent<Unit>()
    private val doneClicked = SingleLiveEvent<Unit>()
    private val removedItemId = SingleLiveEvent<String>()

    init {
        setItems(items)
    }

    fun emitApply() {
        applyClicked.value = Unit
    }

    fun emitDone() {
        doneClicked.value = Unit
    }

    fun emitClearEvent() {
        clearClicked.value = Unit
    }

    fun selectItem(itemId: String) {
        selectedItemId.value = itemId
    }

    fun removeItem(itemId: String) {
        removedItemId.value = itemId
    }

    /**
     * The getters return the mutable fields typed as LiveData, so callers can observe them but
     * cannot set values.
     */
    fun getItems(): LiveData<List<ChooserItem>> = items

    fun getSelectedItemId(): LiveData<String> = selectedItemId

    fun getApplyClicked(): LiveData<Unit> = applyClicked

    fun getClearClicked(): LiveData<Unit> = clearClicked

    fun getDoneClicked(): LiveData<Unit> = doneClicked

    fun getRemovedItemId(): LiveData<String> = removedItemId

    /**
     * Replaces the whole list. LiveData.setValue must be called on the main thread.
     */
    fun setItems(items: List<ChooserItem>) {
        this.items.value = items
    }
}
