/*
 * Supplies API keys once init has set it up with a context and an authentication environment. The
 * saved-key getter suspends, so it must be called from a coroutine.
 */
package com.valvirex.wallet.authentication.app.config.gateway.services

import android.content.Context
import com.valvirex.wallet.authentication.domain.utils.AuthenticationEnvironment
import com.valvirex.wallet.authentication.domain.utils.AuthenticationType

interface ApiKeyServiceManager {
    fun init(context: Context, authenticationEnvironment: AuthenticationEnvironment)
    suspend fun getSavedApiKey(): String
    fun getApiKeyByType(authenticationType: AuthenticationType): String
}
