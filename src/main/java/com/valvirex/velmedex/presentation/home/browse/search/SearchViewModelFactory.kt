/*
 * Builds the search ViewModel from the fragment's app database, giving it the recent-search DAO
 * plus a key-value content use case. That use case is layered over a repository and a local data
 * source that read the same database. The create method never reads modelClass and casts the
 * result unchecked to V.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.shop.AmsKeyValueContentLocalDataSourceImpl as AmsKeyValueContentLocalDataSource
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import fe.PointsRepository
import search.SearchViewModel
import vm.AmsKeyValueContentMapper

class SearchViewModelFactory(
    private val fragment: SearchFragment
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>) = SearchViewModel(
        fragment.getAppDatabase().recentSearchDao(),
        AmsKeyValueContentUseCase(
            PointsRepository(
                AmsKeyValueContentLocalDataSource(
                    fragment.getAppDatabase(), AmsKeyValueContentMapper()
                )
            )

        )
    ) as V
}
