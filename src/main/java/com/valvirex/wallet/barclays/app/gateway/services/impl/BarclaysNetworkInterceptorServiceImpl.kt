/*
 * Builds the OkHttp interceptors for Barclays calls: a session interceptor and a header
 * interceptor. Both get one token preference, built from the locator's secure preferences for the
 * given context. The header interceptor holds a single auth header setter, limited to the given
 * domains and a fixed set of URL paths. Each call to getNetworkInterceptors builds new instances.
 */
package com.valvirex.wallet.barclays.app.gateway.services.impl

import android.content.Context
import com.valvirex.wallet.barclays.app.gateway.provider.BarclaysNetworkClientServiceLocatorProvider
import com.valvirex.wallet.barclays.app.gateway.services.BarclaysNetworkInterceptorService
import com.valvirex.wallet.barclays.data.session.AccessTokenPreference
import com.valvirex.wallet.barclays.framework.locator.GetBarclaysServiceLocator
import com.valvirex.wallet.barclays.framework.network.headers.setter.impl.BarclaysAuthHeaderSetter
import com.valvirex.wallet.barclays.framework.network.interceptor.BarclaysHeadersInterceptor
import com.valvirex.wallet.barclays.framework.network.interceptor.BarclaysSessionInterceptor
import com.valvirex.wallet.barclays.framework.session.AccessTokenPreferenceImpl
import okhttp3.Interceptor

class BarclaysNetworkInterceptorServiceImpl : BarclaysNetworkInterceptorService {

    /**
     * The cast throws ClassCastException if the provider's service does not implement
     * GetBarclaysServiceLocator.
     */
    private val barclaysServiceLocatorService: GetBarclaysServiceLocator by lazy {
        BarclaysNetworkClientServiceLocatorProvider.getInstance().getNetworkClientService()
            as GetBarclaysServiceLocator
    }

    private val barclaysServiceLocator by lazy {
        barclaysServiceLocatorService.getServiceLocator()
    }

    override fun getNetworkInterceptors(
        context: Context,
        domains: List<String>
    ): List<Interceptor> {
        // One instance is shared by both interceptors, so they read and write the same token
        // storage.
        val accessTokenPreference = AccessTokenPreferenceImpl(
            barclaysServiceLocator.provideSecurePrefsService(
                context
            )
        )
        // The list order is session interceptor first, then headers. OkHttp runs interceptors in
        // the order the caller adds them.
        return listOf(
            getBarclaysSessionInterceptor(accessTokenPreference),
            getBarclaysHeadersInterceptor(domains, accessTokenPreference)
        )
    }

    private fun getBarclaysSessionInterceptor(
        accessTokenPreference: AccessTokenPreference,
    ): BarclaysSessionInterceptor {
        return BarclaysSessionInterceptor(
            accessTokenPreference
        )
    }

    private fun getBarclaysHeadersInterceptor(
        domains: List<String>,
        accessTokenPreference: AccessTokenPreference,
    ): BarclaysHeadersInterceptor {
        // URL paths that get the Barclays auth header
        val urlPaths = listOf(
            "v1/loyalty/card-applications/pre-apply-data",
            "v1/loyalty/barclays-cards-apply/card"
        ).toMutableList()
        // The two token endpoints are appended, giving four paths in all for the auth header
        // setter.
        urlPaths.add("v1/barclays/token")
        urlPaths.add("v1/barclays/revoke-token")
        // The setter gets the domain list and path list as given, so a request must match both for
        // the header to be set.
        val headerSetters = listOf(
            BarclaysAuthHeaderSetter(
                domains,
                urlPaths,
                accessTokenPreference
            )
        )
        return BarclaysHeadersInterceptor(headerSetters)
    }
}
