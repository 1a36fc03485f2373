/*
 * Declares the analytics events that the sign-in, registration, password-recovery and biometric
 * screens report, from screen displays and taps up to completed sign-ins and registrations.
 * Implementations receive the data they need through arguments. The suspending methods take use
 * cases or a wallet so they can look up signed-in status, account or wallet data before sending,
 * which means they must be called from a coroutine.
 */
package com.valvirex.velmedex.presentation.session.profile

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import com.valvirex.velmedex.domain.home.shared.account.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.WalletUseCase
import com.valvirex.velmedex.domain.home.shared.wallet.model.Wallet
import com.valvirex.common.utils.secure.impl.EncryptionHelper

interface SessionEventsAnalytics {
    fun trackSignInScreenDisplayed(pageType: String, pageName: String)

    fun trackRegisterScreenDisplayed(pageType: String, pageName: String)

    fun trackRecoverPasswordScreenDisplayed(pageType: String, pageName: String)

    fun trackRecoverPasswordTapped()

    fun trackBackButtonTappedFromRecoverPassword()

    fun trackCreateNewPassword(brandApp: String)

    suspend fun forgotPasswordTapped(walletUseCase: WalletUseCase)

    fun trackAccountGeneralVariables(
        account: Account,
        firstName: String,
        encryptionHelper: EncryptionHelper,
    )

    suspend fun trackUserRegistered(screenType: String, subscription: String, signedInStatusUseCase: SignedInStatusUseCase, wallet: Wallet?, isCardHolder: Boolean)

    /**
     * wallet defaults to null, so callers with no wallet data can leave it out, while isCardHolder
     * must still be passed.
     */
    suspend fun trackUserSignedIn(screenType: String, signedInStatusUseCase: SignedInStatusUseCase, wallet: Wallet? = null, isCardHolder: Boolean)

    suspend fun trackGuestUserSignedIn(screenType: String, signedInStatusUseCase: SignedInStatusUseCase)

    fun trackLoginUnsuccessful(brandApp: String, pageName: String?)

    suspend fun trackSignInStatus(accountUseCase: AccountUseCase)

    /**
     * item is nullable, so implementations must handle a call that carries no flow step.
     */
    fun trackExitedFlow(item: Int?)

    fun trackSignInFlow(item: Int?, screen: String)

    fun trackShowAllowBiometricPopup(brandApp: String, pageName: String?)

    fun trackBiometricAllowClick(brandApp: String, pageName: String)

    fun trackBiometricLoginUsed(brandApp: String, pageName: String)
}
/*
 * Declares file-private string constants for two screen names, an unknown tier status, a
 * no-biometric value and the guest and return checkout types.
 */

// Screen names
private const val SCREEN_SIGN_IN = "Sign In"
private const val SCREEN_REGISTER = "Register"

// Tier status
private const val TIER_STATUS_UNKNOWN = "unknown"

// Biometric event values
private const val NO_BIOMETRIC = "no_biometric"

// Checkout type values
private const val GUEST_CHECKOUT_TYPE = "Guest"
private const val RETURN_CHECKOUT_TYPE = "Return"
