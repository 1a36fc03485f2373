package search

import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lifecycle.EventLiveData
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.framework.home.browse.search.RecentSearch
import com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class SearchViewModel(
    private val recentSearchDao: RecentSearchDao,
    private val amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase
) : ViewModel() {

    /**
     * All recent searches from the store
     */
    private val searches: LiveData<List<RecentSearch>> = recentSearchDao.allSearches

    /**
     * Keeps only entries for the running brand, and yields an empty list while the list has not
     * emitted yet.
     */
    val brandSearches: List<RecentSearch>
        get() = searches.value?.filter { it.brand == BrandConfig.appConfig.brand.brandName }?.toMutableList() ?: arrayListOf()


    private val _queryText = MutableLiveData<String>()
    val queryText: LiveData<String> get() = _queryText

    private val _clearRequested = EventLiveData<Boolean>()
    val clearRequested: LiveData<Boolean>
        get() = _clearRequested

    init {
        viewModelScope.launch {
            // Seeds the query text from the local SCROLL_SEARCH_TERMS content.
            _queryText.value = amsKeyValueLocalContentUseCase.getLocalSingleContent(AmsSupportedKeys.SCROLL_SEARCH_TERMS)
        }
    }


    /**
     * Accesses the searches
     * @return LiveData<List<RecentSearch>>
    */
    fun getAllSearches(): LiveData<List<RecentSearch>> {
        return searches
    }

    /**
     * Clears store of recent searches
     */
    fun deleteAll(): Job {
        return viewModelScope.launch{ recentSearchDao.deleteAll()}
    }
    /**
     * Adds a search to the store of recent searches
     * @param searchText
     * @param department
     * @param brand
     */
    fun insertSearch(searchText: String, department: String, brand: String): Job {
        return viewModelScope.launch {
            // Nothing is stored while the list has no value yet.
            val searchesValue = searches.value ?: return@launch // return if searches is null
            val previousSearchIndex = searchesValue.indexOfFirst {
                it.searchText == searchText && it.department == department
            }

            // if search exists and is not already first, move it to the front
            if (previousSearchIndex > 0) {
                // Positions grow toward the front, so one above the front entry's position moves
                // the match to the front without inserting a new row.
                recentSearchDao.updatePosition(searchesValue[0].position + 1, searchText)
                return@launch
            }

            // if the search is new and the store is full, delete the oldest
            if (previousSearchIndex != 0 && searchesValue.size >= 8) {
                // Only a new search reaches here (index -1). With 8 or more stored, one entry is
                // dropped first.
                recentSearchDao.deleteOldest()
            }

            // place at the front
            val position = if (searchesValue.isNotEmpty()) {
                // For example, if the front entry has position 5, the new search gets 6.
                searchesValue[0].position + 1
            } else {
                // An empty store starts the positions at 0.
                0 // set to 0 for first element
            }

            recentSearchDao.insertSearch(RecentSearch(position, searchText, department, brand))
        }
    }

    /**
     * Emits a request to clear the search history
     */
    fun requestClearSearches() {
        _clearRequested.value = true
    }

    /**
     * Clears a specific search
     * @param search
     */
    fun deleteSearch(search: RecentSearch): Job {
        return viewModelScope.launch{recentSearchDao.deleteBySearchStr(search.searchText) }
    }
}
