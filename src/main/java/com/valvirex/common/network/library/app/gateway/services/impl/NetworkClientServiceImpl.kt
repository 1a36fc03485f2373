/*
 * Serves Retrofit clients by passing each NetworkConfig down a chain: the use case, then the
 * repository, then the framework data source.
 */
package com.valvirex.common.network.library.app.gateway.services.impl

import com.valvirex.common.network.library.app.gateway.services.NetworkClientService
import com.valvirex.common.network.library.data.NetworkClientRepositoryImpl
import com.valvirex.common.network.library.domain.NetworkClientUseCase
import com.valvirex.common.network.library.domain.NetworkConfig
import com.valvirex.common.network.library.framework.NetworkClientDataSourceImpl
import retrofit2.Retrofit

internal class NetworkClientServiceImpl: NetworkClientService {

    /**
     * Built on first use and reused afterwards, so a single chain of use case, repository and data
     * source serves every call on this instance.
     */
    private val networkClientUseCase by lazy {
        NetworkClientUseCase(NetworkClientRepositoryImpl(NetworkClientDataSourceImpl()))
    }

    override fun getNetworkClient(networkConfig: NetworkConfig): Retrofit = networkClientUseCase.getNetworkClient(networkConfig)

}
