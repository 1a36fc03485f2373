/*
 * Lazily builds two shared Retrofit clients, one for a fixed base URL and one for the
 * environment's external URL. Each is cached in companion state until an instance's teardown
 * clears it.
 */
package com.valvirex.velmedex.di

import retrofit2.Retrofit

abstract class ServiceClientInjection : WrapperInjection() {

    companion object {

        private var _prodInternalHttpClient: Retrofit? = null

        private var _externalHttpClient: Retrofit? = null

        val prodInternalHttpClient: Retrofit
            get() = _prodInternalHttpClient ?: appContainer.getGapNetworkClient("https://api.service.example/").also { _prodInternalHttpClient = it }

        val externalHttpClient: Retrofit
            get() = _externalHttpClient ?: appContainer.getGapNetworkClient(environmentManager.externalUrl).also { _externalHttpClient = it }
    }

    /**
     * Both caches are dropped, so the next getter access rebuilds them and the external client
     * picks up the current externalUrl.
     */
    override fun onDestroyInstances() {
        _prodInternalHttpClient = null
        _externalHttpClient = null
        super.onDestroyInstances()
    }
}
