/*
 * Declares the contract for a profile screen's handler. It has three suspend loaders, which must
 * be called from a coroutine and take their use case as an argument. It also has ten
 * non-suspending tracking hooks and three user-event hooks: item selection, refresh and screen
 * close.
 */
package app.profile.session

import com.valvirex.velmedex.domain.home.profile.account.model.Account
import app.crypto.KeystoreCipher
import app.experiment.ExperimentService
import app.wallet2.WalletUseCase
import usecase.AccountUseCase
import com.valvirex.velmedex.domain.home.shared.account.SignedInStatusUseCase

interface ProfileTrackingCallbacks {

    /**
     * screenType may be null, and the signed-in use case and experiment service are supplied by
     * the caller on each call.
     */
    suspend fun checkSignedInStatus(
        screenType: String?,
        signedInStatusUseCase: SignedInStatusUseCase,
        featureFlagHelper: ExperimentService
    )

    suspend fun loadAccount(accountUseCase: AccountUseCase)

    suspend fun loadWallet(walletUseCase: WalletUseCase)

    fun trackBrandAction(
        brandApp: String,
        pageName: String
    )

    /**
     * Both the clicked item and the screen are nullable, so an implementation has to cope with
     * either being absent.
     */
    fun trackItemClick(
        item: Int?,
        screen: String?
    )

    fun trackBrandScreen(
        brandApp: String,
        pageName: String
    )

    fun trackBrandEvent(
        brandApp: String,
        pageName: String
    )

    fun trackBrandApp(brandApp: String)

    fun trackPageLoad(
        pageType: String,
        pageName: String
    )

    fun trackPageExit(
        pageType: String,
        pageName: String
    )

    fun trackPageView(
        pageType: String,
        pageName: String
    )

    fun trackBrandPage(
        brandApp: String,
        pageName: String,
    )

    fun trackAccountView(
        account: Account,
        encryptionHelper: KeystoreCipher
    )

    fun onItemSelected(item: Int?)

    fun onRefresh()

    fun onScreenClosed()
}
