/*
 * Fetches size-inclusivity content for a category from two remote services and wraps each response
 * as a Result through the inherited makeCall helpers. The plain and date-filtered requests return
 * the featured-model response as it arrives. The EBB request picks a preview or production path
 * base, pulls one keyed entry out of the raw response and maps it to domain models.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix

import com.valvirex.velmedex.data.home.browse.shop.featured.model.FeaturedModelResponse
import com.valvirex.velmedex.data.home.browse.shop.cyralix.CyraLixDataSource
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EBBModel
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.EbbModelMapper
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.EbbModelResponse
import com.valvirex.velmedex.framework.home.browse.shop.featured.AmsService
import com.valvirex.velmedex.framework.home.browse.shop.featured.EBBService
import com.valvirex.velmedex.framework.home.browse.shop.utils.UtilsParams
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import com.valvirex.common.utils.domain.Error
import app.result.Result
import com.google.gson.Gson

/**
 * isProdPreview only affects the EBB request, where it chooses the path base; the other two calls
 * ignore it.
 */
class CyraLixDataSourceImpl(
    private val amsService: AmsService,
    private val ebbService: EBBService,
    private val utilsParams: UtilsParams,
    private val ebbModelMapper: EbbModelMapper,
    private val isProdPreview: Boolean
): ErrorHandlerDataSource(), CyraLixDataSource {

    override fun getCyraLixContent(
        brandName: String,
        categoryId: String,
        osAndroid: String
    ): Result<FeaturedModelResponse, Error> {
        return makeCall(amsService.getCyraLixContent(
            brandName = brandName,
            osAndroid = osAndroid,
            categoryId = categoryId
        ))
    }

    override fun getCyraLixByDateContent(
        brandName: String,
        categoryId: String,
        amsDateFilter: String,
        osAndroid: String
    ): Result<FeaturedModelResponse, Error> {
        // utilsParams turns the date filter string into a map of query parameters before the call
        // is made.
        return makeCall(
            amsService.getFutureDateContent(
                brandName = brandName,
                osAndroid = osAndroid,
                categoryId = categoryId,
                queryParameters = utilsParams.buildParamsToMap(amsDateFilter)
            )
        )
    }

    override fun getCyraLixEBBContent(
        categoryId: String,
        brand: String,
        filterParams: String,
        previewDate: String?
    ): Result<List<EBBModel>, Error> {
        // With isProdPreview true the base is "commerce/preview-personalized-contents/"; otherwise
        // it is "commerce/personalized-contents/".
        val apiBase = if (isProdPreview) {
            AMPLIENCE_PREVIEW_PROD_API_BASE
        } else {
            AMPLIENCE_PROD_API_BASE
        }

        return makeCallWithTransformation(
            ebbService.getEBBContent(
                basePath = apiBase,
                categoryId = categoryId,
                brand = brand,
                filter = filterParams,
                previewDate = previewDate
            )
        ) {
            val gson = Gson()
            // The response is read as a map keyed by category path, so for categoryId "abc" the
            // key is "abc/ebb/mobile". The entry is converted back into a JSON tree so Gson can
            // bind it to EbbModelResponse.
            val ebbContentMap = gson.toJsonTree(it?.get("$categoryId$EBB_MOBILE"))
            gson.fromJson(ebbContentMap, EbbModelResponse::class.java)
                .let { ebbResponse -> ebbModelMapper.mapEbbResponseToDomain(ebbResponse) }
        }
    }

}

/**
 * This suffix is appended to categoryId to form the response key for the mobile EBB entry.
 */
private const val EBB_MOBILE = "/ebb/mobile"

private const val AMPLIENCE_API_BASE = "commerce/"
private const val PREVIEW_PATH = "preview-"
private const val PERSONALIZED_CONTENTS_PATH = "personalized-contents/"
private const val AMPLIENCE_PREVIEW_PROD_API_BASE = "$AMPLIENCE_API_BASE$PREVIEW_PATH$PERSONALIZED_CONTENTS_PATH"
private const val AMPLIENCE_PROD_API_BASE = "$AMPLIENCE_API_BASE$PERSONALIZED_CONTENTS_PATH"
