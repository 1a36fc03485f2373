/*
 * Holds the state of an account screen and turns user actions there into state changes and
 * one-shot events. getAccountInfo or refreshAccountState sets the account state first. In the
 * redesign, updateAccountState then fills the header and the active-order tiles. The biometrics
 * toggle runs as a chain: switch on, password sheet, password result, then encryption status. Only
 * a successful encryption stores the enabled flag. Wallet, Barclays and loyalty data reach the
 * screen through separate StateFlows, and the screen calls resetAccountEvent once it has handled
 * an event.
 */
package com.valvirex.velmedex.presentation.home.profile.account

import android.text.Spannable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.valvirex.velmedex.framework.newrelic.NewRelicClient
import com.valvirex.velmedex.framework.newrelic.events.NewRelicCustomEvent

import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.AccountRedesignUiMapper
import com.valvirex.velmedex.framework.profile.account.analytics.AccountEventsAnalytics
import com.valvirex.velmedex.presentation.session.profile.biometrics.BiometricPromptManagerImpl.BiometricEncryptionStatus
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.home.profile.account.myorders.utils.MyOrdersDateUtils
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.config.granifyhandler.BeltatoTracking
import com.valvirex.velmedex.config.granifyhandler.BeltatoTrackingImpl
import app.ui.common2.BrandConfig
import com.valvirex.velmedex.presentation.home.profile.account.mapper.BarclaysCardUiMapper
import com.valvirex.velmedex.presentation.home.profile.account.mapper.EditAccountMapper

import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowMapper

import com.valvirex.velmedex.data.preferences.BiometricsPreferences

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.profile.account.myorders.model.PurchaseHistory
import com.valvirex.velmedex.domain.home.shared.wallet.model.MultiTenderLoyalty
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.framework.profile.account.ProfileFeatureFlagsHelper
import com.valvirex.velmedex.presentation.home.profile.account.model.AccountWalletUiModel
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.OnAccountRedesignLoyaltyInformation
import com.valvirex.velmedex.presentation.home.profile.wallet.barclays.OpenBarclaysFlowModel
import com.valvirex.velmedex.presentation.home.shared.WalletItem
import com.valvirex.velmedex.presentation.home.shared.model.BarclaysCardsModel
import com.valvirex.velmedex.presentation.session.profile.signin.password.biometrics.PasswordForBiometricsBottomSheetFragment
import com.valvirex.wallet.barclays.domain.utils.model.BarclaysEnvironment
import com.valvirex.wallet.personalization.library.app.gateway.services.PersonalizationService

import com.valvirex.velmedex.domain.home.profile.account.customer.FeedbackUrlUseCase

import java.util.Calendar

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.AccountRedesignActiveOrdersItem as ActiveOrderUi
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.HeaderStateModel as HeaderUi
import com.valvirex.velmedex.presentation.home.profile.account.newAccountDesign.model.HeaderTierModel as TierStatusUi

import com.valvirex.velmedex.domain.home.profile.account.myorders.MyOrdersUseCase

import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase

/**
 * Tracking and error triggering are delegated to new BeltatoTrackingImpl and
 * ErrorTriggerViewModelImpl instances, so each ViewModel gets its own copies.
 */
