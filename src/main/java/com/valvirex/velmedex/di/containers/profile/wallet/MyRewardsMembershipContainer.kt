/*
 * Builds the objects behind the rewards membership screen and hands them to a view model factory.
 * Each collaborator is created on first read by its getter, stored in a nullable backing field,
 * and reused after that. Both mappers receive the same cached card offering provider, and both get
 * the two click callbacks passed to the constructor. onDestroyInstances empties every cache, so
 * the next read builds fresh instances from the same context and callbacks.
 */
package com.valvirex.velmedex.di.containers.profile.wallet

import android.content.Context
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.UseCasesInjection
import com.valvirex.velmedex.di.WrapperInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.GapIncCardOfferingDetailsProvider
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.MyRewardsMembershipViewModel
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.mapper.MyRewardsMembershipUiMapper
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.membership.mapper.TierTrackerUiMapper

public class MyRewardsMembershipContainer(
    private val context: Context,
    private val onApplyClicked: () -> Unit,
    private val navigateToLearnMore: () -> Unit,
) :
    BaseContainer() {
    /**
     * Null until the getter below is first read, and null again after onDestroyInstances.
     */
    private var _gapIncCardOfferingDetailsProvider: GapIncCardOfferingDetailsProvider? = null
    /**
     * Returns the cached provider if present; otherwise builds one from the context and stores it,
     * so later reads share that instance.
     */
    internal val gapIncCardOfferingDetailsProvider
        get() = _gapIncCardOfferingDetailsProvider
            ?: GapIncCardOfferingDetailsProvider(context).also {
                _gapIncCardOfferingDetailsProvider = it
            }
    private var _tierTrackerUiMapper: TierTrackerUiMapper? = null
    /**
     * Reading gapIncCardOfferingDetailsProvider here fills that cache too, so this mapper and the
     * membership mapper hold the same provider.
     */
    internal val tierTrackerUiMapper
        get() = _tierTrackerUiMapper
            ?: TierTrackerUiMapper(
                context = context,
                gapIncCardOfferingDetailsProvider = gapIncCardOfferingDetailsProvider,
                onApplyClickCallback = onApplyClicked,
                onLearnMoreCallback = navigateToLearnMore,
            ).also {
                _tierTrackerUiMapper = it
            }
    private var _myRewardsMembershipUiMapper: MyRewardsMembershipUiMapper? = null
    /**
     * Private, so it is only reached from the factory's initializer; its first read also builds
     * the tier tracker mapper and provider if they are not cached.
     */
    private val myRewardsMembershipUiMapper: MyRewardsMembershipUiMapper
        get() = _myRewardsMembershipUiMapper
            ?: MyRewardsMembershipUiMapper(
                context,
                tierTrackerUiMapper,
                gapIncCardOfferingDetailsProvider,
                onApplyClickCallback = onApplyClicked,
                onLearnMoreCallback = navigateToLearnMore,
                walletFeatureFlagHelper = FrameworkInjection.getWalletFeatureFlagHelper()
            ).also { _myRewardsMembershipUiMapper = it }

    /**
     * Each call returns a new factory, but the initializer reads the cached mapper, so view models
     * made before onDestroyInstances share one mapper chain.
     */
    fun myMembershipViewModelFactory() = viewModelFactory {

        initializer {
            // Use cases and services are fetched from the injection objects each time a view model
            // is created; this container does not cache them.
            MyRewardsMembershipViewModel(
                amsKeyValueLocalContentUseCase = UseCasesInjection.amsKeyValueLocalContentUseCase,
                walletUseCase = UseCasesInjection.walletUseCase,
                myRewardsMembershipUiMapper = myRewardsMembershipUiMapper,
                analyticsService = FrameworkInjection.getAnalyticsService(),
                personalizationService = FrameworkInjection.getPersonalizationService(),
                walletSegmentationHelper = FrameworkInjection.getWalletSegmentationHelper(),
                cardApplyDataHelper = WrapperInjection.cardApplyDataHelper,
                walletFeatureFlagsHelper = walletFeatureFlagHelper
            )

        }
    }

    /**
     * Clears the three caches, then runs the base cleanup; a later getter read rebuilds from the
     * constructor arguments.
     */
    override fun onDestroyInstances() {
        _tierTrackerUiMapper = null
        _myRewardsMembershipUiMapper = null
        _gapIncCardOfferingDetailsProvider = null
        super.onDestroyInstances()
    }
}
