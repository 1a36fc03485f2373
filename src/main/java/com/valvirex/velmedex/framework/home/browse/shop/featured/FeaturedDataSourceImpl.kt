/*
 * Implements FeaturedDataSource by turning each request into a Retrofit call on one of the
 * injected services. Each call then runs through the inherited makeCall or makeCallWithHeaders
 * helper, which yields a Result of Success or Failure. The brand code, OS string and content key
 * come from the constructor and are reused on every call. The ISM and PDP paths also convert a
 * successful body into domain models with their mappers and pass failures through untouched.
 */
package com.valvirex.velmedex.framework.home.browse.shop.featured

import com.valvirex.velmedex.data.home.browse.shop.featured.FeaturedDataSource
import com.valvirex.velmedex.data.home.browse.shop.featured.model.FeaturedModelResponse
import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.AmplienceResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISM
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.PDPModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Promotion
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.ISMMapper
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.mappers.PdpModelMapper
import com.valvirex.velmedex.framework.home.browse.shop.ampliance.model.ISMResponse
import com.valvirex.velmedex.framework.home.browse.shop.utils.UtilsParams
import com.valvirex.velmedex.framework.killswitch.ConfigurationsService
import com.valvirex.velmedex.framework.shared.ErrorHandlerDataSource
import app.result.Failure
import app.result.Result
import app.result.Success

/**
 * isProdPreview is fixed at construction. One instance therefore always targets either the preview
 * base path or the regular one for every Amplience, ISM and PDP request.
 */
class FeaturedDataSourceImpl(
    private val amsService: AmsService,
    private val amplienceService: AmplienceService,
    private val IsmService: ISMService,
    private val promotionService: PromotionService,
    private val pdpService: PDPService,
    private val configurationsService: ConfigurationsService,
    private val osAndroid: String,
    private val brandCode: String,
    private val utilsParams: UtilsParams,
    private val contentApi: String,
    private val ismMapper: ISMMapper,
    private val pdpModelMapper: PdpModelMapper,
    private val isProdPreview: Boolean
) : ErrorHandlerDataSource(), FeaturedDataSource {

    /**
     * Only this call goes through makeCallWithHeaders. The filter is expanded by utilsParams into
     * extra query parameters rather than sent as one value.
     */
    override fun getFeaturedContent(
        filter: String,
        version: String
    ) = makeCallWithHeaders(
        amsService.getFeaturedContent(
            brandCode,
            version,
            osAndroid,
            utilsParams.buildParamsToMap(filter)
        )
    )

    /**
     * Passes null for the category so the separate filter parameter is omitted. The filter then
     * travels only inside the map built from it.
     */
    override fun getFeaturedByDateContent(
        filter: String,
        version: String
    ) = makeCall(
        amsService.getFutureDateContent(
            brandCode,
            version,
            osAndroid,
            null,
            utilsParams.buildParamsToMap(filter)
        )
    )

    override fun getContent(filter: String, customerModuleId: String) =
        makeCall(
            amsService.getContent(
                brandCode,
                customerModuleId,
                osAndroid,
                utilsParams.buildParamsToMap(filter)
            )
        )

    /**
     * Brand and filter come from the caller rather than the constructor. Market, locale, page type
     * and channel fall back to the service defaults.
     */
    override fun getFeaturedContentAmplience(
        filter: String,
        version: String,
        brand: String,
        previewDate: String?
    ) =
        makeCall(
            amplienceService.getFeaturedContentAmplience(
                basePath = if (isProdPreview) {
                    AMPLIENCE_PREVIEW_PROD_API_BASE
                } else {
                    AMPLIENCE_API_BASE
                },
                brand = brand,
                filter = filter,
                contentApi = contentApi,
                previewDate = previewDate
            )
        )

    override fun getISMContent(filter: String, version: String, brand: String, previewDate: String?) =
        when (val response =
            makeCall(
                IsmService.getISMContent(
                    basePath = if (isProdPreview) {
                        AMPLIENCE_PREVIEW_PROD_API_BASE
                    } else {
                        AMPLIENCE_API_BASE
                    },
                    brand = brand,
                    filter = filter,
                    previewDate = previewDate
                )
            )) {
            is Success -> {
                val model = response.value
                Success(
                    model.let {
                        ismMapper.mapISMResponseToDomain(it)
                    }
                )
            }
            is Failure -> response
        }

    override fun getLegalText(promotionId: String) = makeCall(promotionService.getPromotionMessage(promotionId))

    override fun getKeyValuePairs(brand: String) =
        makeCall(configurationsService.getKeyValuePairs(brand, osAndroid))

    /**
     * The product id fills both the last path piece and the filter query. A null body is wrapped
     * as Success(null), because the mapper runs only when a body is present.
     */
    override fun getPDPAmplienceContent(productId: String, brand: String, previewDate: String?) =
        when (val response =
            makeCall(
                pdpService.getPDPContentAmplience(
                    basePath = if (isProdPreview) {
                        AMPLIENCE_PREVIEW_PROD_API_BASE
                    } else {
                        AMPLIENCE_API_BASE
                    },
                    productId = productId,
                    brand = brand,
                    pid = productId,
                    previewDate = previewDate.orEmpty()
                )
            )) {
            is Success -> {
                val model = response.value
                Success(
                    model?.let {
                        pdpModelMapper.mapPdpResponseToDomain(it)
                    }
                )
            }
            is Failure -> response
        }
}

/**
 * Both base paths end with a slash because the services append the next path piece directly.
 */
private const val AMPLIENCE_API_BASE = "commerce/personalized-contents/"
private const val AMPLIENCE_PREVIEW_PROD_API_BASE = "commerce/preview-personalized-contents/"
