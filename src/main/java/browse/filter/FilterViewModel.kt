/*
 * Keeps filter screen state in lazily created LiveData holders that outside code sets and
 * observes; only the selected entry is written here.
 */
package browse.filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.domain.home.browse.search.model.SortOption

class FilterViewModel : ViewModel() {
    /**
     * Built on first access and empty until a caller sets a value.
     */
    val filterGroups: MutableLiveData<Map<String, Map<String, List<FilterEntryModel>>>> by lazy {
        MutableLiveData<Map<String, Map<String, List<FilterEntryModel>>>>()
    }
    val searchParams: MutableLiveData<Map<String, Any>> by lazy {
        MutableLiveData<Map<String, Any>>()
    }
    val selectedFilters: MutableLiveData<ArrayList<FilterEntryModel>> by lazy {
        MutableLiveData<ArrayList<FilterEntryModel>>()
    }
    val filterEntries: MutableLiveData<ArrayList<FilterEntryModel>> by lazy {
        MutableLiveData<ArrayList<FilterEntryModel>>()
    }
    val sortOptions: MutableLiveData<List<SortOption>> by lazy {
        MutableLiveData<List<SortOption>>()
    }

    /**
     * Kept private and exposed read-only as filterEntryFlow, so only selectFilter changes it.
     */
    private val selectedEntry = MutableLiveData<FilterEntryModel?>(null)
    val filterEntryFlow: LiveData<FilterEntryModel?> = selectedEntry

    private var selectedPosition = -1

    /**
     * Null clears the selection; assigning value must happen on the main thread.
     */
    fun selectFilter(model: FilterEntryModel?) {
        selectedEntry.value = model
    }
}
