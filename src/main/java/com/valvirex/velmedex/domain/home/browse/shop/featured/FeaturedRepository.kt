/*
 * Declares the contract the featured shop screens use to load content: key-value settings per
 * brand, featured models by filter and version, promotion legal text, page responses for a
 * customer module, and typed CMS payloads for ISM and product detail pages. Every call returns a
 * Flow whose emissions wrap either the model or an Error in Result, so collectors must branch on
 * both outcomes. The brand-aware calls also take a nullable previewDate, so callers may pass null
 * for it.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured

import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.AmplienceResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISM
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.PDPModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Promotion
import com.valvirex.common.utils.domain.Error
import app.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * getFeaturedContent is the only call whose emissions are a Pair: the first element is the
 * featured model or error, and the second is a map of string lists. Callers must read both parts
 * of each emission.
 */
interface FeaturedRepository {

    /**
     * @param brand brand
     * @return flow with result key value pairs or error
     */
    fun getKeyValuePairs(brand: String): Flow<Result<Map<String, String>, Error>>

    /**
     * @param filter filter
     * @param version version
     * @return flow with pair of result featured or error and a map of string lists
     */
    fun getFeaturedContent(
        filter: String,
        version: String
    ): Flow<Pair<Result<FeaturedModel, Error>, Map<String, List<String>>>>

    /**
     * @param filter filter
     * @param version version
     * @return flow with result featured or error
     */
    fun getFeaturedByDateContent(filter: String, version: String): Flow<Result<FeaturedModel, Error>>

    /**
     * @param promotionId promotionId
     * @return flow with result legalText or error
     */
    fun getLegalText(promotionId: String): Flow<Result<List<Promotion>, Error>>


    /**
     * @return flow with result amp pages model or error
     */
    fun getContent(
        filter: String,
        customerModuleId: String
    ): Flow<Result<AmsPagesResponse, Error>>

    /**
     * @param filter filter
     * @param version version
     * @return flow with result featured or error
     */
    fun getFeaturedContentAmplience(
        filter: String,
        version: String,
        brand: String,
        previewDate: String?
    ): Flow<Result<AmplienceResponse, Error>>

    /**
     * @param filter filter
     * @param version version
     * @return flow with result featured or error
     */
    fun getISMContent(
        filter: String,
        version: String,
        brand: String,
        previewDate: String?
    ): Flow<Result<ISM, Error>>

    /**
     * @param productId product id
     * @param brand brand
     * @return flow with result featured or error
     */
    fun getPDPAmplienceContent(
        productId: String,
        brand: String,
        previewDate: String?,
    ): Flow<Result<PDPModel?, Error>>
}
