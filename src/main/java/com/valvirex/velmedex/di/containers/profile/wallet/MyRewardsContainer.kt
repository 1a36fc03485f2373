/*
 * Supplies the factory for the rewards container screen's ViewModel, pairing the personalization
 * service with a loyalty card mapper.
 */
package com.valvirex.velmedex.di.containers.profile.wallet

import android.content.Context
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.wallet.rewards.CashRewardMapper
import com.valvirex.velmedex.data.home.profile.wallet.donations.CharitiesAndDonationsRepositoryImpl
import com.valvirex.velmedex.di.BaseInjection
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.WrapperInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.domain.home.profile.wallet.donations.CharitiesAndDonationsUseCase
import com.valvirex.velmedex.framework.home.profile.wallet.donations.CharitiesAndDonationsDataSourceImpl
import com.valvirex.velmedex.framework.home.profile.wallet.donations.CharitiesAndDonationsService
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.MyRewardsContainerViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.MyRewardsEarnAndRedeemUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.MyRewardsEarnsAndRedeemViewModel
import com.valvirex.velmedex.presentation.home.shared.rewards.CashOfferRewardsMapper
import com.valvirex.velmedex.presentation.home.shared.rewards.ExpiredCashMapper
import com.valvirex.velmedex.presentation.home.shared.rewards.MtlRewardsMapper
import com.valvirex.velmedex.presentation.home.shared.rewards.PointsBalanceMapper
import html.PlainTextSpanner
import wallet3.BrandCardResolver

class MyRewardsContainer(requiredContext: Context) : BaseContainer() {

    val myRewardsContainerViewModelFactory = viewModelFactory {
        initializer {
            // The view model declares no dependencies.
            MyRewardsContainerViewModel()
        }
    }

    // The earn-and-redeem page's view model, on the app's use cases and the rewards mappers.
    val myRewardsEarnsAndRedeemViewModelFactory = viewModelFactory {
        initializer {
            val walletFeatureFlagsHelper = FrameworkInjection.getWalletFeatureFlagHelper()
            MyRewardsEarnsAndRedeemViewModel(
                amsKeyValueLocalContentUseCase = UseCasesInjection.amsKeyValueLocalContentUseCase,
                charitiesAndDonationsUseCase = CharitiesAndDonationsUseCase(
                    CharitiesAndDonationsRepositoryImpl(
                        CharitiesAndDonationsDataSourceImpl(
                            BaseInjection.appContainer.gapNetworkClient.create(CharitiesAndDonationsService::class.java)
                        )
                    )
                ),
                pointsConversionUseCase = UseCasesInjection.pointsConversionUseCase,
                offersUseCase = UseCasesInjection.multiTenderOffersUseCase,
                walletUseCase = UseCasesInjection.walletUseCase,
                walletAnalytics = WalletEventsAnalyticsImpl(
                    FrameworkInjection.getAnalyticsService(), FrameworkInjection.getWalletSegmentationHelper()
                ),
                myRewardsEarnAndRedeemUiMapper = MyRewardsEarnAndRedeemUiMapper(
                    context = requiredContext,
                    cardRewardsMapper = CashRewardMapper(requiredContext),
                    mtlRewardsMapper = MtlRewardsMapper(requiredContext),
                    offerRewardsMapper = CashOfferRewardsMapper(requiredContext),
                    expiredCashMapper = ExpiredCashMapper(requiredContext),
                    pointsBalanceMapper = PointsBalanceMapper(requiredContext),
                    gapIncCardOfferingDetailsProvider = BrandCardResolver(requiredContext),
                    walletFeatureFlagsHelper = walletFeatureFlagsHelper,
                    spannableStringProvider = PlainTextSpanner(),
                ),
                cardApplyDataHelper = WrapperInjection.cardApplyDataHelper,
                featureFlagHelper = FrameworkInjection.featureFlagHelper,
                walletFeatureFlagsHelper = walletFeatureFlagsHelper,
            )
        }
    }


}
