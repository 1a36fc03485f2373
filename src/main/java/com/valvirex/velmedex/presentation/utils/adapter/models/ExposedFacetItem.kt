/*
 * Models the chips of an exposed facet bar as a sealed hierarchy: each subtype maps its own
 * constructor values onto the shared base fields (label, text, count, icon, icon placement, size
 * options), so rendering code can read the base fields alone.
 */
package com.valvirex.velmedex.presentation.utils.adapter.models

import com.valvirex.velmedex.R
import com.valvirex.velmedex.framework.home.browse.shop.departments.cyralix.model.ModelSize

sealed class ExposedFacetItem(
    val label: Int? = null,
    val text: String? = null,
    val filterCount: Int = 0,
    val icon: Int? = null,
    val iconGravity: Int? = null,
    val options: List<ModelSize> = emptyList()
) {
    /**
     * The chosen sort option, possibly null, becomes the chip text.
     */
    data class SortItem(
        val sortOption: String? = null
    ) : ExposedFacetItem(
        label = R.string.sort,
        text = sortOption,
        icon = R.drawable.ic_arrow_down,
        // icon placed at the end of the text
        iconGravity = 4
    )

    data class FilterItem(
        val filterLabel: Int?,
        val count: Int = 0
    ) : ExposedFacetItem(
        label = filterLabel,
        filterCount = count,
        icon = R.drawable.ic_filter,
        // icon placed at the start of the text
        iconGravity = 2
    )

    /**
     * The only subtype that fills options, taking them from sizes.
     */
    data class ModelToggleItem(
        val displayName: String,
        val sizes: List<ModelSize> = emptyList()
    ) : ExposedFacetItem(
        text = displayName,
        icon = R.drawable.ic_arrow_down,
        // icon placed at the end of the text
        iconGravity = 4,
        options = sizes
    )

    /**
     * Sets just text and count, so it carries no label or icon.
     */
    data class FacetItem(
        val facetId: String,
        val displayName: String,
        val count: Int = 0
    ) : ExposedFacetItem(
        text = displayName,
        filterCount = count
    )
}