class AccountViewModel(
    private val accountUseCase: AccountUseCase,
    private val feedbackUrlUseCase: FeedbackUrlUseCase,
    private val myOrdersUseCase: MyOrdersUseCase,
    private val accountAnalytics: AccountEventsAnalytics,
    private val editAccountMapper: EditAccountMapper,
    private val profileFeatureFlags: ProfileFeatureFlagsHelper,
    private val barclaysCardMapper: BarclaysCardUiMapper,
    private val openBarclaysFlowMapper: OpenBarclaysFlowMapper,
    private val biometricPrefs: BiometricsPreferences,
    private val newRelicClient: NewRelicClient,
    private val accountRedesignUiMapper: AccountRedesignUiMapper,
    private val myOrdersDateUtils: MyOrdersDateUtils,
    private val personalizationService: PersonalizationService
) : ViewModel(), BeltatoTracking by BeltatoTrackingImpl(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Starts as Idle. updateAccountState falls through its else branch for Idle, so the header
     * stays Idle until a real state arrives.
     */
    private val _accountState = MutableStateFlow<AccountState>(AccountState.Idle)
    private val accountState: StateFlow<AccountState> = _accountState

    private val _biometricsToggle = MutableStateFlow(false)

    /**
     * This is a SharedFlow with default settings, so it has no replay and no extra buffer. An
     * edit-account URL emitted while nothing collects is dropped, not kept for a later subscriber.
     */
    private val _editAccountClicks = MutableSharedFlow<String>()
    private val editAccountClickFlow: SharedFlow<String> = _editAccountClicks

    private val _walletItems = MutableStateFlow<List<AccountWalletUiModel>>(emptyList())
    private val walletItems: StateFlow<List<AccountWalletUiModel>> = _walletItems

    /**
     * The brand is read from the BrandConfig singleton on first use, not when the ViewModel is
     * built.
     */
    private val config by lazy { BrandConfig.getInstance().getBrand() }

    /**
     * A StateFlow keeps the last event and skips a value equal to the current one. Setting the
     * same data object twice in a row does not re-emit, which is why the screen calls
     * resetAccountEvent after handling an event.
     */
    private val _accountEvents = MutableStateFlow<AccountEvent>(AccountEvent.Idle)
    private val _biometricsStatus =
        MutableStateFlow<BiometricsStatus>(BiometricsStatus.Idle)
    private val _loyaltySection = MutableStateFlow<HeaderUi>(HeaderUi.Idle)
    /**
     * Starts with the shimmer hidden. resetRewardsState shows it and getTierInformation hides it
     * again.
     */
    private val _rewardsState = MutableStateFlow<TierStatusUi>(TierStatusUi.HideShimmerTierStatus)
    private val _loyaltyInformation =
        MutableStateFlow<OnAccountRedesignLoyaltyInformation>(OnAccountRedesignLoyaltyInformation.Idle)
    /**
     * Emptied on a failed fetch, for a logged-out header, and when the order list is empty.
     */
    private val _orderHistory = MutableStateFlow<List<ActiveOrderUi>>(emptyList())

    /**
     * If the active-order tile flag is off, nothing is fetched and the current list stays as it
     * is.
     */
    fun refreshActiveOrders() {
        if (profileFeatureFlags.isActiveOrderTileEnabled()) {
            getActiveOrdersList()
        }
    }

    private fun getActiveOrdersList() {

        viewModelScope.launch {

            // Asks for the first page, with at most 3 orders, from 45 days ago up to today. Each
            // emission of the flow is handled: Success replaces the list through onOrdersLoaded,
            // Failure empties it, and any other result leaves it unchanged.
            myOrdersUseCase.getOrderHistoryWithDateRange(
                includeFactoryOrders = profileFeatureFlags.shouldIncludeFactoryOrders(),
                shouldIncludeStoreOrders = profileFeatureFlags.shouldIncludeStoreOrders(),
                page = 0,
                limit = 3,
                fromDate = myOrdersDateUtils.getPast45DaysFromCurrentDate(),
                toDate = myOrdersDateUtils.getCurrentFormattedDate()
            ).collect { result ->
                when (result) {
                    is app.result.Success -> {
                        onOrdersLoaded(result.value)
                    }
                    is app.result.Failure -> {
                        _orderHistory.value = emptyList()
                    }
                    else -> Unit
                }
            }
        }
    }

    fun editAccountClick() {
        viewModelScope.launch {
            _editAccountClicks.emit(editAccountMapper.getUrlEditAccount())
        }
    }

    fun getBiometricsToggle(): StateFlow<Boolean> = _biometricsToggle
    fun getFeedbackUrl(): String = feedbackUrlUseCase()

    /**
     * The user counts as logged or recognized when the account is non-null and either
     * isUserLoggedIn or isUserAuthenticatedRecognized is true. For example, recognized but not
     * logged in still gives OnLoggedOrRecognizedUser. A null account, or one with both flags
     * false, gives OnNotLoggedUser.
     */
    fun getAccountInfo(shouldShowProfileRedesign: Boolean = false) {
        viewModelScope.launch {
            val account = accountUseCase.getAccountInfo()
            val state = when {
                account != null && (account.isUserLoggedIn || account.isUserAuthenticatedRecognized) -> {
                    AccountState.OnLoggedOrRecognizedUser(
                        account,
                        editAccountMapper.getTextEditAccount()
                    )
                }
                else -> AccountState.OnNotLoggedUser
            }

            _accountState.value = state
            // Reads back the value just set, so the redesign header and orders match the state
            // that collectors now see.
            if (shouldShowProfileRedesign) {
                updateAccountState(_accountState.value)
            }
            // Runs whether or not the user is logged in, after the state is published.
            if (profileFeatureFlags.isBuyItAgainEnabled()) {
                trackBuyItAgain()
            }
        }
    }

    private fun getLoggedUser(userName: String) {
        viewModelScope.launch {
            // Hour of day from 0 to 23 in the device time zone; at 14:30 it is 14. It goes to the
            // mapper together with the brand.
            val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
            // The greeting takes the first name from the personalization service.
            _loyaltySection.value = accountRedesignUiMapper.initPersonalizationInformation(
                personalizationService.getPersonalizationInformation(),
                hour,
                config
            )
        }

        // Runs right away, outside the coroutine above, so the order request can start before the
        // header value is assigned.
        refreshActiveOrders()
    }

    private fun getLoyaltyDashboardInformation(onPromoCodeTapped: (String) -> Unit) {
        viewModelScope.launch {
            // Uses the brand, the bonus-cash flag and the promo-code callback. It runs after
            // loadWallet has called initWalletInformation and initBonusCashInformation on the same
            // mapper.
            _loyaltyInformation.value = accountRedesignUiMapper.getLoyaltyDashboardInformation(
                config,
                profileFeatureFlags.isBonusCashEnabledInAccount(),
                onPromoCodeTapped
            )
        }
    }

    private fun getNotLoggedUserUi(brand: Brand) {
        viewModelScope.launch {
            // Clears order tiles first, so a logged-out header never shows with orders left over
            // from the previous user.
            _orderHistory.value = emptyList()
            _loyaltySection.value = accountRedesignUiMapper.getHeaderNotLogged(brand)
        }
    }

    fun getAccountState(): StateFlow<AccountState> = accountState

    fun getWalletItems(): StateFlow<List<AccountWalletUiModel>> = walletItems

    fun getBiometricsStatus(): StateFlow<BiometricsStatus> = _biometricsStatus

    fun getEditAccountEvents(): SharedFlow<String> = editAccountClickFlow

    fun getLoyaltySection(): StateFlow<HeaderUi> = _loyaltySection

    fun getLoyaltyInformation(): StateFlow<OnAccountRedesignLoyaltyInformation> = _loyaltyInformation

    fun getAccountEvents(): StateFlow<AccountEvent> = _accountEvents

    fun getOrderHistory(): StateFlow<List<ActiveOrderUi>> = _orderHistory

    fun getRewardsState(): StateFlow<TierStatusUi> = _rewardsState

    /**
     * Only clears the shimmer; the tier is not read from the argument.
     */
    private fun getTierInformation(mtl: MultiTenderLoyalty) {
        viewModelScope.launch {
            // The tier itself comes with the personalized header; the wallet ends the shimmer.
            _rewardsState.value = TierStatusUi.HideShimmerTierStatus
        }
    }

    private fun updateAccountState(accountState: AccountState) {
        // Resets the header to Idle before choosing a branch, so an Idle state leaves it Idle
        // instead of keeping the old header.
        _loyaltySection.value = HeaderUi.Idle
        when (accountState) {
            is AccountState.OnSignOutUser,
            AccountState.OnNotLoggedUser -> {
                getNotLoggedUserUi(config)
            }
            is AccountState.OnLoggedOrRecognizedUser -> {
                getLoggedUser(accountState.account.userName.orEmpty())
            }

            else -> Unit
        }
    }

    /**
     * Screen-level account state. OnLoggedOrRecognizedUser carries the account and the styled
     * edit-account text from editAccountMapper.
     */
    sealed class AccountState {
        data object Idle : AccountState()
        data object OnNotLoggedUser : AccountState()
        data object OnSignOutUser : AccountState()
        data class OnLoggedOrRecognizedUser(
            val account: Account,
            val editAccountSpannable: Spannable
        ) : AccountState()
    }

    /**
     * One-off UI actions held in a StateFlow. ShowBiometricsPrompt carries the password entered in
     * the bottom sheet to the biometric prompt.
     */
    sealed class AccountEvent {
        data object Idle : AccountEvent()
        data class NavigateToBarclays(
            val openBarclaysFlowModel: OpenBarclaysFlowModel
        ) : AccountEvent()

        data object ShowPasswordForBiometricsBottomSheet : AccountEvent()
        data class ShowBiometricsPrompt(val password: String) : AccountEvent()
        data object ShowPasswordForBiometricsGenericError : AccountEvent()
        data object PasswordResetNeeded : AccountEvent()
    }

    /**
     * Result of the biometrics setup shown by the toggle. BiometricsError is set only for an
     * encryption Error.
     */
    sealed class BiometricsStatus {
        data object Idle : BiometricsStatus()
        data object BiometricsEnabled : BiometricsStatus()
        data object BiometricsDisabled : BiometricsStatus()
        data object BiometricsError : BiometricsStatus()
    }

    fun selectBarclaysCard(
        cardType: Int,
        walletItem: WalletItem?,
        barclaysEnvironment: BarclaysEnvironment,
        brandMarketHeader: String
    ) {
        // A null item, or one that is not a BarclaysCardItem, gives an empty card id and a null
        // application id. For example, card type 14 with id "A" and accountId "B" gives ("A",
        // "B"), and any other type gives ("A", null).
        val barclaysCardItem = (walletItem as? WalletItem.BarclaysCardItem)
        val activatedCardId = barclaysCardItem?.id.orEmpty()
        // Only action 14 hands the card's account id on to the Barclays flow.
        val applicationId =
            if (cardType == 14) {
                barclaysCardItem?.accountId
            } else {
                null
            }

        _accountEvents.value = AccountEvent.NavigateToBarclays(
            openBarclaysFlowMapper.createOpenBarclaysFlowModel(
                activatedCardId,
                applicationId,
                barclaysEnvironment,
                BrandConfig.getInstance().getBrandCode(),
                brandMarketHeader
            )
        )
    }

    /**
     * Returns the dashboard to Idle so the next getLoyaltyDashboardInformation result is published
     * even if it equals the last one.
     */
    fun resetLoyaltyInformation() {
        _loyaltyInformation.value = OnAccountRedesignLoyaltyInformation.Idle
    }

    fun onOrdersLoaded(
        myOrders: List<PurchaseHistory>
    ) {
        // An empty list skips the mapper and gives an empty tile list.
        val items = if (myOrders.isNotEmpty()) {
            accountRedesignUiMapper.getActiveOrders(myOrders, config)
        } else {
            emptyList()
        }

        _orderHistory.value = items
    }

    /**
     * Turning the switch on stores nothing yet; it only asks for the password sheet. Turning it
     * off disables biometrics right away and reports the change to New Relic.
     */
    fun onBiometricsSwitchChanged(switchValue: Boolean) {
        if (switchValue) {
            _accountEvents.value = AccountEvent.ShowPasswordForBiometricsBottomSheet
        } else {
            disableBiometrics()
            newRelicClient.trackCustomEvent(
                NewRelicCustomEvent.NativeMobileLoginStatus("Biometrics enrollment", "disabled")
            )
        }
    }

    fun onBiometricEncryptionStatus(
        biometricEncryptionStatus: BiometricEncryptionStatus
    ) {
        // Only Succeeded stores the enabled flag. Every other status disables biometrics, and for
        // Error, BiometricsError is set just before disableBiometrics sets BiometricsDisabled.
        when (biometricEncryptionStatus) {
            BiometricEncryptionStatus.Succeeded -> {
                biometricPrefs.setBiometricsEnabled(true)
                _biometricsStatus.value = BiometricsStatus.BiometricsEnabled
            }

            else -> {
                if (biometricEncryptionStatus is BiometricEncryptionStatus.Error) {
                    _biometricsStatus.value = BiometricsStatus.BiometricsError
                }
                disableBiometrics()
            }
        }
    }

    /**
     * Sets the UI status before writing the preference. Both happen on the calling thread, with no
     * coroutine.
     */
    private fun disableBiometrics() {
        _biometricsStatus.value = BiometricsStatus.BiometricsDisabled
        biometricPrefs.setBiometricsEnabled(false)
    }

    fun resetAccountEvent() {
        _accountEvents.value = AccountEvent.Idle
    }

    fun onPasswordForBiometricsResult(
        bottomSheetResult: PasswordForBiometricsBottomSheetFragment.PasswordForBiometricsResult
    ) {
        // Both cancellations, an error and a needed password reset all disable biometrics. Success
        // changes no preference and only passes the password on to the prompt; the flag is stored
        // later in onBiometricEncryptionStatus.
        when (bottomSheetResult) {
            is PasswordForBiometricsBottomSheetFragment.PasswordForBiometricsResult.CancelledByUser,
            PasswordForBiometricsBottomSheetFragment.PasswordForBiometricsResult.CancelledByError -> {
                disableBiometrics()
                _accountEvents.value = AccountEvent.Idle
            }

            is PasswordForBiometricsBottomSheetFragment.PasswordForBiometricsResult.Error -> {
                disableBiometrics()
                _accountEvents.value = AccountEvent.ShowPasswordForBiometricsGenericError
            }

            is PasswordForBiometricsBottomSheetFragment.PasswordForBiometricsResult.ResetPasswordNeeded -> {
                disableBiometrics()
                _accountEvents.value = AccountEvent.PasswordResetNeeded
            }

            is PasswordForBiometricsBottomSheetFragment.PasswordForBiometricsResult.Success -> {
                _accountEvents.value =
                    AccountEvent.ShowBiometricsPrompt(bottomSheetResult.password)
            }
        }
    }

    /**
     * Shows the tier shimmer until loadWallet calls getTierInformation, which hides it.
     */
    fun resetRewardsState() {
        _rewardsState.value = TierStatusUi.ShowShimmerTierStatus
    }

    fun setBarclaysCards(barclaysCardsModel: BarclaysCardsModel) {
        viewModelScope.launch {
            // An empty card list leaves the current wallet items unchanged. A non-empty list
            // replaces them all, with each mapped card wrapped in BarclaysCardUiModel.
            if (barclaysCardsModel.cards.isNotEmpty()) {
                val barclays =
                    barclaysCardMapper.getBarclaysCards(barclaysCardsModel, config.getBrandShortName())
                _walletItems.value =
                    barclays.map(AccountWalletUiModel::BarclaysCardUiModel)
            }
        }
    }

    fun refreshAccountState(shouldShowProfileRedesign: Boolean = false) {
        // Sets OnSignOutUser, which updateAccountState treats like OnNotLoggedUser. The redesign
        // then clears orders and shows the logged-out header.
        _accountState.value = AccountState.OnSignOutUser
        if (shouldShowProfileRedesign) {
            updateAccountState(_accountState.value)
        }
    }

    fun loadWallet(wallet: Wallet, onPromoCodeTapped: (String) -> Unit) {
        // The mapper is seeded with the wallet, and with its offers when loyalty is shown, before
        // the dashboard coroutine is launched.
        accountRedesignUiMapper.initWalletInformation(wallet)
        getTierInformation(wallet.mtl)
        if (profileFeatureFlags.shouldShowLoyaltyInProfileRedesign()) {
            accountRedesignUiMapper.initBonusCashInformation(wallet.offers)
            getLoyaltyDashboardInformation(onPromoCodeTapped)
        }
    }

    private fun trackBuyItAgain() {
        val variation = profileFeatureFlags.getBuyItAgainAbTestingVariation()
        // With no variation, no experiment exposure is tracked. Otherwise the exposure is sent
        // with the brand short name.
        variation?.let {
            accountAnalytics.trackExperimentExposure(config.getBrandShortName(), it)
        }
    }
}
