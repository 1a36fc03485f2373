/*
 * Stand-in for the card issuer's OAuth sign-in page address, which can't be had: the page is the
 * app backend's (EnvironmentManager.baseUrl, the stand-in backend when "velmedex.backend" is set),
 * under the same "ux/mobile/" root as the store-card client, with the query part SignInUrlUseCase
 * appends to.
 */
package com.valvirex.wallet.barclays.data.session.url

import android.content.Context
import com.valvirex.velmedex.framework.EnvironmentManager

private const val SIGN_IN_PATH = "ux/mobile/v1/barclays/authorization?prompt=login"

class SignInBaseUrlDataSourceImpl(private val context: Context) : SignInBaseUrlDataSource {

    override val baseUrl: String
        get() = EnvironmentManager(context).baseUrl + SIGN_IN_PATH
}
