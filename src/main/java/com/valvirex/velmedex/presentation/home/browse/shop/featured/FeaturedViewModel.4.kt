/*
 * Builds the shop's featured feed. It fetches featured content through one of three retrieval
 * paths, drops A/B-test items that don't match the active variant, and sorts the rest by type into
 * index-keyed buckets. It then rebuilds the list in its original order and publishes it through a
 * single-fire LiveData. With individual rendering enabled, product carousels are published as
 * index-tagged models and the feed is published once. Otherwise the loaded carousels replace them,
 * and recommendation content is appended in a second publish. `_refreshing` is set to false on
 * every path that reaches the content step, which ends the pull-to-refresh spinner.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.analytics.gateway.services.AnalyticsService
import com.valvirex.velmedex.domain.config.FeatureFlagHelper
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.shop.featured.flags.CmsServiceFeatureFlagsHelperImpl
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.FeaturedModel
import com.valvirex.velmedex.domain.home.browse.shop.model.FeaturedContentType
import com.valvirex.velmedex.domain.utils.OptimizelyExperimentIdVariationId
import com.valvirex.velmedex.framework.abtest.ABTestShopFeaturedAnalyticsEvent
import com.valvirex.velmedex.framework.home.browse.HomePageFeatureFlagHelper
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.common.utils.observers.SingleLiveData
import java.util.function.Predicate
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class FeaturedViewModel(
    private val cmsServiceFeatureFlagsHelperImpl: CmsServiceFeatureFlagsHelperImpl,
    private val featureFlagHelper: FeatureFlagHelper,
    private val analyticsService: AnalyticsService,
    private val homePageFeatureFlagHelper: HomePageFeatureFlagHelper
) : ViewModel(), ErrorTriggerViewModel, ModelSizeContent, PullToRefreshViewModel {

    /**
     * Read after the retrieval step; if it is still null there, the run stops without publishing
     * anything.
     */
    private var featuredItems: FeaturedModel? = null
    private var learnMoreCallback: ((String, String) -> Unit)? = null
    private val _onFeaturedRetrieved = SingleLiveData<List<Any>>()
    private val _refreshing = SingleLiveData<Boolean>()
    /**
     * Lives for the whole ViewModel and is not cleared between calls, so entries from earlier runs
     * stay unless a later run puts an item at the same index.
     */
    private val productCarousels: MutableMap<Int, Discover>

    init {
        productCarousels = mutableMapOf()
    }

    fun getFeaturedContent(
        filterParams: String,
        learnMoreCallback: (url: String, pageLabel: String) -> Unit,
        updateAmsContent: Boolean
    ) {
        // Set to true only in the dated-filter branch, so that branch goes on to rebuild the feed
        // even when `updateAmsContent` is false.
        var refreshContentByDifferentAmsV3ETag: Boolean = false
        viewModelScope.launch {
            // Retrieve data
            if (cmsServiceFeatureFlagsHelperImpl.isAmplienceServiceEnabled()) {
                // Each `async {}.await()` suspends the launched coroutine until retrieval
                // finishes, so `featuredItems` is read only afterwards.
                async {
                    amplienceProcess(filterParams, learnMoreCallback)
                }.await()
            } else {
                if (amsDateFilterOrEmpty.isNullOrEmpty()) {
                    async {
                        amsV3ProcessWithRefresh(
                            refreshContentByDifferentAmsV3ETag,
                            filterParams,
                            learnMoreCallback
                        )
                    }.await()
                } else {
                    async {
                        amsV3Process(filterParams, learnMoreCallback)
                    }.await()
                    refreshContentByDifferentAmsV3ETag = true
                }
            }

            // Returning here leaves `_refreshing` unchanged and publishes nothing.
            if(!updateAmsContent && !refreshContentByDifferentAmsV3ETag) {
                return@launch
            }

            val featuredModel = featuredItems ?: run {
                _refreshing.value = false
                return@launch
            }

            // Separate items between carousels and Drawer tiles
            val horiziontalCarouselDiscover = mutableMapOf<Int, Discover>()
            val fullWidthCarouselDiscover = mutableMapOf<Int, Discover>()
            val tileDiscover = mutableMapOf<Int, Discover>()

            // Indices used below are positions in this filtered list, not in the raw `discover`
            // list.
            val discoverList = featuredModel.discover
                .filterNotNull()
                .let {
                    abVariationFiltered(it)
                }

            discoverList.forEachIndexed { index, discover ->
                when (discover.type) {
                    FeaturedContentType.ImageTile.type -> {
                        // An image tile with child items is shown as a full-width carousel, and
                        // one without is shown as a horizontal carousel.
                        if (!discover.items.isNullOrEmpty())
                            fullWidthCarouselDiscover.put(index, discover)
                        else horiziontalCarouselDiscover.put(index, discover)
                    }
                    FeaturedContentType.ProductCarousel.type -> {
                        productCarousels.put(index, discover)
                    }
                    FeaturedContentType.FullWidthCarousel.type,
                    FeaturedContentType.FeaturedCarousel.type,
                    FeaturedContentType.Featured.type ->
                        fullWidthCarouselDiscover.put(index, discover)
                    // Types not matched here go into no bucket, so their slot stays a `Unit`
                    // placeholder and is removed later.
                    FeaturedContentType.VideoTile.type ->
                        tileDiscover.put(index, discover)
                }
            }

            productCarousels.forEach {
                certonaDiscover.add(it.value)
            }

            // Load products related to featured carousels

            val loadProductsStartMode: CoroutineStart = if (homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi())
                // `LAZY` starts the work only when it is awaited. This method awaits neither
                // deferred under individual rendering, so neither load starts here in that mode.
                // `DEFAULT` starts both loads at once, and they run while the placeholders are
                // filled.
                CoroutineStart.LAZY else CoroutineStart.DEFAULT

            val fullWidthCarouselsDeferred = async(start = loadProductsStartMode) { carouselsProcess(this@FeaturedViewModel) }
            val certonaSchemesDeferred = async(start = loadProductsStartMode) { recommendationsProcess(this@FeaturedViewModel) }

            // Placeholders keep every item at its original index until it is filled in
            val itemsSize = horiziontalCarouselDiscover.size + productCarousels.size + fullWidthCarouselDiscover.size + tileDiscover.size
            // Each slot starts as `Unit`. For example, with 3 items, a tile at 0, a carousel at 1
            // and a video at 2 each overwrite their own slot.
            val data = MutableList<Any>(itemsSize) { Unit }
            horiziontalCarouselDiscover.forEach { data[it.key] = it.value }

            if (homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi()) {
                productCarousels.forEach {
                    // This wraps the raw carousel with its index instead of loaded products, so
                    // the products can be rendered later, one at a time.
                    data[it.key] = ProductListModel(it.key, it.value)
                }
            } else {
                // Blocks until carousel products are loaded. The result is keyed by index, so it
                // drops into the same slots.
                val carouselMap = fullWidthCarouselsDeferred.await()
                carouselMap.forEach { data[it.key] = it.value }
            }

            fullWidthCarouselDiscover.forEach { data[it.key] = it.value }
            tileDiscover.forEach { data[it.key] = it.value }

            // Removes every slot that was never filled. The remaining items keep their relative
            // order.
            data.removeIf(Predicate.isEqual(Unit))

            // Publish carousels/items content or empty state if none
            _onFeaturedRetrieved.value = data

            // Without individual rendering, append Certona content after the featured content
            if (homePageFeatureFlagHelper.isIndividualRenderEnabledForHomeUi()) {
                // Only the featured content is published in this mode. The recommendation deferred
                // is lazy and never awaited here.
                _refreshing.value = false
                return@launch
            }

            // The recommendations are stored in `certonaSchemes` and appended after the featured
            // items. The same list instance is then published again.
            certonaSchemes = certonaSchemesDeferred.await()
            data.addAll(certonaSchemes)
            data.removeIf(Predicate.isEqual(Unit))
            _onFeaturedRetrieved.value = data
            _refreshing.value = false
        }
    }

    //--------------------------------------------------------------------------------------------------------------------------
    // A-B Testing
    //--------------------------------------------------------------------------------------------------------------------------

    private fun abVariationFiltered(discoverList: List<Discover>): List<Discover> {
        // The property is copied into a local so the null check smart-casts it in the branch
        // below.
        val abTestingShopFeaturedVariant = abTestingShopFeaturedVariant
        return if (abTestingShopFeaturedVariant != null) {
            // Untagged items are kept, and so are tagged items without any `sf_var` tag. An item
            // with an `sf_var` tag is kept only if its tag list holds the variant key exactly. For
            // example, with key `sf_var_a`, tags `["sf_var_b"]` are dropped and `["promo"]` are
            // kept.
            val filteredDiscoverList = discoverList.filter {
                it.tags?.let { tags ->
                    if (tags.any { tag -> tag.contains("sf_var") }) {
                        tags.contains(abTestingShopFeaturedVariant.key)
                    } else {
                        true
                    }
                } ?: true
            }

            // Send AB test event if the experiment variation ids are available
            getABTestingShopFeaturedExperimentKey(
                BrandManager.INSTANCE.currentBrand
            ).also {
                // The event is tracked only when variation ids come back non-null. It is sent on
                // every run that has a variant.
                val experimentVariationIds: OptimizelyExperimentIdVariationId? = featureFlagHelper.getExperimentVariationIdsIfEnabled(it)
                experimentVariationIds?.let { variationIds: OptimizelyExperimentIdVariationId ->
                    val event = ABTestShopFeaturedAnalyticsEvent.TrackABTestEvent(it, variationIds)
                    analyticsService.trackEvent(event)
                }
            }

            filteredDiscoverList
        } else {
            // With no active variant, every item carrying any tag containing `sf_var` is dropped,
            // and untagged items are kept.
            discoverList.filter {
                it.tags?.let { tags ->
                    !tags.any { tag ->
                        tag.contains("sf_var")
                    }
                } ?: true
            }
        }
    }
}
