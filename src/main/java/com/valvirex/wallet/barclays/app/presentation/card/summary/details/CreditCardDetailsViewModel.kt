/*
 * Backs the credit card details screen by turning user taps and Google wallet callbacks into
 * LiveData and single-shot events that the screen observes. Each asynchronous action launches in
 * viewModelScope and runs a use case flow through onStart, catch and collect helper objects that
 * receive this view model and write its state back. The eligibility check is gated by a feature
 * flag and first asks the Google wallet for its status; only a READY wallet goes on to the
 * provisioning eligibility request. Its result is stored with updateEligibility, which drives the
 * Google button, and provisioning data feeds a push tokenize request built from the card type's
 * network ids. Error and message posting is delegated to a shared ErrorTriggerSourceImpl.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary.details

import android.annotation.SuppressLint
import android.os.Build
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barclays.errors.ErrorTriggerSource
import app.barclays.errors.ErrorTriggerSourceImpl
import app.barclays.errors.ErrorWithRetry
import app.barclays.errors.MessageCustomEvent
import app.state.SealedVariant
import app.wallet.messages.MessageCustom
import app.navigation.ValidationMessageIds
import com.valvirex.wallet.barclays.domain.card.provisioning.CardProvisioningUseCase
import app.result.Result2
import com.valvirex.wallet.barclays.domain.session.signout.SignOutUseCase
import app.ui.common.SingleLiveEvent
import com.valvirex.wallet.barclays.domain.wallet.google.GoogleWalletUseCase
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.EligibilityResult
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.QuickBarOption
import com.valvirex.wallet.barclays.app.presentation.card.summary.model.UrlModel
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningAddressResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningData
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.ProvisionType
import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.wallet.BarclaysWalletStatus
import com.valvirex.wallet.barclays.framework.utils.flag.BarclaysFeatureFlagStatusHelper
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import com.valvirex.wallet.barclays.domain.card.payment.options.PaymentOptionsUseCase

/**
 * The accountId given here is used by the data-changed listener, the first eligibility load and
 * the quick bar options; the click handlers that take an accountId parameter use the value passed
 * in instead.
 */
