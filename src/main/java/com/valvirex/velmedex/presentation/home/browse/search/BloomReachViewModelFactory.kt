/*
 * Builds the auto-suggest ViewModel by hand, wiring a Retrofit service into a data source,
 * repository and use case, and pairing that use case with the fragment's account use case. The
 * create method never reads modelClass and always builds this one ViewModel type, cast unchecked
 * to V.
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

class BloomReachViewModelFactory(private val fragment: SearchFragment) :
    ViewModelProvider.Factory {
    /**
     * Each call constructs a fresh chain of objects, including a new Retrofit service proxy, and
     * reads the fragment's service locator, app config and account use case at the moment the
     * ViewModel is requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <V : ViewModel> create(modelClass: Class<V>) =
        BloomReachSearchAutoSuggestViewModel(
            // The second constructor parameter keeps its default value
            BloomreachSearchAutoSuggestUseCase(
                BloomReachAutoSuggestRepositoryImpl(
                    BloomReachAutoSuggestDataSourceImpl(
                        fragment.getServiceLocator().getRetrofit()
                            .create(BloomReachAutoSuggestService::class.java)
                    )
                ), mapper = BloomReachSearchAutoSuggestionsMapper(),
                brandName = fragment.getAppConfig().getBloomReachBrandName()
            ),
            fragment.getAccountUseCase()
        ) as V
}
