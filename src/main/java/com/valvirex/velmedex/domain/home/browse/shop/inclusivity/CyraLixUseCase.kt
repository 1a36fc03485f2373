/*
 * Declares file-private string constants for query keys and content tags.
 */
package com.valvirex.velmedex.domain.home.browse.shop.inclusivity

import com.valvirex.velmedex.domain.ams.model.LinkTypeEnum
import com.valvirex.velmedex.domain.home.browse.shop.amplience.model.EBBModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType
import com.valvirex.velmedex.domain.home.browse.shop.model.LinkType
import com.valvirex.velmedex.domain.home.browse.shop.model.CyraLixModel
import com.valvirex.common.utils.domain.Error
import app.result.Failure
import app.result.Result
import app.result.Success
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

private const val KEY_CAT = "cat"
private const val KEY_CID = "cid"
private const val CAROUSEL_ALL_SIZE_TAG = "CarouselAllSize"
private const val CDP_TAG = "CDP"
/*
 * Builds one size-inclusivity banner model from a category's featured content, and passes
 * electronic billboard content straight through. Both banner queries join the category id with the
 * optional filter params and ask the repository for a flow of results. Successful content goes
 * through mapFeaturedModel, and failures pass through as they are. Each flow runs upstream on the
 * injected dispatcher and is conflated, so a slow collector sees only the latest result.
 * mapFeaturedModel picks one Discover entry using tag and link rules, then keeps only the child
 * items that pass the same tag rules.
 */

/**
 * The dispatcher defaults to Dispatchers.IO and affects only the repository flow and the mapping
 * above each flowOn call, not the collector.
 */