internal class CreditCardDetailsViewModel(
    private val digitalWalletsUseCase: CardProvisioningUseCase,
    private val signOutUseCase: SignOutUseCase,
    private val paymentOptionsUseCase: PaymentOptionsUseCase,
    private val googleWalletUseCase: GoogleWalletUseCase,
    private val accountId: String,
    private val barclaysFeatureFlagStatusHelper: BarclaysFeatureFlagStatusHelper,
    private val creditCardDetailEventsAnalytics: CreditCardDetailEventsAnalytics
) : ViewModel(), ErrorTriggerSource {
    /**
     * Set only by isEligibilityApproved when the advice is APPROVED; a result that is not approved
     * leaves any earlier token in place.
     */
    internal var eligibilityToken: String? = null

    /**
     * Every ErrorTriggerSource member this class overrides reads from this one instance, so posted
     * errors and messages reach the same observers.
     */
    private val errorTriggerSource = ErrorTriggerSourceImpl()
    /**
     * Single-shot events, so a tap is delivered once and not replayed to a new observer after a
     * configuration change.
     */
    internal val typeClickEvents = SingleLiveEvent<TypeClickStatus>()
    private val loadingState = MutableLiveData<Boolean>()
    internal val urlEvents = SingleLiveEvent<UrlModel>()
    internal val eligibilityResultEvents = SingleLiveEvent<EligibilityResult>()
    /**
     * Written only through updateEligibility, which enables it for GOOGLE and disables it for
     * every other result.
     */
    private val googleButtonEnabled = MutableLiveData<Boolean>()
    internal val provisionWalletState = MutableLiveData<ProvisionWallet>()
    /**
     * Written only when the wallet reports NO_ACTIVE_WALLET, so it keeps that value even if a
     * later check finds the wallet READY.
     */
    private val walletStatusState = MutableLiveData<BarclaysWalletStatus>()

    internal val paymentMethodsEvents = SingleLiveEvent<SealedVariant>()
    internal val googlePayEvents = SingleLiveEvent<SealedVariant>()
    internal val signOutEvents = SingleLiveEvent<SealedVariant>()
    internal val eligibilityEvents = SingleLiveEvent<SealedVariant>()
    internal val availablePaymentMethodsEvents = SingleLiveEvent<SealedVariant>()
    internal val providerWalletState = SingleLiveEvent<SealedVariant>()
    /**
     * Starts with every QuickBarOption constant in declaration order; nothing in this class
     * changes the list afterwards.
     */
    private val quickBarOptions = MutableLiveData(QuickBarOption.values().toList())
    val rawQuickBarOptions: LiveData<List<QuickBarOption>> get() = quickBarOptions

    override val messageCustomLiveData: LiveData<MessageCustomEvent> get() =
        errorTriggerSource.messageCustomLiveData

    /**
     * Starts as NONE, so replaying it before any check has finished reports the Google button as
     * not available.
     */
    private var lastEligibilityResult: EligibilityResult = EligibilityResult.NONE

    fun onTermsClick() {
        typeClickEvents.value = TypeClickStatus.TermsButton(ValidationMessageIds.termsUrl)
    }

    fun postMessageCustom(messageCustomHandler: MessageCustom) {
        errorTriggerSource.postMessageCustom(messageCustomHandler)
    }

    fun postError(error: Error, retryAction: () -> Unit) {
        errorTriggerSource.postError(error, retryAction)
    }

    override val errorLiveData: LiveData<ErrorWithRetry> get() = errorTriggerSource.errorLiveData

    fun tokenizeGoogleWallet(
        provision: ProvisionWallet.GoogleWallet,
        cardDisplayName: String,
        cardLastDigits: String,
        typeCard: String,
        requestCodePushTokenize: Int
    ) {
        googleWalletUseCase.pushTokenize(
            buildPushTokenizeRequest(provision, cardDisplayName, cardLastDigits, typeCard),
            requestCodePushTokenize
        )
    }

    fun observeDataChanged() {
        // Each time the Google wallet reports changed data, eligibility is checked again for the
        // constructor's accountId, which also resets the Google button.
        googleWalletUseCase.registerDataChangedListener {
            onCallServiceEligibility(accountId)
        }
    }

    fun showLoading() {
        loadingState.value = true
    }

    override val messageLiveData: LiveData<String> get() = errorTriggerSource.messageLiveData

    fun createGoogleWallet(requestCreateWallet: Int) {
        googleWalletUseCase.createWallet(requestCreateWallet)
    }

    fun getGoogleEligibilityStatus(accountId: String): Flow<Result2<EligibilityStatus, Error>> {
        // flatMapLatest cancels the inner flow for an earlier status when a new one arrives; for
        // example, READY followed by NOT_READY drops the pending eligibility request and emits
        // only the unknown-error flow.
        return googleWalletUseCase.checkingGooglePay().flatMapLatest { isWalletStatus ->
            when (isWalletStatus) {
                BarclaysWalletStatus.READY -> {
                    // The device SDK level goes as a decimal string, for example "34" on API 34.
                    digitalWalletsUseCase.getEligibilityStatus(
                        ProvisionType.StandardProvision,
                        WALLET_SOURCE_BARCLAYS,
                        accountId,
                        Build.VERSION.SDK_INT.toString()
                    )
                }

                BarclaysWalletStatus.NO_ACTIVE_WALLET -> {
                    // This runs in the collecting coroutine's context; for
                    // onCallServiceEligibility that is viewModelScope, which lets setValue be
                    // called on the main thread.
                    walletStatusState.value = isWalletStatus
                    // The helper objects act as the flow builder's collector block, so each branch
                    // returns a flow with the same Result2 type as the READY branch.
                    flow(GoogleEligibilityFailureFlow())
                }

                BarclaysWalletStatus.NOT_READY -> {
                    flow(GoogleEligibilityUnknownErrorFlow())
                }

                else -> {
                    // Covers any wallet status not matched above.
                    flow(GoogleEligibilityFallbackFlow())
                }
            }
        }
    }

    fun getGoogleButtonEnabled(): LiveData<Boolean> = googleButtonEnabled
    fun getEligibilityResultLiveData(): LiveData<EligibilityResult> {
        // The first call has no stored value yet, so it starts the service check; later calls
        // re-post lastEligibilityResult so a new observer gets it. If the feature flag is off, the
        // first call emits nothing.
        if (eligibilityResultEvents.value == null) {
            onCallServiceEligibility(accountId)
        } else {
            eligibilityResultEvents.value = lastEligibilityResult
        }
        return eligibilityResultEvents
    }

    fun getWalletStatusState(): LiveData<BarclaysWalletStatus> = walletStatusState

    fun getGooglePayEvents(): LiveData<SealedVariant> = googlePayEvents
    fun getSignOutEvents(): LiveData<SealedVariant> = signOutEvents
    fun getPaymentMethodsEvents(): LiveData<SealedVariant> = paymentMethodsEvents
    fun getAvailablePaymentMethodsEvents(): LiveData<SealedVariant> = availablePaymentMethodsEvents
    fun getEligibilityEvents(): LiveData<SealedVariant> = eligibilityEvents
    fun getUrlEvents(): LiveData<UrlModel> = urlEvents
    fun getProvisionWalletState(): LiveData<ProvisionWallet> = provisionWalletState
    fun getLoadingState(): LiveData<Boolean> = loadingState
    fun getTypeClickEvents(): LiveData<TypeClickStatus> = typeClickEvents
    fun hideLoading() {
        loadingState.value = false
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun onAddPaymentMethodsClick(accountId: String) {
        // Analytics is recorded before the URL is requested. catch only handles failures from the
        // upstream flow and the onStart action, not from the collector.
        viewModelScope.launch {
            creditCardDetailEventsAnalytics.addPaymentMethod()
            paymentOptionsUseCase.getAddPaymentMethodUrl(accountId)
                .onStart(PaymentMethodsOpenAction(model = this@CreditCardDetailsViewModel))
                .catch(PaymentMethodsErrorHandler(model = this@CreditCardDetailsViewModel))
                .collect(PaymentMethodsUrlCollector(model = this@CreditCardDetailsViewModel))
        }
    }

    /**
     * The payment method options open their URLs for the accountId given at construction; the
     * other options are only recorded.
     */
    fun onQuickBarOptionClicked(option: QuickBarOption) {
        when (option) {
            QuickBarOption.AUTO_PAY -> creditCardDetailEventsAnalytics.automaticPaymentsTapped()
            QuickBarOption.PAYMENT_HISTORY -> creditCardDetailEventsAnalytics.paymentHistoryTapped()
            // Both payment method options use the constructor's accountId, not one passed by the
            // screen.
            QuickBarOption.EDIT_PAYMENT_METHOD -> onAvailablePaymentMethodsClick(accountId)
            QuickBarOption.ADD_PAYMENT_METHOD -> onAddPaymentMethodsClick(accountId)
        }
    }

    fun onContactUsClick() {
        creditCardDetailEventsAnalytics.callLinkTapped()
        typeClickEvents.value = TypeClickStatus.ContactUsClickStatus
    }

    @SuppressLint("NullSafeMutableLiveData")
    fun onAvailablePaymentMethodsClick(accountId: String) {
        viewModelScope.launch {
            creditCardDetailEventsAnalytics.paymentMethodsTapped()
            paymentOptionsUseCase.getEditAndDeletePaymentMethodUrl(accountId)
                .onStart(AvailablePaymentMethodsOpenAction(model = this@CreditCardDetailsViewModel))
                .catch(AvailablePaymentMethodsErrorHandler(model = this@CreditCardDetailsViewModel))
                .collect(PaymentMethodsCollector(model = this@CreditCardDetailsViewModel))
        }
    }

    fun onCallClick() {
        typeClickEvents.value = TypeClickStatus.CallButton(ValidationMessageIds.phoneNumber)
    }

    fun onCallServiceEligibility(accountId: String) {
        // With the flag off nothing is launched, so the loading state and the Google button stay
        // as they were.
        if (barclaysFeatureFlagStatusHelper.isEligibilityEnabled()) {
            viewModelScope.launch {
                getGoogleEligibilityStatus(accountId).onStart(
                    EligibilityCheckCoroutine(model = this@CreditCardDetailsViewModel)
                ).catch(
                    EligibilityErrorHandler(model = this@CreditCardDetailsViewModel)
                ).collect(EligibilityCollector(model = this@CreditCardDetailsViewModel))
            }
        }
    }

    fun onCheckOnlineClick() {
        typeClickEvents.value = TypeClickStatus.CheckOnlineButton(ValidationMessageIds.checkOnlineUrl)
    }

    fun onGooglePayClick(accountId: String, typeCard: String, message: String, requestCode: Int) {
        viewModelScope.launch {
            // isTokenized gets the same network id pair that buildPushTokenizeRequest uses, so the
            // check and the push agree for a given card type.
            googleWalletUseCase.isTokenized(getNetworkIds(typeCard))
                .onStart(GooglePayCheckCoroutine(model = this@CreditCardDetailsViewModel))
                .catch {
                    hideLoading()
                    googlePayEvents.value = SealedVariant.FirstVariant
                }
                .collect(
                    GooglePayResultCollector(
                        viewModel = this@CreditCardDetailsViewModel,
                        message = message,
                        requestCode = requestCode,
                        accountId = accountId
                    )
                )
        }
    }

    fun onChatClick() {
        creditCardDetailEventsAnalytics.chatTapped()
        typeClickEvents.value = TypeClickStatus.ChatClickStatus
    }

    fun onPrivacyClick() {
        typeClickEvents.value = TypeClickStatus.PrivacyButton(ValidationMessageIds.privacyUrl)
    }

    fun onSignOutClick() {
        viewModelScope.launch {
            // Sign-out follows the same onStart, catch and collect sequence, with the helpers
            // writing the results back to this view model.
            signOutUseCase.signOut().onStart(SignOutCoroutine(model = this@CreditCardDetailsViewModel))
                .catch(SignOutErrorHandler(model = this@CreditCardDetailsViewModel))
                .collect(SignOutCollector(model = this@CreditCardDetailsViewModel))
        }
    }

    internal fun showMessage(message: String, brandColor: Int) {
        // Wraps the text and brand colour so it goes through the shared error trigger source like
        // any other custom message.
        postMessageCustom(
            MessageCustom(
                backgroundColor = brandColor,
                message = message
            )
        )
    }

    /**
     * Records the result for getEligibilityResultLiveData and turns the Google button on only for
     * GOOGLE.
     */
    internal fun updateEligibility(result: EligibilityResult) {
        lastEligibilityResult = result
        // Storing the result first means a later getEligibilityResultLiveData call replays this
        // value.
        if (result == EligibilityResult.GOOGLE) enableGoogleButton() else disableGoogleButton()
    }

    private fun enableGoogleButton() {
        googleButtonEnabled.value = true
    }

    /**
     * Maps the boolean to GOOGLE or NONE, the only two results this class produces.
     */
    internal fun toEligibilityResult(canDisplayGoogleCta: Boolean) = if (canDisplayGoogleCta) {
        EligibilityResult.GOOGLE
    } else {
        EligibilityResult.NONE
    }

    /**
     * A null addrLine1 or addrLine2 becomes an empty string. The other fields are passed through
     * as they are.
     */
    private fun toUserAddress(userAddress: CardProvisioningAddressResponse): UserAddress =
        UserAddress.newBuilder()
            .setAddress1(userAddress.addrLine1 ?: "")
            .setAddress2(userAddress.addrLine2 ?: "")
            .setLocality(userAddress.city)
            .setAdministrativeArea(userAddress.stateProv)
            .setCountryCode(userAddress.countryCode)
            .setPostalCode(userAddress.postalCode)
            .build()

    internal fun getProviderDigitalWallet(walletToken: String, cardId: String) {
        viewModelScope.launch {
            // The arguments go to CardProvisioningData by position: card id, device model, wallet
            // token, provider constant, SDK level as a string, and the two source constants.
            val cardProvisioningData = CardProvisioningData(
                cardId,
                Build.MODEL,
                walletToken,
                WALLET_PROVIDER_ANDROID,
                Build.VERSION.SDK_INT.toString(),
                WALLET_SOURCE,
                WALLET_SOURCE_BARCLAYS
            )
            digitalWalletsUseCase.getProvisionInformation(CardProvisioningRequest(cardProvisioningData))
                .onStart(ProviderWalletRefreshAction(model = this@CreditCardDetailsViewModel))
                .catch(ProviderWalletErrorHandler(model = this@CreditCardDetailsViewModel))
                .collect(ProviderWalletResultCollector(model = this@CreditCardDetailsViewModel))
        }
    }

    private fun buildPushTokenizeRequest(
        provision: ProvisionWallet.GoogleWallet,
        cardDisplayName: String,
        cardLastDigits: String,
        typeCard: String
    ): PushTokenizeRequest {
        // The pair's first value becomes the network and the second the token service provider.
        val networkIds = getNetworkIds(typeCard)
        return PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(provision.payLoad.toByteArray(Charsets.UTF_8))
            .setNetwork(networkIds.first)
            .setTokenServiceProvider(networkIds.second)
            .setDisplayName(cardDisplayName)
            .setLastDigits(cardLastDigits)
            .setUserAddress(toUserAddress(userAddress = provision.userAddress))
            .build()
    }

    // Card network and token service provider ids used for push tokenization.
    private fun getNetworkIds(typeCard: String): Pair<Int, Int> {
        val network: Int
        val tokenProvider: Int
        // The match is exact and case-sensitive; any other string, including a lowercase spelling
        // or an empty one, gets the else pair.
        if (typeCard == "CARD_MASTERCARD") {
            network = 3
            tokenProvider = 3
        } else {
            network = 6
            // The token provider value is the same in both branches; only the network differs
            // between them.
            tokenProvider = 3
        }

        return Pair(network, tokenProvider)
    }

    private fun disableGoogleButton() {
        googleButtonEnabled.value = false
    }

    internal fun isEligibilityApproved(result: EligibilityStatus): Boolean {
        // The comparison ignores case, so "approved" or "Approved" also counts as approved and
        // stores the token.
        return if (result.advice.equals("APPROVED", ignoreCase = true)) {
            eligibilityToken = result.eligibilityToken
            true
        } else {
            false
        }
    }

    @Keep
    sealed class TypeClickStatus {
        @Keep
        data class CheckOnlineButton(val urlStringId: Int) :
            TypeClickStatus()

        @Keep
        data class TermsButton(val urlStringId: Int) :
            TypeClickStatus()

        @Keep
        data class PrivacyButton(val urlStringId: Int) :
            TypeClickStatus()

        @Keep
        data class CallButton(val phoneNumber: Int) :
            TypeClickStatus()

        /**
         * These objects carry no data; the screen decides what to do from the type alone.
         */
        object ChatClickStatus : TypeClickStatus()
        object SignOutClickStatus : TypeClickStatus()
        object ContactUsClickStatus : TypeClickStatus()
    }

    /**
     * GoogleWallet has a single subtype here; its payload and userAddress feed
     * buildPushTokenizeRequest.
     */
    @Keep
    sealed class ProvisionWallet {
        @Keep
        data class GoogleWallet(
            val payLoad: String,
            val phone: String,
            val userAddress: CardProvisioningAddressResponse
        ) :
            ProvisionWallet()
    }

    /**
     * WALLET_SOURCE_BARCLAYS is sent both as the eligibility source and in CardProvisioningData,
     * so changing it affects both requests.
     */
    companion object {
        private const val WALLET_PROVIDER_ANDROID = "ANDROID"
        private const val WALLET_SOURCE = "GAP_Mobile"
        private const val WALLET_SOURCE_BARCLAYS = "216"
    }
}
