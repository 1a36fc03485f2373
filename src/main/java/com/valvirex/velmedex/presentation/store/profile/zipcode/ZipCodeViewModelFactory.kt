/*
 * Builds a new ZipCodeViewModel for any requested class and casts it to that type without a check.
 */
package com.valvirex.velmedex.presentation.store.profile.zipcode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ZipCodeViewModelFactory: ViewModelProvider.Factory{

    override fun <U : ViewModel> create(modelClass: Class<U>): U {
        return ZipCodeViewModel() as U
    }

}
