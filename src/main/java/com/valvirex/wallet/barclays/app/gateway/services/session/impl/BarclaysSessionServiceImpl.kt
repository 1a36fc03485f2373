/*
 * Reports whether the user counts as logged in to Barclays by checking whether the locally stored
 * tokens are empty. The check goes through a use case and repository over a token preference,
 * built from the locator's secure preferences. That use case is built on the first call with that
 * call's context, and later calls reuse it and ignore their context. The result is true exactly
 * when areTokensEmpty returns false.
 */
package com.valvirex.wallet.barclays.app.gateway.services.session.impl

import android.content.Context
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.wallet.barclays.app.gateway.services.session.BarclaysSessionService
import com.valvirex.wallet.barclays.data.session.SaveTokensRepositoryImpl
import com.valvirex.wallet.barclays.domain.session.LocalSessionTokenUseCase
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl

class BarclaysSessionServiceImpl : BarclaysSessionService {

    private val barclaysServiceLocatorService: GetBarclaysServiceLocator by lazy {
        BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService()
            as GetBarclaysServiceLocator
    }

    private val barclaysServiceLocator by lazy {
        barclaysServiceLocatorService.getServiceLocator()
    }

    private var saveTokensUseCase: LocalSessionTokenUseCase? = null

    override fun isLoggedInBarclays(context: Context): Boolean {
        // First call: build the chain, then check at once.
        if (saveTokensUseCase == null) {
            saveTokensUseCase = LocalSessionTokenUseCase(
                accessTokensRepository = SaveTokensRepositoryImpl(
                    AccessTokenPreferenceImpl(barclaysServiceLocator.provideSecurePrefsService(context))
                )
            )
            // An explicit cast is needed because Kotlin cannot smart-cast a mutable nullable
            // property.
            if (!(saveTokensUseCase as LocalSessionTokenUseCase).areTokensEmpty()) return true
        } else {
            if (!saveTokensUseCase!!.areTokensEmpty()) return true
        }

        // Reached only when the stored tokens are empty.
        return false
    }
}
