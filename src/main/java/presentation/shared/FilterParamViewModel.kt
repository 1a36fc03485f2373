package presentation.shared

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * ViewModel holding the current filter parameter.
 *
 * It provides mechanisms to update and observe it.
 */
class FilterParamViewModel : ViewModel() {

    /**
     * Backing [MutableLiveData] that stores the filter parameter string.
     */
    private val _filterParam = MutableLiveData<String>()

    /**
     * Observable filter parameter exposed to the UI layer.
     */
    val filterParam: LiveData<String> get() = _filterParam

    /**
     * Updates the current filter parameter.
     *
     * @param filterParam The new filter parameter string to be stored.
     */
    fun setFilterParam(filterParam: String) {
        // Must run on the main thread; observers are notified even when the string is unchanged.
        _filterParam.value = filterParam
    }
}
