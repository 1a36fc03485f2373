/*
 * Wraps a featured-content repository's flows so that callers receive results produced on the IO
 * dispatcher and conflated, which means a slow collector sees only the newest pending value. Some
 * flows pass through unchanged, and others first go through a catch helper. Several flows rewrite
 * only Success values into domain models and let every other result through as it is. Amplience
 * responses become a FeaturedModel through one lazily created mapper that all methods share, and
 * ISM responses are rebuilt into an AmsPagesModel.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured

import com.valvirex.velmedex.domain.ams.model.AmsPagesContentResponse
import com.valvirex.velmedex.domain.ams.model.AmsPagesModel
import com.valvirex.velmedex.domain.ams.model.AmsPagesResponse
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.ISM
import com.valvirex.velmedex.domain.home.browse.shop.featured.mappers.FeaturedMappers
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.utils.catchWithUnknownError
import com.valvirex.velmedex.domain.utils.catchWithUnknownErrorAndHeaders
import app.result.Failure
import app.result.Success
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest

class FeaturedUseCase(private val featuredRepository: FeaturedRepository) {

    /**
     * The mapper is created on first use and then reused by every mapping method.
     */
    private val featuredMappers by lazy { FeaturedMappers() }

    fun getPDPAmplienceContent(
        productId: String,
        brand: String,
        previewDate: String?,
    ) =
        featuredRepository
            .getPDPAmplienceContent(productId, brand, previewDate)
            .flowOn(Dispatchers.IO)
            .conflate()

    /**
     * When the caller passes no version, V_ONE is sent to the repository.
     */
    fun getFeaturedContent(filter: String, version: String = V_ONE) =
        featuredRepository.getFeaturedContent(filter, version)
            .catchWithUnknownErrorAndHeaders()
            .flowOn(Dispatchers.IO)
            .conflate()

    fun getKeyValuePairs(brand: String) =
        featuredRepository.getKeyValuePairs(brand)
            .catchWithUnknownError()
            .flowOn(Dispatchers.IO)
            .conflate()

    /**
     * This method does not fetch keyValuePairs; the caller supplies them, for example from
     * getKeyValuePairs, and they are placed into the model as given.
     */
    fun getFeaturedContentAmplience(
        filter: String,
        version: String = V_ONE,
        brand: String,
        previewDate: String?,
        keyValuePairs: Map<String, String>,
    ) = featuredRepository.getFeaturedContentAmplience(filter, version, brand, previewDate)
        .map {
            // Only Success is rebuilt. Because this map sits before flowOn, the mapping also runs
            // on the IO dispatcher.
            if (it is Success) {
                val model = it.value
                Success(
                    FeaturedModel(
                        division = model.division?.let { categories ->
                            featuredMappers.mapAmplDivisionItems(categories)
                        },
                        discover = featuredMappers.mapAmplContentItems(model.discover, true),
                        keyValuePairs = keyValuePairs,
                        peldeTo = featuredMappers.mapAmplContentItems(model.peldeTo, false),
                        audiences = listOf(),
                        promoProminence = model.promoProminence?.let { flags ->
                            featuredMappers.mapAmplToPromoProminence(flags.contentItems)
                        },
                        marketingFlagOverride = model.marketingFlagOverride?.let { flags ->
                            featuredMappers.mapAmplToMarketingFlagOverride(flags.contentItems)
                        },
                    )
                )
            } else {
                it as Failure
            }
        }
        .catchWithUnknownError()
        .flowOn(Dispatchers.IO)
        .conflate()

    fun getFeaturedByDateContent(filter: String, version: String = V_ONE) =
        featuredRepository.getFeaturedByDateContent(filter, version)
            .catchWithUnknownError()
            .flowOn(Dispatchers.IO)
            .conflate()

    /**
     * Here flowOn comes before mapLatest, so the wrapping into AmsPagesModel runs in the
     * collector's context. mapLatest cancels an unfinished transform when a newer value arrives.
     */
    fun getContent(filter: String, customerModuleId: String) =
        featuredRepository.getContent(filter, customerModuleId)
            .flowOn(Dispatchers.IO)
            .conflate()
            .mapLatest {
                if (it is Success) {
                    Success(AmsPagesModel(it.value))
                } else {
                    it
                }
            }

    fun getISMContent(filter: String, customerModuleId: String, brand: String, previewDate: String?) =
        featuredRepository.getISMContent(filter, customerModuleId, brand, previewDate)
            .flowOn(Dispatchers.IO)
            .conflate()
            .map { result ->
                if (result is Success) {
                    Success(mapToAmsModel(result.value))
                } else {
                    result
                }
            }

    fun getLegalText(promotionId: String) =
        featuredRepository.getLegalText(promotionId)
            .flowOn(Dispatchers.IO)
            .conflate()
            .mapLatest {
                if (it is Success) {
                    // The text comes from the first entry only, and an empty list or a null text
                    // yields an empty string.
                    Success(it.value.firstOrNull()?.defaultLegalTermsText.orEmpty())
                } else {
                    it as Failure
                }
            }

    /**
     * A null at any level of the response yields an AmsPagesModel with no contents instead of
     * failing.
     */
    private fun mapToAmsModel(ismResponse: ISM?): AmsPagesModel {

        // Each content item becomes one AmsPagesContentResponse, and a null item gives an empty
        // categoryId with no items.
        val contents = ismResponse?.ism?.contentItems?.map { contentItem ->
            val categoryId = contentItem?.categoryId.orEmpty()
            // A single banner can map to several responses, and these are flattened into one list
            // per category.
            val amsContentResponses = contentItem?.items?.flatMap { banner ->
                featuredMappers.mapISMResponseToContentResponse(banner)
            } ?: emptyList()
            AmsPagesContentResponse(
                categoryId = categoryId,
                content = amsContentResponses
            )
        } ?: emptyList()
        val pagesResponse = AmsPagesResponse(contents)
        return AmsPagesModel(pagesResponse)
    }

    companion object {
        const val V_ONE = "v1"
        const val V_THREE = "v3"
    }
}
