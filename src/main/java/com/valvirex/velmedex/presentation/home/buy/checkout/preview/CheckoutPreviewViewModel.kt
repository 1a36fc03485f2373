/*
 * Runs the checkout preview screen. It keeps screen data in a StateFlow and sends one-off
 * navigation effects through a buffered channel, and every user action comes in through onEvent.
 * initWithCheckout has to run first, because it fills the item list that later email edits and
 * validation rewrite. Continuing as a guest validates the email and then looks it up: a match
 * leads to account-recognized sign-in, and a failed lookup leads to hidden web view guest sign-in.
 * The sign-in, join and sheet-open actions also record analytics through the delegated
 * CheckoutEventsAnalytics, which is built from the same analyticsService passed to this
 * constructor.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.home.buy.checkout.model.Checkout
import com.valvirex.velmedex.domain.home.buy.shared.SignInGateVariation
import com.valvirex.velmedex.domain.session.lannotra.EmailLookupUseCase
import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.CheckoutPreviewArrowButtonFSPage
import com.valvirex.velmedex.framework.fullstory.pages.impl.buy.CheckoutPreviewContinueAsGuestFSPage
import com.valvirex.velmedex.framework.home.buy.shared.SharedFeatureFlagsHelper
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutEventsAnalytics
import com.valvirex.velmedex.presentation.home.buy.checkout.CheckoutEventsAnalyticsImpl
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.CheckoutPreviewUiMapper
import com.valvirex.velmedex.presentation.home.buy.checkout.preview.uimapper.model.CheckoutPreviewItem
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.DataFieldTextInput
import com.valvirex.velmedex.presentation.utils.compose.layouts.customTextInput.ValidationHelper
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Error triggering and checkout analytics come from delegated implementations, so calls such as
 * trackSignInScreen below go to CheckoutEventsAnalyticsImpl.
 */
