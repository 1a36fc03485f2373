/*
 * Repository that forwards every request unchanged to the injected data source, with no caching or
 * transformation.
 */
package com.valvirex.common.network.library.data

import com.valvirex.common.network.library.domain.NetworkClientRepository
import com.valvirex.common.network.library.domain.NetworkConfig
import retrofit2.Retrofit

internal class NetworkClientRepositoryImpl(private val dataSource: NetworkClientDataSource): NetworkClientRepository {

    override fun getNetworkClient(networkConfig: NetworkConfig): Retrofit = dataSource.getNetworkClient(networkConfig)

}
