/*
 * ViewModel factory that always builds a FilterViewModel, whatever class is requested.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import browse.filter.FilterViewModel

class SecondaryViewModelFactory : ViewModelProvider.Factory {
    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        // The cast is unchecked, so callers must request FilterViewModel or one of its supertypes.
        @Suppress("UNCHECKED_CAST")
        return FilterViewModel() as U
    }
}
