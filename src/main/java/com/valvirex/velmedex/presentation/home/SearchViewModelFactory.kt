/*
 * ViewModel factory that ignores the requested class and returns a new deeplink.DeepLinkViewModel
 * cast to T.
 */
package com.valvirex.velmedex.presentation.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import deeplink.DeepLinkViewModel

class SearchViewModelFactory() : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DeepLinkViewModel() as T
    }
}
