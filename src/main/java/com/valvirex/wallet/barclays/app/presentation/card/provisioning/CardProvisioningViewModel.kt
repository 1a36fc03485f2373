/*
 * Drives the add-to-wallet button for one account by checking the device wallet status, asking the
 * provisioning use case whether the card is eligible, and exposing each outcome as LiveData for
 * the screen. The eligibility check starts lazily when the button state is first observed, and an
 * approved result stores an eligibility token. A later tap first asks whether the card is already
 * tokenized. If it is not, the stored token is sent to fetch activation data and the customer
 * address, which become an OnGoogleWalletProvisioning state. The screen passes that state back to
 * onClickFromGooglePay, which builds a PushTokenizeRequest and hands it to the wallet use case.
 */
package com.valvirex.wallet.barclays.app.presentation.card.provisioning

import android.os.Build
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.wallet.barclays.app.config.monitoring.leaveBreadcrumb
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningAddressResponse
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningData
import com.valvirex.wallet.barclays.data.card.provisioning.model.CardProvisioningRequest
import com.valvirex.wallet.barclays.data.card.provisioning.model.ProvisionType
import com.valvirex.wallet.barclays.domain.card.provisioning.model.EligibilityStatus
import com.valvirex.wallet.barclays.domain.newrelic.events.impl.CardProvisioningBreadcrumbEvent
import com.valvirex.wallet.barclays.domain.newrelic.events.impl.CardProvisioningEligibilityBreadcrumb
import com.valvirex.wallet.barclays.domain.utils.error.Error
import com.valvirex.wallet.barclays.domain.wallet.BarclaysWalletStatus
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest
import com.google.android.gms.tapandpay.issuer.UserAddress
import app.barclays.errors.ErrorTriggerSource
import app.barclays.errors.ErrorTriggerSourceImpl
import com.valvirex.wallet.barclays.framework.utils.flag.BarclaysFeatureFlagStatusHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import app.ui.common.SingleLiveEvent
import app.result.Failure
import app.result.Result
import app.result.Success
import state.ProgressState
import com.valvirex.wallet.barclays.domain.card.provisioning.CardProvisioningUseCase
import com.valvirex.wallet.barclays.domain.wallet.google.GoogleWalletUseCase

/**
 * The constructor accountId is used by getButtonStateFlow and retryEligibility, while the public
 * action methods take their own accountId. Error-trigger members are delegated to an
 * ErrorTriggerSourceImpl instance created for each view model.
 */
