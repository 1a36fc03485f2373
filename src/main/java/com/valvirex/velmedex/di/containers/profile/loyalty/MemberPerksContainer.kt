/*
 * Wires the member perks ViewModel. Its factory gathers the local content, account, benefits and
 * points conversion use cases, the member perks UI mapper, the analytics and wallet segmentation
 * helpers, and the brand and loyalty providers visible here.
 */
package com.valvirex.velmedex.di.containers.profile.loyalty

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.MappersInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.containers.profile.LoyaltyContainer
import com.valvirex.velmedex.presentation.home.profile.account.loyalty.memberperks.MemberPerksViewModel

class MemberPerksContainer : LoyaltyContainer() {

    val memberPerksViewModelFactory: ViewModelProvider.Factory = viewModelFactory {
        // Runs once for each ViewModel store owner that lacks a cached instance, and the injection
        // objects are read at that point.
        initializer {
            // Every argument except the logger is passed by position and must follow the
            // constructor's parameter order; the logger is passed by name.
            MemberPerksViewModel(
                UseCasesInjection.amsKeyValueLocalContentUseCase,
                UseCasesInjection.accountUseCase,
                UseCasesInjection.fetchCustomerBenefitsUseCase,
                UseCasesInjection.pointsConversionUseCase,
                currentBrand,
                MappersInjection.memberPerksUiMapper,
                previewDateProvider,
                loyaltyApiHeadersProvider,
                FrameworkInjection.analyticsService,
                FrameworkInjection.walletSegmentationHelper,
                loyaltyLogger = FrameworkInjection.loyaltyLogger
            )
        }
    }
}
