/*
 * Produces the membership ViewModel. It feeds in the account and benefits use cases, the loyalty
 * options provider, the membership UI mapper, the local content use case, analytics, wallet
 * segmentation and the logger, along with the brand and loyalty providers in this container's
 * scope.
 */
package com.valvirex.velmedex.di.containers.profile.loyalty

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.LoyaltyContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.membership.MembershipViewmodel

class MembershipContainer : LoyaltyContainer() {

    /**
     * One initializer is registered, so the factory only creates MembershipViewmodel and throws
     * for any other class.
     */
    val membershipViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        initializer {
            // Positional arguments must match the constructor's order; only loyaltyLogger is
            // passed by name.
            MembershipViewmodel(
                UseCasesInjection.accountUseCase,
                UseCasesInjection.fetchCustomerBenefitsUseCase,
                accountLoyaltyOptionsProvider,
                currentBrand,
                MappersInjection.membershipUiMapper,
                UseCasesInjection.amsKeyValueLocalContentUseCase,
                previewDateProvider,
                loyaltyApiHeadersProvider,
                FrameworkInjection.analyticsService,
                FrameworkInjection.walletSegmentationHelper,
                loyaltyLogger = FrameworkInjection.loyaltyLogger
            )
        }
    }
}
