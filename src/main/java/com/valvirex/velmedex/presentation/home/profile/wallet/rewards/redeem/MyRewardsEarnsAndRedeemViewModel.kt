/*
 * ViewModel for the rewards earn-and-redeem screen: it gathers URLs from AMS local content, the
 * donation point conversions and the multi-tender offers, and the mapper turns them into the
 * adapter items the screen shows. It also loads charity organizations for a selection dialog,
 * records the chosen one, donates points to it and converts expired cash to points, reporting
 * results through LiveData events. Each charity step depends on the one before: a successful load
 * fills the cached list, selectCharity reads that list to set selectedCharity, and makeDonation
 * does nothing until one is set. Authentication failures go to postError with a retry lambda that
 * repeats the same call with the same arguments. Analytics calls are fired alongside these actions
 * and do not affect the results.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.presentation.utils.adapter.models.GeneralAdapterItem as AdapterItem
import com.valvirex.velmedex.domain.ams.AmsKeyValueLocalContentUseCase as AmsKeyValueContentUseCase
import com.valvirex.velmedex.domain.home.profile.wallet.donations.CharitiesAndDonationsUseCase
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.DonatePointsBody
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.framework.profile.wallet.WalletFeatureFlagsHelper
import app.ui.common.SingleLiveEvent
import com.valvirex.velmedex.domain.home.profile.wallet.offers.model.MultiTenderOffersModel
import com.valvirex.velmedex.domain.home.profile.wallet.offers.MultiTenderOffersUseCase
import app.result.Failure
import app.result.Success
import com.valvirex.common.utils.domain.Error
import com.valvirex.velmedex.domain.home.shared.rewards.ConversionType
import com.valvirex.velmedex.domain.home.shared.rewards.PointsConversionUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletEventsAnalytics
import com.valvirex.velmedex.domain.ams.model.AmsSupportedKeys
import com.valvirex.velmedex.domain.home.profile.wallet.donations.model.CharityOrganizationModel
import com.valvirex.velmedex.domain.home.profile.wallet.model.WalletResponse
import com.valvirex.velmedex.domain.home.shared.rewards.model.ConversionListItems
import com.valvirex.velmedex.domain.home.shared.rewards.model.PointsConversionItem
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem.model.MyRewardsEarnAndRedeemItem
import com.valvirex.velmedex.presentation.home.shared.CardApplyDataHelperImpl.ComingFromType
import com.valvirex.velmedex.presentation.home.shared.ComingFromMapper
import com.valvirex.common.ui.dialogs.ButtonListSelectionDialogImageItem
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * postError comes from the ErrorTriggerViewModelImpl delegate. The dispatcher defaults to
 * Dispatchers.IO and is used by the screen load, the expired-cash conversion and the analytics
 * launches; the charity and donation flows use viewModelScope's default dispatcher instead.
 */