class CardProvisioningViewModel(
    private val digitalWalletsUseCase: CardProvisioningUseCase,
    private val googleWalletUseCase: GoogleWalletUseCase,
    private val barclaysFeatureFlagStatusHelper: BarclaysFeatureFlagStatusHelper,
    private val accountId: String,
) : ViewModel(), ErrorTriggerSource by ErrorTriggerSourceImpl() {

    /**
     * Set only by resolveEligibility for an APPROVED result and read by onGooglePayClick. While it
     * is null, a tap on an untokenized card sends no provisioning request.
     */
    private var eligibilityToken: String? = null

    private val provisionStatus = SingleLiveEvent<ProgressState>()
    private val walletLoadingState = SingleLiveEvent<ProgressState>()
    private val cardStatus = SingleLiveEvent<ProgressState>()
    /**
     * A null value means no eligibility check has run yet, which is the test getButtonStateFlow
     * uses to start one.
     */
    private val buttonState = MutableLiveData<AddToGoogleButtonState>()
    private val progressVisible = MutableLiveData<Boolean>()
    private val messageState = SingleLiveEvent<String>()

    /**
     * Loading covers a running check, and Eligible follows an APPROVED advice. NotEligible covers
     * a disabled flag, a Failure result, a thrown error or any other advice.
     * OnGoogleWalletProvisioning carries the data needed for the push request.
     */
    @Keep
    sealed class AddToGoogleButtonState {
        object Eligible : AddToGoogleButtonState()

        // Built in requestProviderDigitalWallet from the first entry of a successful response, and
        // emitted only when that entry has a customer address.
        @Keep
        data class OnGoogleWalletProvisioning(
            val payLoad: String,
            val phone: String,
            val userAddress: CardProvisioningAddressResponse,
        ) : AddToGoogleButtonState()

        object NotEligible : AddToGoogleButtonState()
        object Loading : AddToGoogleButtonState()
    }

    /**
     * Called from getGoogleEligibilityStatus when no active wallet is found, so wallet setup
     * starts as a side effect of the eligibility check.
     */
    private fun openWalletSetup() {
        googleWalletUseCase.createWallet(4)
    }

    /**
     * Sends the eligibility token, the device model and SDK version, and fixed client strings to
     * getProvisionInformation, then turns the first response entry into a provisioning button
     * state.
     */
    private fun requestProviderDigitalWallet(token: String, accountId: String) {
        viewModelScope.launch {
            digitalWalletsUseCase
                .getProvisionInformation(
                    CardProvisioningRequest(
                        CardProvisioningData(
                            accountId,
                            Build.MODEL,
                            token,
                            "ANDROID",
                            Build.VERSION.SDK_INT.toString(),
                            "ACME_Mobile",
                            "216"
                        )
                    )
                )
                .onStart {
                    // Runs when collection starts, so the progress flag turns true before the
                    // request goes out.
                    showProgress()
                }
                .catch { error ->
                    hideProgress()
                    // A thrown error ends the flow here, and both indicators are cleared so the
                    // screen does not stay busy.
                    walletLoadingState.value = ProgressState.Hidden
                }
                .collect {
                    when (it) {
                        is Success -> {
                            // The address, activation data and phone are all read from the first
                            // entry of the returned list.
                            val userAddress = it.value.first().customerAddress

                            // With no address, buttonState is left as it was, because the push
                            // request needs a UserAddress.
                            userAddress?.let { address ->

                                buttonState.value =
                                    AddToGoogleButtonState.OnGoogleWalletProvisioning(
                                        payLoad = it.value.first().activationData,
                                        phone = it.value.first().phone ?: "",
                                        userAddress = address
                                    )
                            }
                        }

                        is Failure -> {
                            hideProgress()
                            walletLoadingState.value = ProgressState.Hidden
                            // Posting to messageState gives the screen an event to react to the
                            // failed request.
                            messageState.value = ""
                        }
                    }
                }
        }
    }

    /**
     * The activation payload string is turned into bytes with Kotlin's default UTF-8 encoding and
     * sent as the opaque card. Network and service provider come from mapCardNetwork, and the
     * address comes from toUserAddress.
     */
    private fun buildPushTokenizeRequest(
        provision: AddToGoogleButtonState.OnGoogleWalletProvisioning,
        cardDisplayName: String,
        cardLastDigits: String,
        typeCard: String
    ): PushTokenizeRequest {
        val cardNetworkPair = mapCardNetwork(typeCard)
        return PushTokenizeRequest.Builder()
            .setOpaquePaymentCard(
                provision.payLoad.toByteArray()
            )
            .setNetwork(cardNetworkPair.first)
            .setTokenServiceProvider(cardNetworkPair.second)
            .setDisplayName(cardDisplayName)
            .setLastDigits(cardLastDigits)
            .setUserAddress(
                toUserAddress(
                    provision.userAddress
                )
            )
            .build()
    }

    // Card network and token service provider codes for the push tokenize request
    private fun mapCardNetwork(typeCard: String) =
        if (typeCard == "CARD_MASTERCARD")
            /**
             * Any typeCard other than exactly CARD_MASTERCARD, including an unknown value, falls
             * to the second pair. Both pairs share the same second value, so only the network
             * differs.
             */
            Pair(
                3,
                3
            )
        else Pair(
            6,
            3
        )

    /**
     * Missing address lines become empty strings, and the city, state, country and postal code are
     * passed through as received.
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

    /**
     * These getters expose the mutable fields as read-only LiveData so only this class can post
     * values.
     */
    fun getCardStatusFlow(): LiveData<ProgressState> = cardStatus

    fun getProvisionStatusFlow(): LiveData<ProgressState> = provisionStatus

    fun getWalletLoadingStateFlow(): LiveData<ProgressState> = walletLoadingState

    fun getMessageStateFlow(): LiveData<String> = messageState

    /**
     * flatMapLatest switches to a new inner flow for each wallet status, cancelling the previous
     * inner collection. Each branch records a breadcrumb first. NO_ACTIVE_WALLET and NOT_READY
     * emit a single Failure, and only READY calls the eligibility service.
     */
    fun getGoogleEligibilityStatus(accountId: String): Flow<Result<EligibilityStatus, Error>> =
        googleWalletUseCase.checkingGooglePay().flatMapLatest {
            when (it) {
                BarclaysWalletStatus.NO_ACTIVE_WALLET -> {
                    // Starts wallet setup before the Failure is emitted, so the user is sent to
                    // setup while the button becomes NotEligible.
                    openWalletSetup()
                    recordGoogleEligibilityStatus(
                        it.name,
                        "Google Wallet Status is Not Active"
                    )
                    // A one-item flow lets the collector in onCallServiceEligibility handle this
                    // status like any other Failure result.
                    flow {
                        emit(
                            toErrorResult(
                                "Google Wallet Status is Not Active"
                            )
                        )
                    }
                }

                BarclaysWalletStatus.NOT_READY -> {
                    recordGoogleEligibilityStatus(
                        it.name,
                        "Google Wallet Status is Not Ready"
                    )
                    flow {
                        emit(
                            toErrorResult(
                                "Google Wallet Status is Not Ready"
                            )
                        )
                    }
                }

                BarclaysWalletStatus.READY -> {
                    recordGoogleEligibilityStatus(
                        it.name,
                        "Google Wallet Status is Ready"
                    )
                    // This request uses the standard provision type, a fixed client code, the
                    // given account and the SDK version.
                    digitalWalletsUseCase.getEligibilityStatus(
                        ProvisionType.StandardProvision,
                        "216",
                        accountId, Build.VERSION.SDK_INT.toString()
                    )
                }
            }
        }

    /**
     * The first call with no value starts the check for the constructor accountId. When the flag
     * is off, the value is set to NotEligible before this returns.
     */
    fun getButtonStateFlow(): LiveData<AddToGoogleButtonState> {
        if (buttonState.value == null)
            onCallServiceEligibility(accountId)
        return buttonState
    }

    fun getProgressVisibleFlow(): LiveData<Boolean> {
        return progressVisible
    }

    /**
     * Wraps the message in Error.Unknown, so onCallServiceEligibility records it as the failure
     * reason.
     */
    private fun toErrorResult(message: String) = Failure(Error.Unknown(message))

    fun showProgress() {
        progressVisible.value = true
    }

    fun hideProgress() {
        progressVisible.value = false
    }

    /**
     * When the flag is on, the button shows Loading while the status and eligibility flow is
     * collected, and each result is mapped to a button state. For example, a Success with advice
     * approved gives Eligible and stores the token, while a Failure gives NotEligible and logs its
     * reason and throwable.
     */
    fun onCallServiceEligibility(accountId: String) {
        if (barclaysFeatureFlagStatusHelper.isEligibilityEnabled())
            viewModelScope.launch {
                getGoogleEligibilityStatus(accountId)
                    .onStart {
                        buttonState.value = AddToGoogleButtonState.Loading
                        provisionStatus.value = ProgressState.Visible
                    }
                    .catch {
                        // An error thrown by the status check or the eligibility call lands here
                        // and leaves the button NotEligible.
                        provisionStatus.value = ProgressState.Hidden
                        buttonState.value = AddToGoogleButtonState.NotEligible
                    }
                    .collect {
                        buttonState.value = when (it) {
                            is Success -> {
                                recordEligibilityResult(
                                    status = "Success",
                                    message = it.value.toString()
                                )
                                resolveEligibility(it.value)
                            }

                            is Failure -> {
                                recordEligibilityResult(
                                    "Failure",
                                    it.reason.message.toString(),
                                    it.reason.throwable
                                )
                                AddToGoogleButtonState.NotEligible
                            }
                        }
                    }
            }
        else {
            // With the flag off, no service is called; the failure is only recorded and the button
            // is disabled.
            recordEligibilityResult(
                "Failure",
                "Feature flag is not enabled"
            )
            buttonState.value = AddToGoogleButtonState.NotEligible
        }
    }

    /**
     * The advice is compared without regard to case, so both Approved and APPROVED lead to
     * Eligible. A non-approved result leaves any earlier token in place.
     */
    private fun resolveEligibility(result: EligibilityStatus): AddToGoogleButtonState {
        return if (result.advice.equals(
                "APPROVED",
                ignoreCase = true
            )
        ) {
            recordButtonVisibility(
                AddToGoogleButtonState.Eligible.toString(),
                "APPROVED"
            )
            eligibilityToken = result.eligibilityToken
            AddToGoogleButtonState.Eligible
        } else {
            recordButtonVisibility(
                AddToGoogleButtonState.NotEligible.toString(),
                "NOT APPROVED"
            )
            AddToGoogleButtonState.NotEligible
        }
    }

    /**
     * Logs the wallet status stage, with the wallet status name as the breadcrumb status.
     */
    private fun recordGoogleEligibilityStatus(status: String, message: String) {
        leaveBreadcrumb(
            CardProvisioningEligibilityBreadcrumb(
                CardProvisioningBreadcrumbEvent(
                    "GPay SDK Eligibility",
                    status,
                    message,
                    "CardProvisioningViewModel > getGoogleEligibilityStatus"
                )
            )
        )
    }

    /**
     * Logs the eligibility outcome stage and attaches the throwable when a Failure supplies one.
     */
    private fun recordEligibilityResult(status: String, message: String, throwable: Throwable? = null) {
        leaveBreadcrumb(
            CardProvisioningEligibilityBreadcrumb(
                CardProvisioningBreadcrumbEvent(
                    "GPay SDK Eligibility",
                    status,
                    message,
                    "CardProvisioningViewModel > onCallServiceEligibility",
                    throwable
                )
            )
        )
    }

    /**
     * Logs which button state resolveEligibility chose, as a separate button-visibility
     * breadcrumb.
     */
    private fun recordButtonVisibility(status: String, message: String) {
        leaveBreadcrumb(
            CardProvisioningEligibilityBreadcrumb(
                CardProvisioningBreadcrumbEvent(
                    "GPay Button Visibility",
                    status,
                    message,
                    "CardProvisioningViewModel > isEligible"
                )
            )
        )
    }

    /**
     * The card network pair from mapCardNetwork is used to ask whether the card is already
     * tokenized. A true first value shows the given message. A non-null second value only clears
     * loading. Otherwise, provisioning is requested with the stored token.
     */
    fun onGooglePayClick(accountId: String, typeCard: String, message: String, brandColor: Int) {
        viewModelScope.launch {
            googleWalletUseCase
                .isTokenized(mapCardNetwork(typeCard))
                .onStart {
                    walletLoadingState.value = ProgressState.Visible
                }
                .collect {
                    when {
                        it.first -> {
                            messageState.value = message
                            walletLoadingState.value = ProgressState.Hidden
                        }

                        it.second != null -> {
                            walletLoadingState.value = ProgressState.Hidden
                        }

                        else -> {
                            // requestProviderDigitalWallet launches its own coroutine, and its
                            // success sets buttonState to OnGoogleWalletProvisioning for the
                            // screen to pass back to onClickFromGooglePay.
                            eligibilityToken?.let { it1 ->
                                requestProviderDigitalWallet(it1, accountId)
                            }
                        }
                    }
                }
        }
    }

    /**
     * Runs synchronously, building the request from a state produced earlier by
     * requestProviderDigitalWallet. The request code is passed unchanged to pushTokenize.
     */
    fun onClickFromGooglePay(
        provision: AddToGoogleButtonState.OnGoogleWalletProvisioning,
        cardDisplayName: String,
        cardLastDigits: String,
        typeCard: String,
        requestCodePushTokenize: Int
    ) {
        googleWalletUseCase.pushTokenize(
            buildPushTokenizeRequest(
                provision = provision,
                cardDisplayName = cardDisplayName,
                cardLastDigits = cardLastDigits,
                typeCard = typeCard
            ),
            requestCodePushTokenize
        )
    }

    /**
     * Each time the registered listener fires, the full eligibility check reruns for the
     * constructor accountId, setting the button back to Loading when the flag is on.
     */
    fun retryEligibility() {
        googleWalletUseCase.registerDataChangedListener { onCallServiceEligibility(accountId) }
    }
}
