/*
 * Declares the setup call that takes a Retrofit client, a cache expiry and an Android context,
 * with the expiry defaulting to DEFAULT_CACHE_EXPIRATION_TIME.
 */
package com.valvirex.wallet.personalization.library.app.gateway.services

import android.content.Context

import retrofit2.Retrofit

interface PersonalizationConfig {
    fun init(
        networkClient: Retrofit,
        cacheExpirationTime: Long = DEFAULT_CACHE_EXPIRATION_TIME,
        context: Context
    )
}