class CyraLixUseCase(
    private val cyraLixRepository: CyraLixRepository,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    fun getCyraLixContent(categoryId: String, brandName: String, osAndroid: String, filterParams: String): Flow<Result<CyraLixModel?, Error>> {
        // The category id always comes first, for example categoryId "123" with filterParams ""
        // gives "123", and with "a,b" gives "123,a,b".
        val fullFilterParams =  if (filterParams.isEmpty()) {
            categoryId
        } else "$categoryId,$filterParams"
        val cyraLixContent = cyraLixRepository.getCyraLixContent(fullFilterParams, brandName, osAndroid)

        // A Success can carry null when no Discover entry qualifies, so "nothing to show" is still
        // a Success rather than a Failure.
        return cyraLixContent.map {
            when (it) {
                is Success -> Success(mapFeaturedModel(it.value, categoryId))
                is Failure -> it
            }
        }.flowOn(dispatcher).conflate()
    }

    /**
     * Same flow as getCyraLixContent, except that the date filter is passed on to the
     * repository.
     */
    fun getCyraLixByDateContent(categoryId: String, brandName: String, amsDateFilter: String, osAndroid: String, filterParams: String): Flow<Result<CyraLixModel?, Error>> {
        val fullFilterParams =  if (filterParams.isEmpty()) {
            categoryId
        } else "$categoryId,$filterParams"
        val cyraLixContent = cyraLixRepository.getCyraLixByDateContent(fullFilterParams, brandName, amsDateFilter, osAndroid)

        return cyraLixContent.map {
            when (it) {
                is Success -> Success(mapFeaturedModel(it.value, categoryId))
                is Failure -> it
            }
        }.flowOn(dispatcher).conflate()
    }

    /**
     * Takes two passes over the non-null entries. The first accepts an entry that has the required
     * tags, or a full-width carousel whose first item links to this category. Only if none matches
     * does the second pass accept any full-width carousel with items. If neither pass finds an
     * entry, the result is null.
     */
    internal fun mapFeaturedModel(featuredModel: FeaturedModel, categoryId: String): CyraLixModel? {
        //get Electronic Billboard
        var discover =
            featuredModel.discover.filterNotNull().firstOrNull {
                // Passing false selects the tag or category rule rather than the plain carousel
                // check.
                isElectronicBillboardContent(
                    categoryId,
                    it,
                    false
                )
            }

        if (discover == null) { //get FullWidthCarousel
            discover = featuredModel.discover.filterNotNull()
                .firstOrNull { isElectronicBillboardContent(categoryId, it, true) } ?: return null
        }

        // The top-level model always gets null categoryId and deeplink, and only its filtered
        // children carry those fields.
        return CyraLixModel(
            discover.image,
            discover.dimensions,
            discover.accessibilityAltText,
            discover.name,
            discover.type,
            discover.url,
            modelFitSizeList = discover.items?.let { toModelFitMap(categoryId, it) },
            linkType = discover.linkType?.let { LinkType.getTypeByValue(it) } ?: LinkType.NONE,
            categoryId = null,
            deeplink = null
        )
    }

    /**
     * Adds no mapping: the repository result is returned unchanged apart from the dispatcher and
     * conflation.
     */
    fun getCyraLixEBBContent(
        categoryId: String,
        brand: String,
        filterParams: String,
        previewDate: String?,
    ): Flow<Result<List<EBBModel>, Error>> {
        return cyraLixRepository.getCyraLixEBBContent(categoryId, brand, filterParams, previewDate).flowOn(dispatcher).conflate()
    }

    /**
     * When the flag is true, only the carousel-with-items check applies. When it is false, either
     * the tag rules or the carousel-plus-category-link rule must hold.
     */
    private fun isElectronicBillboardContent(
        categoryId: String,
        it: Discover,
        isElectronicBillboardContent: Boolean
    ) = if (isElectronicBillboardContent) {
        isFullWidthCarouselWithItems(it)
    } else {
        containsRequiredTags(categoryId, it, it.tags) || isFullWidthCarouselWithItemsAndCategoryId(it, categoryId)
    }

    /**
     * Children that fail containsRequiredTags are dropped, and the survivors keep their original
     * order.
     */
    private fun toModelFitMap(categoryId: String, items: List<Discover>): List<CyraLixModel> {
        return items.filter {
            containsRequiredTags(
                categoryId, it, it.tags
            )
        }.map {
            CyraLixModel(
                it.image,
                it.dimensions,
                it.accessibilityAltText,
                it.text,
                url = it.url,
                allSizesCarouselPosition = getAllSizesCarouselPosition(it.tags),
                tags = it.tags,
                linkType = it.linkType?.let { type -> LinkType.getTypeByValue(type) } ?: LinkType.NONE,
                categoryId = it.categoryId,
                deeplink = it.deeplink
            )
        }
    }

    /**
     * Flattens every list in the map and keeps the models carrying a CarouselAllSize tag. If any
     * exist, they are stored under key "0" sorted by position, replacing any earlier "0" entry.
     * The map passed in is changed and returned, for example positions 2 and 1 end up ordered 1,
     * 2.
     */
    private fun getSortedAllSizeEntry(map: MutableMap<String, List<CyraLixModel>>): Map<String, List<CyraLixModel>> {
        val sizeModelList = map.entries.flatMap { it.value }
        val sortedModelList = sizeModelList.filter { getTagStartingWithCarouselAllSize(it.tags).isNullOrEmpty().not() }
        if (sortedModelList.isNotEmpty()) {
            map["0"] = sortedModelList.sortedBy { it.allSizesCarouselPosition }
        }
        return map
    }

    private fun getAllSizesCarouselPosition(tags: List<String>?): Int {
        // The position follows the "CarouselAllSize" prefix (15 characters)
        return getTagStartingWithCarouselAllSize(tags)?.let {
            // For example, "CarouselAllSize3" gives 3. A model without such a tag gets
            // Int.MAX_VALUE, so it sorts after every positioned one.
            it.substring(15).toIntOrNull()
        } ?: Int.MAX_VALUE
    }

    private fun getTagStartingWithCarouselAllSize(tags: List<String>?): String? {
        return tags?.firstOrNull { it.startsWith("CarouselAllSize") }
    }

    /**
     * A CATEGORY link needs a non-empty categoryId, a "CDP" tag and the category id itself as a
     * tag. DEEPLINK and URL links need a non-empty link and a "CDP" tag. Null tags or any other
     * link type give false.
     */
    private fun containsRequiredTags(categoryId:String, discover: Discover, tags: List<String>?): Boolean {
        val hasRequiredTags = when (discover.linkType) {
            LinkTypeEnum.CATEGORY.type -> {
                if (discover.categoryId?.isNotEmpty() == true && tags?.contains("CDP") == true && tags.contains(categoryId)) {
                    true
                } else {
                    false
                }
            }

            LinkTypeEnum.DEEPLINK.type -> {
                if (discover.deeplink?.isNotEmpty() == true && tags?.contains("CDP") == true) {
                    true
                } else {
                    false
                }
            }

            LinkTypeEnum.URL.type -> {
                if (discover.url?.isNotEmpty() == true && tags?.contains("CDP") == true) {
                    true
                } else {
                    false
                }
            }
            else -> {
                false
            }
        }
        return hasRequiredTags
    }

    // Only the first query parameter of the link is checked
    private fun deeplinkContainCategoryId(deeplink: String, categoryId: String): Boolean {
        var containsCategoryId = false
        val firstQuestionMarkPosition = deeplink.substringAfter("?")
        if (firstQuestionMarkPosition.contains("&")){
            val fistAndPosition = firstQuestionMarkPosition.split("&").firstOrNull()
            // A query that begins with "&", such as "?&cat=5", has an empty first segment and
            // returns false.
            if (fistAndPosition.isNullOrEmpty()) return containsCategoryId
            containsCategoryId = hasCategoryId(fistAndPosition, categoryId)
            return containsCategoryId

        } else {
            containsCategoryId = hasCategoryId(firstQuestionMarkPosition, categoryId)
        }
        return containsCategoryId
    }

    private fun hasCategoryId(fistAndPosition: String?, categoryId: String): Boolean {
        val cat = fistAndPosition?.split("=")
        // The key must be exactly "cat" or "cid" and the value must equal the category id. For
        // example, "cid=5" matches "5", and "cat=55" does not.
        if (cat != null && cat.size > 1 && (cat[0] == "cat" || cat[0] == "cid") && cat[1] == categoryId) {
            return true
        }
        return false
    }

    private fun isFullWidthCarouselWithItemsAndCategoryId(discover: Discover, categoryId: String): Boolean {
        if (isFullWidthCarouselWithItems(discover).not()) return false
        // Only the carousel's first item decides whether it links to the category.
        val discoverItem = discover.items?.firstOrNull() ?: return false
        return when (discoverItem.linkType) {
            LinkTypeEnum.DEEPLINK.type -> {
                discoverItem.deeplink?.isNotEmpty() == true && deeplinkContainCategoryId(discoverItem.deeplink, categoryId)
            }
            LinkTypeEnum.URL.type -> {
                discoverItem.url?.isNotEmpty() == true && deeplinkContainCategoryId(discoverItem.url, categoryId)
            }
            else -> { false }
        }
    }

    private fun isFullWidthCarouselWithItems(it: Discover): Boolean {
        // The type is compared as a string with FullWidthCarousel.type, and a null or empty items
        // list fails the check.
        return it.type == FeaturedContentType.FullWidthCarousel.type && !it.items.isNullOrEmpty()
    }
}