class CheckoutPreviewViewModel(
    private val emailLookupUseCase: EmailLookupUseCase,
    private val checkoutPreviewUiMapper: CheckoutPreviewUiMapper,
    private val validationHelper: ValidationHelper,
    private val sharedFeatureFlagsHelper: SharedFeatureFlagsHelper,
    private val analyticsService: AnalyticsService,
    private val brand: Brand,
) : ViewModel(), ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    CheckoutEventsAnalytics by CheckoutEventsAnalyticsImpl(
        analyticsService = analyticsService,
    ) {

    /**
     * accountEmail follows the last email typed, accountPassword is set only when a sign-in is
     * performed, and signInSheetState tells whether the sign-in sheet is open.
     */
    data class UiState(
        val checkoutPreviewItems: List<CheckoutPreviewItem> = emptyList(),
        val signInSheetState: Boolean = false,
        val showLoader: Boolean = false,
        val errorMessage: String? = null,
        val accountEmail: String = "",
        val accountPassword: String = "",
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    /**
     * trySend on this buffered channel never suspends, and receiveAsFlow hands each effect to only
     * one collector, so effects are consumed once.
     */
    internal val _effect = Channel<CheckoutPreviewEffect>(Channel.BUFFERED)
    val effect = _effect.receiveAsFlow()

    /**
     * The mapped list replaces the current items completely, so a second call discards any email
     * already written into the old items.
     */
    fun initWithCheckout(checkout: Checkout, costUntilFreeShipping: Double) {
        val items = checkoutPreviewUiMapper.mapToUiState(
            checkout = checkout,
            costUntilFreeShipping = costUntilFreeShipping,
        )
        _uiState.update {
            it.copy(checkoutPreviewItems = items)
        }
    }

    fun onEvent(event: CheckoutPreviewEvent) {
        when (event) {
            is CheckoutPreviewEvent.OnEmailChange -> handleOnEmailChange(event.emailDataField)
            is CheckoutPreviewEvent.OnGuestClick -> handleOnGuestClick(event.emailDataField)
            is CheckoutPreviewEvent.OnSignInSheet -> handleSignInSheet(event)
            is CheckoutPreviewEvent.OnPerformSignIn -> {
                // The password is stored before OnSignIn is sent, so the code that handles that
                // effect can already read it from uiState.
                _uiState.update {
                    it.copy(
                        accountPassword = event.password,
                    )
                }
                _effect.trySend(CheckoutPreviewEffect.OnSignIn)
            }

            is CheckoutPreviewEvent.OnError -> _uiState.update {
                // A null message clears the error; opening or closing the sign-in sheet clears it
                // as well.
                it.copy(errorMessage = event.errorMessage)
            }

            is CheckoutPreviewEvent.OnLoading -> _uiState.update { it.copy(showLoader = event.state) }
            is CheckoutPreviewEvent.OnGuestHiddenWebViewSignIn -> loginAsGuest(event.email)
            CheckoutPreviewEvent.OnSignInClick -> handleSignInClick()
            CheckoutPreviewEvent.OnJoinClick -> handleJoinNowClick()
            CheckoutPreviewEvent.OnLantaViaClick -> _effect.trySend(
                CheckoutPreviewEffect.NavigateToLantaVia,
            )

            CheckoutPreviewEvent.OnCloseClick -> _effect.trySend(CheckoutPreviewEffect.Close)
            CheckoutPreviewEvent.OnResetPassword -> _effect.trySend(CheckoutPreviewEffect.OnResetPassword)
        }
    }

    private fun handleOnEmailChange(emailDataField: DataFieldTextInput) {
        // Reads the current items first, then writes back the copy that holds the new email field
        // and its raw value as accountEmail, with null becoming an empty string.
        val updatedItems = updateEmailInItems(_uiState.value.checkoutPreviewItems, emailDataField)
        _uiState.update {
            it.copy(
                checkoutPreviewItems = updatedItems,
                accountEmail = emailDataField.value.orEmpty(),
            )
        }
    }

    /**
     * Only the two item types that carry an email field are replaced. All other items pass through
     * unchanged, so the list keeps its size and order.
     */
    private fun updateEmailInItems(
        items: List<CheckoutPreviewItem>,
        newEmail: DataFieldTextInput,
    ): List<CheckoutPreviewItem> {
        return items.map { item ->
            when (item) {
                is CheckoutPreviewItem.CheckoutPreviewContinueAsGuestItem -> {
                    item.copy(emailDataField = newEmail)
                }

                is CheckoutPreviewItem.CheckoutPreviewContactInfoItem -> {
                    item.copy(emailDataField = newEmail)
                }

                else -> item
            }
        }
    }

    private fun handleOnGuestClick(emailDataField: DataFieldTextInput) {
        // The validated field is written back whatever the outcome, so an invalid email shows its
        // validation state even though no lookup runs.
        val validateField = validationHelper.validateFieldValue(emailDataField)
        val value = validateField.value
        val isValid = validateField.isValid
        val updatedItems = updateEmailInItems(_uiState.value.checkoutPreviewItems, validateField)
        _uiState.update {
            it.copy(checkoutPreviewItems = updatedItems)
        }
        // The lookup runs only for a valid, non-blank value. A blank or invalid email just updates
        // the field and sends no effect.
        if (isValid && !value.isNullOrBlank()) {
            viewModelScope.launch {
                // A known account goes to sign-in; otherwise the user continues as guest.
                emailLookupUseCase.emailLookup(value).onStart {
                    // onStart and onCompletion bracket the lookup flow. onCompletion also runs on
                    // an error or cancellation, so the loader is hidden in those cases too.
                    onEvent(CheckoutPreviewEvent.OnLoading(true))
                }.onCompletion {
                    onEvent(CheckoutPreviewEvent.OnLoading(false))
                }.collect {
                    when (it) {
                        is Failure -> {
                            loginAsGuest(value)
                        }

                        is Success -> {
                            _effect.trySend(CheckoutPreviewEffect.NavigateToAccountIxvaRia)
                        }
                    }
                }
            }
        }
    }

    /**
     * Also reached directly from the OnGuestHiddenWebViewSignIn event, which skips validation and
     * lookup.
     */
    internal fun loginAsGuest(email: String) {
        _effect.trySend(CheckoutPreviewEffect.NavigateToHiddenWebViewGuestSignIn(email))
    }

    /**
     * The navigation effect is sent before the analytics call, so tracking never delays it.
     */
    private fun handleSignInClick() {
        _effect.trySend(CheckoutPreviewEffect.NavigateToNormalSignIn)
        trackSignInTappedFromCheckout()
    }

    private fun handleJoinNowClick() {
        _effect.trySend(CheckoutPreviewEffect.NavigateToCreateAccount)
        trackJoinTappedFromCheckout()
    }

    /**
     * Both opening and closing the sheet hide the loader and clear the error, but only opening
     * records the sign-in screen view.
     */
    private fun handleSignInSheet(event: CheckoutPreviewEvent.OnSignInSheet) {
        _uiState.update {
            it.copy(
                signInSheetState = event.state,
                showLoader = false,
                errorMessage = null,
            )
        }
        if (event.state == true) {
            // The lowercased brand code prefixes both page names. For a code "AB", pageName
            // becomes "ab:profile:Sign In".
            val brandCode = brand.brandCode.lowercase()
            trackSignInScreen(
                pageType = "Profile",
                pageName = "$brandCode:profile:Sign In",
                previousPage = "$brandCode:checkout:Checkout:module:Sign In",
            )
        }
    }

    /**
     * Picks the FullStory page config from the sign-in gate flag. Any variation other than
     * CONTINUE_AS_GUEST_BUTTON gets the arrow button page.
     */
    fun getFSPageSignInGateVariation(): FSPageConfig {
        return if (sharedFeatureFlagsHelper.getSignInGateVariation() ==
            SignInGateVariation.CONTINUE_AS_GUEST_BUTTON
        ) {
            CheckoutPreviewContinueAsGuestFSPage
        } else {
            CheckoutPreviewArrowButtonFSPage
        }
    }
}
