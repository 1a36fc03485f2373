/*
 * Reports availability as whether the token store says it holds tokens. The store chain is built
 * on the first check from the network module's secure storage and reused afterwards, while the
 * network client and its module are resolved lazily on first use.
 */
package barclays.session

import android.content.Context
import app.barclays2.BarclaysSessionStore
import app.session.AccessTokenStore
import availability.BarclaysAvailabilityCheck
import services.SetNetworkClientLoader
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import network.NetworkModule
import tokens.AccessTokensRepository

class BarclaysAuthManager : BarclaysAvailabilityCheck {

    private lateinit var saveTokensUseCase: AccessTokenStore

    private val barclaysService: GetBarclaysServiceLocator by lazy {
        // The cast throws ClassCastException on first access if the loader's client is not of the
        // locator type.
        SetNetworkClientLoader.getInstance().getNetworkClient() as GetBarclaysServiceLocator
    }

    private val tokenService: NetworkModule by lazy { barclaysService.networkModule }

    override fun isAvailable(context: Context): Boolean {

        // Built once from the first context passed in; later calls reuse it whatever context they
        // receive.
        if (!::saveTokensUseCase.isInitialized) {
            saveTokensUseCase = AccessTokenStore(
                AccessTokensRepository(
                    BarclaysSessionStore(tokenService.getSecureStorage(context))
                )
            )
        }

        return !saveTokensUseCase.hasNoTokens()
    }
}
