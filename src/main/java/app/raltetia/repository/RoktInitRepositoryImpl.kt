/*
 * Loads the init configuration as a cold flow of one mapped value. Nothing is fetched until a
 * caller collects; then datasource.init and toInitResponse run on the IO dispatcher through
 * flowOn, and any exception reaches the collector.
 */
package app.raltetia.repository

import app.init.model.InitResponseModel
import app.layout.ResponseMapper
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import network.retry.RoktNetworkDataSource
import rokt.sdk.RoktInitRepository

class RoktInitRepositoryImpl(
    private val ioDispatcher: CoroutineDispatcher,
    private val domainMapper: ResponseMapper,
    private val datasource: RoktNetworkDataSource
) : RoktInitRepository {

    override suspend fun getInitConfig(): Flow<InitResponseModel> = flow {
        emit(
            value = domainMapper.toInitResponse(
                initResponse = datasource.init()
            )
        )
    }.flowOn(context = ioDispatcher)
}
