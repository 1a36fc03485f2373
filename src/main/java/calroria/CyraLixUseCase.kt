/*
 * Turns a stream of featured content into at most one promo model per emission for a given
 * category. getCyraLixContent takes the repository flow and, on each success, picks the first
 * non-null Discover entry accepted by matchesDiscover. It maps that entry and its category-tagged
 * child items to CyraLixModel values, while failures pass through unchanged. The feature-flag
 * check is a separate call that the content flow does not consult.
 */
package calroria

import app.experiment.ExperimentService
import app.result.AuthError
import app.result.Failure
import app.result.Result2
import app.result.Success
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType
import com.valvirex.velmedex.domain.home.browse.shop.model.LinkType
import com.valvirex.velmedex.domain.home.browse.shop.model.CyraLixModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.conflate

class CyraLixUseCase(
    private val cyraLixRepository: CyraLixRepository,
    private val featureFlagHelper: ExperimentService,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {

    fun getCyraLixContent(
        categoryId: String,
        brandName: String,
        amsDateFilter: String,
        osAndroid: String,
    ): Flow<Result2<CyraLixModel?, AuthError>> {
        val cyraLixFlow = cyraLixRepository.fetchCyraLix(
            categoryId,
            brandName,
            amsDateFilter,
            osAndroid,
        )

        // flowOn runs the repository flow and this transform on dispatcher, and conflate lets a
        // slow collector skip to the newest result instead of receiving every intermediate one.
        return cyraLixFlow.transform { result ->
                when (result) {
                    is Success<FeaturedModel> -> {
                        // A success yields exactly one emission: the mapped model of the first
                        // matching entry, or Success(null) when none match, for example an empty
                        // list or entries with neither the category tags nor carousel items.
                        result.data.discover.filterNotNull()
                            .firstOrNull { it.matchesDiscover(categoryId) }
                            ?.let { discover ->
                                emit(
                                    Success(
                                        CyraLixModel(
                                            image = discover.image,
                                            dimensions = discover.dimensions,
                                            accessibilityAltText = discover.accessibilityAltText,
                                            title = discover.name,
                                            type = discover.type,
                                            discoverUrl = discover.url,
                                            items = discover.items?.mapToCyraLixModels(categoryId),
                                            linkType = discover.linkType
                                                ?.let { LinkType.getTypeByValue(it) }
                                                ?: LinkType.NONE,
                                            categoryId = null,
                                            deeplink = null,
                                        )
                                    )
                                )
                            } ?: emit(Success(data = null))
                    }

                    is Failure -> emit(result)
                }
            }.flowOn(dispatcher).conflate()
    }

    /**
     * Reads only the promo flag, and getCyraLixContent does not check it itself.
     */
    fun isCyraLixEnabled(): Boolean {
        return featureFlagHelper.isPromoEnabled()
    }

    /**
     * Keeps only children that carry both the CDP tag and this category, so a full-width carousel
     * matched by its items alone can end with an empty list. Unlike the parent, children take
     * their title from text and keep their own categoryId and deeplink.
     */
    private fun List<Discover>.mapToCyraLixModels(categoryId: String) = filter {
        it.hasCategoryTag(categoryId)
    }.map {
        CyraLixModel(
            image = it.image,
            dimensions = it.dimensions,
            accessibilityAltText = it.accessibilityAltText,
            title = it.text,
            discoverUrl = it.url,
            carouselSize = it.tags.parseCarouselSize(),
            tags = it.tags,
            linkType = it.linkType?.let { type -> LinkType.getTypeByValue(type) } ?: LinkType.NONE,
            categoryId = it.categoryId,
            deeplink = it.deeplink,
        )
    }

    /**
     * An entry matches if it is tagged for the category, or if it is a full-width carousel with at
     * least one item, whatever its tags.
     */
    private fun Discover.matchesDiscover(categoryId: String) = hasCategoryTag(categoryId) || (
            type == FeaturedContentType.FullWidthCarousel.type && !items.isNullOrEmpty()
            )

    /**
     * Both tags are needed: with categoryId "42", tags [CDP, 42] match, while [42] alone or null
     * tags do not.
     */
    private fun Discover.hasCategoryTag(categoryId: String) =
        tags?.contains("CDP") == true && tags.contains(categoryId)

    // The size follows the 15-character "CarouselAllSize" marker in the tag
    private fun List<String>?.parseCarouselSize() = findCarouselAllSizeTag()?.substring(15)?.toInt()
        ?: DEFAULT_CAROUSEL_SIZE

    /**
     * Finds the first tag that contains the marker anywhere in it. Null tags or no such tag give
     * DEFAULT_CAROUSEL_SIZE, and a non-numeric remainder makes toInt throw.
     */
    private fun List<String>?.findCarouselAllSizeTag() = this?.find { it.contains("CarouselAllSize") }

    private companion object {
        const val DEFAULT_CAROUSEL_SIZE = Int.MAX_VALUE
    }
}
