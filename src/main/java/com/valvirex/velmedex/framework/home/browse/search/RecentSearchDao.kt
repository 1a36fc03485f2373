/*
 * Declares the storage operations for recent searches: a LiveData stream of all entries, plus
 * suspend calls that count, insert, reposition and delete them.
 */
package com.valvirex.velmedex.framework.home.browse.search

import androidx.lifecycle.LiveData

/**
 * Data Access Object for the recent searched items
 */
interface RecentSearchDao {

    fun getAllSearches(): LiveData<List<RecentSearch>>

    suspend fun getCount(): Int

    suspend fun deleteAll(): Int

    suspend fun updatePosition(position: Int, searchText: String): Int

    suspend fun deleteOldest(): Int

    suspend fun insertSearch(recentSearch: RecentSearch)

    suspend fun deleteBySearchStr(searchText: String): Int
}
