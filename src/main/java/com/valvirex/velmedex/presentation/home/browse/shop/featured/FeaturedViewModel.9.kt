/*
 * Builds the featured feed as a list posted through a single-event LiveData and fills it in two
 * background stages on the injected dispatcher. resumeCarouselJobs first runs the carousel stage,
 * which swaps entries at the positions held in productCarousels for loaded product lists and then
 * empties that map. On a later call, with no carousels pending and no Scheme in the feed, it runs
 * the recommendations stage, which appends schemes and strips Unit placeholders.
 * cancelCarouselJobs stops both jobs and drops their handles so the next resume can start them
 * again.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.featured

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valvirex.velmedex.domain.home.browse.search.model.ProductListModel
import com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model.Scheme
import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Discover
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModel
import com.valvirex.velmedex.presentation.error.ErrorTriggerViewModelImpl
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContent
import com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.ModelSizeContentImpl
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModel
import com.valvirex.velmedex.presentation.shared.PullToRefreshViewModelImpl
import com.valvirex.common.utils.observers.SingleLiveData
import java.util.function.Predicate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FeaturedViewModel(
    private val dispatcher: CoroutineDispatcher,
) : ViewModel(),
    ErrorTriggerViewModel by ErrorTriggerViewModelImpl(),
    ModelSizeContent by ModelSizeContentImpl(),
    PullToRefreshViewModel by PullToRefreshViewModelImpl() {

    private var eTag: String? = null
    private val _onFeaturedRetrieved = SingleLiveData<List<Any>>()
    /**
     * Feed positions mapped to their Discover entries, kept in ascending key order; emptied once
     * the carousel job finishes, which lets the next resume move on to recommendations.
     */
    internal val productCarousels = sortedMapOf<Int, Discover>()

    private var carouselsJob: Job? = null
    private var recommendationsJob: Job? = null

    private fun startCarouselsJob() {
        // The handle stays set after the job completes, so the job is not rerun until
        // cancelCarouselJobs nulls it.
        if (carouselsJob == null) {
            carouselsJob = viewModelScope.launch(dispatcher) {
                val newMap: Map<Int, ProductListModel> = getProductCarousels(productCarousels)
                // If nothing has been posted yet, no list is updated, but the map is still cleared
                // below.
                val originalList = onFeaturedRetrieved.value?.toMutableList()
                originalList?.let {
                    val mapItr = newMap.iterator()

                    // replace the carousel entries at their positions with the loaded product data when it differs
                    while (mapItr.hasNext()) {
                        val (index, value) = mapItr.next()
                        // Each key must be a valid index into the feed list, or the assignment
                        // throws. For example, [A, Unit, B] with {1: P} becomes [A, P, B].
                        if (originalList[index] != value) {
                            originalList[index] = value
                        }
                    }

                    if (originalList.isNotEmpty()) {
                        _onFeaturedRetrieved.postValue(originalList)
                    }
                }

                productCarousels.clear()
            }
        }
    }

    private fun startRecommendationsJob() {
        if (recommendationsJob == null) {
            recommendationsJob = viewModelScope.launch(dispatcher) {
                certonaSchemes = getRenneMex()
                // An empty result posts nothing, and the set handle blocks a retry until
                // cancelCarouselJobs runs.
                if (certonaSchemes.isNotEmpty()) {
                    val originalList = onFeaturedRetrieved.value?.toMutableList()
                    originalList?.let {
                        it.addAll(certonaSchemes)
                        // drop the Unit placeholders from the feed
                        it.removeIf(Predicate.isEqual(Unit))
                        _onFeaturedRetrieved.postValue(it)
                    }
                }
            }
        }
    }

    fun resumeCarouselJobs() {
        onFeaturedItemsParsed.value?.let {
            if (it.isNotEmpty()) {
                when {
                    productCarousels.isNotEmpty() -> startCarouselsJob()
                    // Carousels take priority. Recommendations run only when the feed has no
                    // Scheme, so they are never appended twice, and a null feed skips both stages.
                    onFeaturedRetrieved.value?.none { it is Scheme } == true -> startRecommendationsJob()
                    else -> {
                        // no-op
                    }
                }
            }
        }
    }

    fun cancelCarouselJobs() {
        carouselsJob.cancelIfActive()
        recommendationsJob.cancelIfActive()
        // Clearing the handles is what lets the null checks in the start methods launch fresh
        // jobs.
        carouselsJob = null
        recommendationsJob = null
    }

    fun onLocaleChange() {
        eTag = ""
    }
}
