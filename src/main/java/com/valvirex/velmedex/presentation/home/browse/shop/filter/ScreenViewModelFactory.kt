/*
 * ViewModel factory that always builds a FilterTagsViewModel, whatever class is requested.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import browse.filter.FilterTagsViewModel

class ScreenViewModelFactory : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // The cast is unchecked, so callers must request FilterTagsViewModel or one of its
        // supertypes.
        @Suppress("UNCHECKED_CAST")
        return FilterTagsViewModel() as U
    }
}
