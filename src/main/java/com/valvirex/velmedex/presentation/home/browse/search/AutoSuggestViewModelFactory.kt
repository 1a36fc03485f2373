/*
 * Builds the auto-suggest ViewModel for the dark search screen by wiring a chain by hand: a
 * Retrofit service, a data source over it, a repository over that, and a use case that also takes
 * a mapper and a brand name. The fragment supplies Retrofit, brand config and the account use case
 * through static accessors on SearchDarkFragment.
 */
package com.valvirex.velmedex.presentation.home.browse.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachAutoSuggestDataSourceImpl
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachAutoSuggestRepositoryImpl
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachAutoSuggestService
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomReachSearchAutoSuggestionsMapper
import com.valvirex.velmedex.framework.home.browse.search.bloomreach.BloomreachSearchAutoSuggestUseCase
import search.BloomReachSearchAutoSuggestViewModel
import ui.AccountUseCase

internal class AutoSuggestViewModelFactory(private val fragment: SearchDarkFragment) : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // Retrofit comes from the fragment's service component, and create then generates the HTTP
        // client for the service interface.
        val retrofit = SearchDarkFragment.getServiceComponent(fragment).getRetrofit()
        val bloomReachAutoSuggestService = retrofit.create(BloomReachAutoSuggestService::class.java)
        val bloomReachAutoSuggestDataSourceImpl = BloomReachAutoSuggestDataSourceImpl(bloomReachAutoSuggestService)
        val bloomReachAutoSuggestRepositoryImpl = BloomReachAutoSuggestRepositoryImpl(bloomReachAutoSuggestDataSourceImpl)
        val productSuggestionMapper = BloomReachSearchAutoSuggestionsMapper()
        // The brand name is read from the fragment's search brand config each time a model is
        // created.
        val brandName = SearchDarkFragment.getSearchBrandConfig(fragment).getBloomReachBrandName()
        // The second constructor parameter keeps its default value
        val bloomreachSearchAutoSuggestUseCase = BloomreachSearchAutoSuggestUseCase(bloomReachAutoSuggestRepositoryImpl, mapper = productSuggestionMapper, brandName = brandName)
        val accountUseCase: AccountUseCase = SearchDarkFragment.getAccountUseCase(fragment)
        // Whatever modelClass asks for, this view model is returned, with an unchecked cast to U.
        return BloomReachSearchAutoSuggestViewModel(bloomreachSearchAutoSuggestUseCase, accountUseCase) as U
    }
}
