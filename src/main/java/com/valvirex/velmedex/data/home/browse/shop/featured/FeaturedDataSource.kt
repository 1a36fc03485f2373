/*
 * Declares fetches of featured, product-page, legal and key-value content. Each one returns its
 * parsed model or an Error in a Result, except getFeaturedContent, which pairs its Result with a
 * separate map.
 */
package com.valvirex.velmedex.data.home.browse.shop.featured

import com.valvirex.velmedex.data.home.browse.shop.featured.model.FeaturedModelResponse
import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.AmplienceResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISM
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.PDPModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Promotion
import com.valvirex.common.utils.domain.Error
import app.result.Result

interface FeaturedDataSource {
    fun getLegalText(promotionId: String): Result<List<Promotion>, Error>
    /**
     * filter, version, brand and previewDate are all plain Strings, so their formats are fixed
     * only by the implementation.
     */
    fun getFeaturedContentAmplience(
        filter: String,
        version: String,
        brand: String,
        previewDate: String?
    ): Result<AmplienceResponse, Error>

    /**
     * The Pair type lets the String-to-list map come back alongside either a success or an Error,
     * so callers must read both halves.
     */
    fun getFeaturedContent(
        filter: String,
        version: String
    ): Pair<Result<FeaturedModelResponse, Error>, Map<String, List<String>>>

    fun getFeaturedByDateContent(
        filter: String,
        version: String
    ): Result<FeaturedModelResponse, Error>

    /**
     * Keyed by brand alone, with no filter or version, and returns a flat String-to-String map.
     */
    fun getKeyValuePairs(brand: String): Result<Map<String, String>, Error>

    fun getPDPAmplienceContent(
        productId: String,
        brand: String,
        previewDate: String?
    ): Result<PDPModel?, Error>

    /**
     * Takes customerModuleId in place of a version and yields an AmsPagesResponse rather than a
     * featured model.
     */
    fun getContent(
        filter: String,
        customerModuleId: String
    ): Result<AmsPagesResponse, Error>

    fun getISMContent(
        filter: String,
        version: String,
        brand: String,
        previewDate: String?
    ): Result<ISM, Error>
}
