/*
 * Shows a horizontal strip with a filter item, one item per facet, and a sort item that is left
 * out when filter and sort are combined. updateFacets rebuilds the whole list from the stored
 * facets, filter count and sort label, and submits it to FacetAdapter. setFiltersCount and
 * setSortLabel store their value and rebuild only once a list has been shown. Adapter clicks go
 * through private forwarders to public callback properties, which default to no-ops.
 */
package com.valvirex.velmedex.presentation.utils.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.valvirex.velmedex.presentation.utils.adapter.FacetAdapter
import com.valvirex.velmedex.presentation.utils.adapter.HorizontalSpaceItemDecoration
import com.valvirex.velmedex.presentation.utils.adapter.models.ExposedFacetItem
import com.valvirex.velmedex.presentation.utils.adapter.models.ExposedFacetItem.FacetItem
import com.valvirex.velmedex.presentation.utils.adapter.models.ExposedFacetItem.FilterItem
import com.valvirex.velmedex.presentation.utils.adapter.models.ExposedFacetItem.SortItem
import com.valvirex.velmedex.databinding.ExposedFacetsViewBinding

class ExposedFacetsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    
    private val binding = ExposedFacetsViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )
    /**
     * Kept so setFiltersCount and setSortLabel can rebuild the list without the caller passing the
     * facets again.
     */
    private var facets: List<FacetInfo> = emptyList()
    private var isCombinedFilterSort = true
    private var sortLabel: String? = null
    private var filtersCount = 0
    /**
     * The adapter gets method references to the private forwarders, not the public callbacks, so
     * assigning onFilterClick and the others later still takes effect. init reads facetsAdapter,
     * so the adapter is in practice created during construction.
     */
    private val adapterLazy  = lazy {
        FacetAdapter(
            onFilterClick = ::onFilterCallback,
            onSortClick = ::onSortCallback,
            onFacetClick = ::onFacetCallback
        )
    }
    private val facetsAdapter: FacetAdapter by adapterLazy
    /**
     * Each read returns a new list copied from the adapter's current list.
     */
    val currentList: List<ExposedFacetItem>
        get() = facetsAdapter.currentList.toMutableList()
    val itemCount: Int
        get() = facetsAdapter.itemCount
    /**
     * Clicks that happen before a listener is assigned are ignored.
     */
    var onFilterClick: () -> Unit = NoOpFilterClick
    var onSortClick: () -> Unit = NoOpSortClick
    var onFacetClick: (String, String) -> Unit = NoOpFacetClick

    init {
        with (binding.facetsRecycler) {
            setHasFixedSize(false)
            // Uses the same 12 dimension for the leading edge, the trailing edge and the gaps
            // between items.
            addItemDecoration(
                HorizontalSpaceItemDecoration(
                    startSpacing = resources.getDimension(com.valvirex.mobile.bananarepublic.R.dimen.margin_all_12).toInt(),
                    endSpacing = resources.getDimension(com.valvirex.mobile.bananarepublic.R.dimen.margin_all_12).toInt(),
                    itemSpacing = resources.getDimension(com.valvirex.mobile.bananarepublic.R.dimen.margin_all_12).toInt()
                )
            )
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = facetsAdapter
        }
    }

    /**
     * Keeps only facet entries; the filter and sort items are left out.
     */
    fun getFacets(): List<ExposedFacetItem> =
        currentList.filterIsInstance<FacetItem>()

    fun resetScrollPosition() {
        // Posted so the scroll runs after the work now on the main thread, such as a pending
        // layout.
        binding.facetsRecycler.post {
            binding.facetsRecycler.scrollToPosition(0)
        }
    }

    fun updateFacets(
        facets: List<FacetInfo>,
        isCombinedFilterSort: Boolean
    ) {
        this.facets = facets
        this.isCombinedFilterSort = isCombinedFilterSort
        // Index 1 places facets after the filter item. Facets A and B give [Filter, A, B, Sort],
        // or [Filter, A, B] once the combined mode removes the sort item.
        val newList = getDefaultList()
        // Facets go between the filter item and the sort item
        newList.addAll(
            1,
            facets.map { e -> FacetItem(facetId = e.id, displayName = e.displayName, count = e.facetCount) }
        )
        with(facetsAdapter) {
            // The adapter is told the mode before the new list is submitted.
            setCombined(isCombinedFilterSort)
            if (isCombinedFilterSort) {
                newList.removeIf {
                    it is SortItem
                }
            }
            submitList(newList)
        }
    }

    fun setFiltersCount(count: Int) {
        this.filtersCount = count
        // An empty list means updateFacets has never run, so the value is only stored until the
        // first updateFacets. Afterwards the list always holds at least the filter item.
        if (currentList.isNotEmpty()) {
            updateFacets(facets, isCombinedFilterSort)
        }
    }
    
    fun setSortLabel(newLabel: String) {
        this.sortLabel = newLabel
        if (currentList.isNotEmpty()) {
            updateFacets(facets, isCombinedFilterSort)
        }
    }

    private fun onFacetCallback(facet: String, facetText: String) {
        onFacetClick.invoke(facet, facetText)
    }

    private fun onSortCallback() {
        onSortClick.invoke()
    }

    private fun onFilterCallback() {
        onFilterClick.invoke()
    }

    /**
     * The combined mode changes the filter label resource. The filter count and sort label come
     * from the stored fields.
     */
    private fun getDefaultList(): MutableList<ExposedFacetItem> =
        mutableListOf(
            FilterItem(
                filterLabel = if (isCombinedFilterSort)
                    com.valvirex.mobile.bananarepublic.R.string.filter_plus_sort
                else
                    com.valvirex.mobile.bananarepublic.R.string.filter,
                count = filtersCount
            ),
            SortItem(sortOption = sortLabel)
        )
}

/**
 * Shared stateless defaults for the click callbacks.
 */
private object NoOpFilterClick : () -> Unit {
    override fun invoke() = Unit
}

private object NoOpSortClick : () -> Unit {
    override fun invoke() = Unit
}

private object NoOpFacetClick : (String, String) -> Unit {
    override fun invoke(facet: String, childFacetId: String) = Unit
}
