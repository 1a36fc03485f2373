/*
 * Supplies landing content through two injected sources: a loader that builds an object from JSON
 * and a fetcher that downloads raw bytes.
 */
package com.valvirex.velmedex.data.welcome.landing

import app.net.ByteFetcher
import app.net.ObjectLoader
import com.valvirex.velmedex.domain.welcome.landing.LandingImageRepository
import com.valvirex.velmedex.domain.welcome.landing.model.LandingImageContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class LandingImageRepositoryImpl(
    private val objectFromJsonDataSource: ObjectLoader<LandingImageContent>,
    private val imageDownloadDataSource: ByteFetcher,
) : LandingImageRepository {

    /**
     * A null fetch result becomes an empty array, so callers get zero length instead of null.
     */
    override suspend fun getLandingImageBytes(resourceUrl: String): ByteArray =
        imageDownloadDataSource.fetchBytes(resourceUrl) ?: ByteArray(0)

    /**
     * Cold flow: loading starts only when collected, and it emits once.
     */
    override fun getLandingImageUrl(jsonUrl: String): Flow<LandingImageContent> = flow {
        emit(objectFromJsonDataSource.load(jsonUrl, LandingImageContent::class.java))
    }
}
