/*
 * Builds the email triage view model factory from the constructor's input field list and the
 * shared email lookup use case. It also hands callers the current brand and the local access token
 * use case.
 */
package com.valvirex.velmedex.di.containers.session

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.domain.session.shared.access.LocalAccessTokenUseCase
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.session.lannotra.LannoTraViewModel

class LannoTraContainer(inputFields: List<Int>) :
    BaseContainer() {

    val lannoTraViewModelFactory: ViewModelProvider.Factory =
        viewModelFactory {
            initializer {
                LannoTraViewModel(
                    UseCasesInjection.emailLookupUseCase,
                    inputFields
                )
            }
        }

    /**
     * Read once when the container is built, so a later change in BaseInjection is not reflected
     * here.
     */
    val currentBrand: Brand = BaseInjection.currentBrand

    fun getLocalAccessTokenUseCase(): LocalAccessTokenUseCase = UseCasesInjection.localAccessTokenUseCase
}
