/*
 * Keeps the recent-search history in a DAO-backed LiveData and writes changes to it in
 * viewModelScope coroutines. Both insert and filteredRecentSearches read the current snapshot in
 * recentSearchLiveData, so they only see entries once that LiveData holds a value. A one-shot
 * SingleLiveData event asks the screen to show the rationale dialog.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.framework.home.browse.search.RecentSearch
import com.valvirex.velmedex.framework.home.browse.search.RecentSearchDao
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.observers.SingleLiveData
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SearchViewModel @Inject constructor(
    private val recentSearchDao: RecentSearchDao
) : ViewModel() {

    val recentSearchLiveData = recentSearchDao.getAllSearches()

    /**
     * Notifies when the rationale dialog should be shown.
     */
    private val _onShowRationaleEvent : SingleLiveData<Boolean> = SingleLiveData()
    val onShowRationaleDialog : LiveData<Boolean> = _onShowRationaleEvent

    /**
     * Does nothing while the LiveData has no value. The first entry's position plus one is used as
     * the newest position. With positions 7, 5 and 2 and a match at index 2, that entry is updated
     * to 8 and nothing is inserted. With no match and six or more entries, the oldest is deleted
     * first. An empty list gives the new entry position 0.
     */
    fun insert(searchText: String, department: String ="", brand: String) = viewModelScope.launch {
        val oldList = recentSearchLiveData.value ?: return@launch
        val index = oldList.indexOfFirst { it.searchText == searchText && it.department == department }
        if (index > 0) {
            recentSearchDao.updatePosition(oldList[0].position + 1, searchText)
            return@launch
        } else if (index != 0 && oldList.size >= MAX_RECENT_SEARCH_ITEMS) {
            recentSearchDao.deleteOldest()
        }
        val newSearch = RecentSearch(
            position = if (oldList.size > 0) oldList[0].position + 1 else 0,
            searchText = searchText,
            department = department,
            brand = brand
        )
        recentSearchDao.insertSearch(newSearch)
    }

    fun delete(search: RecentSearch) = viewModelScope.launch {
        recentSearchDao.deleteBySearchStr(search.searchText)
    }

    fun deleteAll() = viewModelScope.launch {
        recentSearchDao.deleteAll()
    }

    /**
     * Requests the rationale dialog to be shown.
     */
    fun showRationaleDialog() {
        _onShowRationaleEvent.value = true
    }

    /**
     * Builds a new list on each read, holding at most six entries of the current brand, or an
     * empty list before any data arrives.
     */
    val filteredRecentSearches:  MutableList<RecentSearch>
    get() {
        val list = recentSearchLiveData.value
        return list?.let { data ->
            data.filter { search ->  search.brand == BrandManager.INSTANCE.currentBrand.brandName }
                .take(MAX_RECENT_SEARCH_ITEMS).toMutableList()
        } ?: mutableListOf()
    }
}

private const val MAX_RECENT_SEARCH_ITEMS = 6
