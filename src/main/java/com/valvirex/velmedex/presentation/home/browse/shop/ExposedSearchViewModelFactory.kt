package com.valvirex.velmedex.presentation.home.browse.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.shop.AmsKeyValueContentLocalDataSourceImpl as AmsKeyValueContentLocalDataSource
import mapper.AmsKeyValueContentMapper
import repository.PointsRepository
import search.SearchViewModel
import ams.content.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase

/**
 * Builds the search ViewModel from the fragment's database: its recent-search DAO, plus a content
 * use case over a repository, local data source and mapper.
 */
class ExposedSearchViewModelFactory(private val fragment: ExposedSearchFragment) : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // modelClass is never consulted; each call builds a new SearchViewModel and its whole
        // dependency chain, then casts it to U.
        return SearchViewModel(
            fragment.database.recentSearchDao(),
            AmsKeyValueContentUseCase(PointsRepository(AmsKeyValueContentLocalDataSource(fragment.database, AmsKeyValueContentMapper()))),
        ) as U
    }
}
