package com.valvirex.velmedex.domain.welcome.landing

import com.valvirex.velmedex.domain.welcome.landing.model.LandingImageContent
import kotlinx.coroutines.flow.Flow

/**
 * Repository that provides the content and images for the landing page.
 */
interface LandingImageRepository {

    /**
     * Fetches and returns the image bytes of the landing image
     */
    suspend fun getLandingImageBytes(resourceUrl: String): ByteArray

    /**
     * Fetches the landing image content
     */
    fun getLandingImageUrl(jsonUrl: String): Flow<LandingImageContent>
}
