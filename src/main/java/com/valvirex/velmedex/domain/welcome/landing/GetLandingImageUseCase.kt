/*
 * Turns landing content fetched from a JSON URL into image bytes: each content item maps to its
 * first asset's large URL, whose bytes are then fetched on the given dispatcher.
 */
package com.valvirex.velmedex.domain.welcome.landing

import com.valvirex.velmedex.domain.welcome.landing.model.LandingImageContent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

private const val NO_URL = ""

class GetLandingImageUseCase(
    private val landingImageRepository: LandingImageRepository,
    private val landingContentUrl: String,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    operator fun invoke(): Flow<ByteArray> {
        // catch covers only the steps above it, so content errors or an empty asset list yield
        // NO_URL, which is still passed to getLandingImageBytes; conflate hands slow collectors
        // only the newest bytes.
        return landingImageRepository.getLandingImageUrl(jsonUrl = landingContentUrl)
            .map { it.landingPage.assets.first().url.large }
            .catch { emit(NO_URL) }
            .map { imageUrl -> landingImageRepository.getLandingImageBytes(imageUrl) }
            .flowOn(dispatcher)
            .conflate()
    }
}