class MyRewardsEarnsAndRedeemViewModel(
    private val amsKeyValueLocalContentUseCase: AmsKeyValueContentUseCase,
    private val charitiesAndDonationsUseCase: CharitiesAndDonationsUseCase,
    private val pointsConversionUseCase: PointsConversionUseCase,
    private val offersUseCase: MultiTenderOffersUseCase,
    private val walletUseCase: WalletUseCase,
    private val walletAnalytics: WalletEventsAnalytics,
    private val myRewardsEarnAndRedeemUiMapper: MyRewardsEarnAndRedeemUiMapper,
    private val cardApplyDataHelper: ComingFromMapper,
    private val featureFlagHelper: FeatureFlagHelper,
    private val walletFeatureFlagsHelper: WalletFeatureFlagsHelper,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl() {

    /**
     * Assigned only by a successful charities load. getCharityOrganizations checks isInitialized
     * before reusing it, but selectCharity reads it directly.
     */
    private lateinit var charityOrganizationsList: List<CharityOrganizationModel>
    /**
     * Stays null until selectCharity runs; while it is null, makeDonation is a no-op.
     */
    private var selectedCharity: CharityOrganizationModel? = null

    /**
     * Outcome of a charities request: either dialog options built from the organizations, or an
     * error message that is empty when the failure has no message.
     */
    @Keep
    sealed class CharityOrganizationsState {
        data class OnCharitiesRetrieved(val options: List<ButtonListSelectionDialogImageItem>) :
            CharityOrganizationsState()

        data class OnCharitiesError(val message: String) : CharityOrganizationsState()

    }

    /**
     * Written with postValue from the IO-dispatched coroutines and with value from the coroutines
     * on viewModelScope's default dispatcher.
     */
    private val _isLoading = SingleLiveEvent<Boolean>()
    val isLoading: LiveData<Boolean> get() = _isLoading

    /**
     * Plain MutableLiveData, unlike the other outputs, which are SingleLiveEvent.
     */
    private val _myRewardsItems = MutableLiveData<List<AdapterItem>>()
    val myRewardsItems: LiveData<List<AdapterItem>> get() = _myRewardsItems

    private val _pointsBalance = SingleLiveEvent<Int>()
    val pointsBalance: LiveData<Int> get() = _pointsBalance

    private val _message = SingleLiveEvent<String>()
    val message: LiveData<String> get() = _message

    /**
     * These two keys are read from the single URL_MODULE content entry. The disclaimer keys below
     * each fetch their own content entry and use the key both to look up the entry and to read its
     * value.
     */
    private val donationsLearnMoreKey = AmsSupportedKeys.URL_WALLET_DONATIONS_LEARN_MORE
    private val addUpdateBirthdayKey = AmsSupportedKeys.URL_LOYALTY_ADD_UPDATE_BIRTHDAY

    private val loyaltyDisclaimerDetailsKey = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_DETAILS
    private val loyaltyTermsConditionsKey = AmsSupportedKeys.URL_WALLET_LOYALTY_DISCLAIMER_TERMS_CONDITIONS

    private val _walletResponse = SingleLiveEvent<WalletResponse>()
    val walletResponse: LiveData<WalletResponse> get() = _walletResponse

    /**
     * Set by setComingFromType only when the apply-now flag is off.
     */
    private val _cardApplyUrl = SingleLiveEvent<String>()
    val cardApplyUrl: LiveData<String> get() = _cardApplyUrl

    private val _charityOrganizationsState = SingleLiveEvent<CharityOrganizationsState>()
    val charityOrganizationsState: LiveData<CharityOrganizationsState> get() = _charityOrganizationsState

    /**
     * Besides notifying the screen, its current value is read back by getMyRewardsAndEarnings and
     * handed to the mapper as the selected organization.
     */
    private val _selectedCharityName = SingleLiveEvent<String>()
    val selectedCharityName: LiveData<String> get() = _selectedCharityName

    /**
     * Set by setComingFromType only when the apply-now flag is on.
     */
    private val _comingFromType = SingleLiveEvent<ComingFromType>()
    val comingFromType: LiveData<ComingFromType> get() = _comingFromType

    private val _isCardApplyEnabled = SingleLiveEvent<Boolean>()
    val isCardApplyEnabled: LiveData<Boolean> get() = _isCardApplyEnabled


    /**
     * Fetches the four URLs, then collects the conversion flow and the offers flow one after the
     * other, and always posts a built item list. If a flow fails, its default is used, so the list
     * is still posted. Only an authentication failure on offers raises an error. Its retry runs
     * this whole method again with the same wallet and callbacks.
     */
    fun getMyRewardsAndEarnings(
        wallet: Wallet,
        navigateToWebAction: (String) -> Unit,
        viewOfferTermsAction: (String?) -> Unit,
        onPromoCodeTapped: (String) -> Unit
    ) {
        // This runs on the injected dispatcher, which defaults to IO, so the LiveData writes here
        // use postValue.
        viewModelScope.launch(dispatcher) {
            _isLoading.postValue(true)

            // Both URLs come from the same URL module content
            val urlModuleContent = amsKeyValueLocalContentUseCase.getLocalContentSuspend(AmsSupportedKeys.URL_MODULE)

            // When the content entry is missing, or its value is null, the URL becomes "", and the
            // mapper receives an empty string instead of null.
            val learnMoreUrl = urlModuleContent?.run {
                getValue(donationsLearnMoreKey)
            } ?: ""

            val addBirthdayUrl = urlModuleContent?.run {
                getValue(addUpdateBirthdayKey)
            } ?: ""

            val loyaltyDisclaimerDetailsUrl = amsKeyValueLocalContentUseCase.getLocalContentSuspend(loyaltyDisclaimerDetailsKey) ?.run {
                getValue(loyaltyDisclaimerDetailsKey)
            } ?: ""

            val loyaltyTermsConditionsUrl = amsKeyValueLocalContentUseCase.getLocalContentSuspend(loyaltyTermsConditionsKey) ?.run {
                getValue(loyaltyTermsConditionsKey)
            } ?: ""

            // These defaults reach the mapper unchanged when their flow never emits a Success. A
            // failed conversion request is ignored without any message.
            var conversionList = ConversionListItems()
            var availableOffers = emptyList<MultiTenderOffersModel>()
            // This is the name from the last selectCharity call, or null if none has been made. It
            // lets a rebuilt list keep showing the chosen organization.
            val selectedCharityName = this@MyRewardsEarnsAndRedeemViewModel.selectedCharityName.value

            // Conversions are requested for the wallet's active points with no subtotal and the
            // Donation type. If the flow emits more than one Success, the last one wins.
            pointsConversionUseCase.getConversionList(
                currentPoints = wallet.mtl.points.activePoints,
                subtotal = null,
                type = ConversionType.Donation
            ).collect { source -> if (source is Success) conversionList = source.value }

            offersUseCase.getMultiTenderOffers()
                .collect { result ->
                    if (result is Success) {
                        availableOffers = result.value
                    } else if (result is Failure) {
                        val exception = result.reason
                        // Failures other than AuthenticationNeeded are not reported;
                        // availableOffers stays empty.
                        if (exception is Error.AuthenticationNeeded) {
                            postError(exception, retryAction = {
                                getMyRewardsAndEarnings(wallet, navigateToWebAction, viewOfferTermsAction, onPromoCodeTapped)
                            })
                        }
                    }
                }

            _myRewardsItems.postValue(
                myRewardsEarnAndRedeemUiMapper.buildItems(
                    earnAndRedeemDependencies = MyRewardsEarnAndRedeemUiMapper.EarnAndRedeemDependencies(
                        wallet = wallet,
                        navigateToWebAction = navigateToWebAction,
                        viewOfferTermsAction = { url -> viewOfferTermsAction(url) },
                        aboutOrganizationsUrl = learnMoreUrl,
                        addUpdateBirthdayUrl = addBirthdayUrl,
                        pointsConversionList = conversionList,
                        disclaimerDetailsUrl = loyaltyDisclaimerDetailsUrl,
                        disclaimerTermsConditionsUrl = loyaltyTermsConditionsUrl,
                        multiTenderOffers = availableOffers,
                        selectedOrganization = selectedCharityName,
                        onPromoCodeTapped = onPromoCodeTapped
                    )
                )
            )
            // Reached after both flows complete, whether they succeeded or failed.
            _isLoading.postValue(false)
        }
    }

    /**
     * Shows the charity dialog options. A non-empty cached list is shown at once without a
     * request; otherwise the organizations are fetched, cached and shown. The donation-tap
     * analytics event is sent once on either path.
     */
    fun getCharityOrganizations() {

        // Reuse the already loaded organizations when there are any
        if (this::charityOrganizationsList.isInitialized && charityOrganizationsList.isNotEmpty()) {

            _charityOrganizationsState.value =
                CharityOrganizationsState.OnCharitiesRetrieved(options = buildCharityItems(orgs = charityOrganizationsList))
            trackSelectOrganizationToDonatePointsTapped()
            return
        }

        // No dispatcher is passed, so this runs on viewModelScope's default main dispatcher, and
        // the LiveData writes here use value.
        viewModelScope.launch {
            charitiesAndDonationsUseCase.getCharityOrganizations()
                .onStart { _isLoading.value = true }
                .onCompletion { _isLoading.value = false }
                .collect { result ->
                    if (result is Success) {
                        val charities = result.value
                        // Caching the list allows later dialog openings and selectCharity to use
                        // it without another request.
                        this@MyRewardsEarnsAndRedeemViewModel.charityOrganizationsList = charities
                        _charityOrganizationsState.value =
                            CharityOrganizationsState.OnCharitiesRetrieved(options = buildCharityItems(orgs = charities))

                    } else if (result is Failure) {
                        val exception = result.reason
                        // An authentication failure both raises the retryable error and emits
                        // OnCharitiesError, so the screen receives both.
                        if (exception is Error.AuthenticationNeeded) { postError(exception, retryAction = ::getCharityOrganizations) }
                        _charityOrganizationsState.value =
                            CharityOrganizationsState.OnCharitiesError(message =  exception.message.orEmpty())
                    }
                }
        }
        // Runs as soon as the load is launched, not after it finishes, so the event is sent even
        // when the load fails.
        trackSelectOrganizationToDonatePointsTapped()
    }

    /**
     * Converts one expired cash promotion into points and reports the result through the message
     * event. On success, the message joins the key of one token, the item's points and the key of
     * another token. For 500 points it reads "<first key> 500  <second key>", with two spaces
     * after the number.
     */
    fun convertExpiredToPoints(expiredCashItem: MyRewardsEarnAndRedeemItem.ExpiredCashItem) {
        viewModelScope.launch(dispatcher) {
            pointsConversionUseCase.convertExpiredCashToPoints(expiredCashItem.promotionCode)
                .onStart { _isLoading.postValue(true) }
                .onCompletion { _isLoading.postValue(false) }
                .collect { result ->
                    if (result is Success) {
                        _message.postValue("${WalletStringsTokens.VALUE_OF_CASH_CONVERT_SUCCESS_MESSAGE.key} ${expiredCashItem.points}  " +
                                "${WalletStringsTokens.POINTS_TO_WALLET_SUCCESS_MESSAGE_POINTS.key}")
                        trackExpiredCashConvertedAnalytics()

                    } else if (result is Failure) {
                        val exception = result.reason
                        if (exception is Error.AuthenticationNeeded) {
                            // The retry converts the same item again.
                            postError(exception, retryAction = { convertExpiredToPoints( expiredCashItem )})
                        } else {
                            _message.postValue(exception.message.orEmpty())
                        }
                    }
                }
            // Runs after the flow completes, on success and on failure alike, inside the same
            // coroutine.
            trackWalletViewed()
        }
    }

    /**
     * Each public tracking method launches its own coroutine on the dispatcher and returns the
     * Job, so the caller does not wait for the event.
     */
    fun trackAddToConvertPointsTappedAnalytics(): Job {
        return viewModelScope.launch(dispatcher) {
            walletAnalytics.trackAddToConvertPointsTapped(walletUseCase = walletUseCase)
        }
    }

    fun trackAddBirthdayTappedAnalytics(): Job {
        return viewModelScope.launch(dispatcher) {
            walletAnalytics.trackBirthdayTapped()
        }
    }

    private fun trackSelectOrganizationToDonatePointsTapped(): Job {
        return viewModelScope.launch(dispatcher) {
            walletAnalytics.trackDonationPointsTapped(walletUseCase = walletUseCase)
        }
    }

    fun trackMemberShowCodeTappedAnalytics(): Job {
        return viewModelScope.launch(dispatcher) {
            walletAnalytics.trackMemberShowCodeTapped(walletUseCase = walletUseCase)
        }
    }

    fun trackRewardsShowCodeTappedAnalytics(): Job {
        return viewModelScope.launch(dispatcher) {
            walletAnalytics.trackRewardsShowCodeTapped(walletUseCase = walletUseCase)
        }
    }

    /**
     * Unlike the other tracking helpers, this one runs in the caller's coroutine instead of
     * launching a new one.
     */
    private suspend fun trackWalletViewed() {
        walletAnalytics.trackConvertExpiredCashToPointsTapped(walletUseCase = walletUseCase)
    }

    /**
     * It returns at once with the launched Job; the event is sent in a separate coroutine.
     */
    private suspend fun trackPointsDonatedAnalytics()  : Job {
        return viewModelScope.launch(dispatcher) {
            walletAnalytics.trackPointsDonated(walletUseCase = walletUseCase)
        }
    }

    private suspend fun trackExpiredCashConvertedAnalytics()  : Job {
        return viewModelScope.launch(dispatcher) {
            walletAnalytics.trackExpiredBonusCashConverted(walletUseCase = walletUseCase)
        }
    }


    /**
     * The brand code comes from the ComingFromType passed to setComingFromType.
     */
    private fun trackCreditCardTappedAnalytics(brandCode: String) : Job {
        return viewModelScope.launch(dispatcher) {
                walletAnalytics.trackCreditCardTappedBarclays(brand = brandCode)
        }
    }

    /**
     * The request sends item.amount converted to Int, while the success message shows
     * item.points.
     */
    fun makeDonation(item: PointsConversionItem) {
        // This runs on viewModelScope's default main dispatcher, so the LiveData writes here use
        // value.
        viewModelScope.launch {
            // With no selected charity, nothing happens: no request, no loading state and no
            // analytics.
            selectedCharity?.let { organization ->
                charitiesAndDonationsUseCase.donatePointsToCharity(
                    DonatePointsBody(
                        points = item.points,
                        amount = item.amount.toInt(),
                        brand = organization.brand,
                        corporation = organization.corporation,
                        name = organization.name
                    )
                )
                    .onStart { _isLoading.value = true }
                    .onCompletion { _isLoading.value = false }
                    .collect { result ->
                        if (result is Success) {
                            // The template is filled from pairs of value and placeholder name. For
                            // 1000 points donated to an organization named X, the pairs are
                            // ("1000", "POINTS") and ("X", "CHARITY").
                            _message.value =
                                WalletStringsTokens.POINTS_DONATION_SUCCESS_MESSAGE.formatResourceString(
                                    listOf(
                                        Pair(item.points.toString(), "POINTS"),
                                        Pair(organization.name, "CHARITY")
                                    )
                                )
                        } else if (result is Failure) {
                            // An auth error gets a retry that repeats this donation. Every other
                            // message is shown as is.
                            val error = result.reason
                            if (error is Error.AuthenticationNeeded) {
                                postError(error, retryAction = {
                                    makeDonation(item = item)
                                })
                            } else {
                                _message.value = error.message
                            }
                        }
                    }
                // Runs after the donation flow completes, whatever the result, but only when a
                // charity was selected.
                trackPointsDonatedAnalytics()
            }
        }

    }

    /**
     * The credit card tap is always tracked first. Then the apply-now flag picks exactly one
     * output: the ComingFromType itself, or the source label that cardApplyDataHelper derives from
     * it, posted as cardApplyUrl.
     */
    fun setComingFromType(comingFromType: ComingFromType) {
        trackCreditCardTappedAnalytics(brandCode = comingFromType.brandCode)
        if (walletFeatureFlagsHelper.isApplyNowEnabled()) {
            _comingFromType.value = comingFromType
        } else {
            _cardApplyUrl.value = cardApplyDataHelper.getSourceLabel(comingFromType)
        }
    }

    /**
     * Requires a prior successful charities load. first throws NoSuchElementException when no
     * organization has this name, and when names repeat, the first match is used.
     */
    fun selectCharity(name: String) {
        selectedCharity = charityOrganizationsList.first { organization -> organization.name == name }
        _selectedCharityName.value = name
    }

    /**
     * The mapper receives selectCharity as the item action, so tapping a dialog option selects the
     * organization by its name.
     */
    private fun buildCharityItems(orgs: List<CharityOrganizationModel>): List<ButtonListSelectionDialogImageItem> {
        return myRewardsEarnAndRedeemUiMapper.mapCharityOrganizations(
            charities = orgs,
            action = ::selectCharity
        )
    }


}
