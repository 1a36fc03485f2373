package app.ui.extensions

import android.content.Context
import com.valvirex.velmedex.domain.home.browse.search.model.FilterSizeTabModel
import com.valvirex.mobile.bananarepublic.R
import model.ModelSizeUiModel

/**
 * The unchecked cast holds because every element was checked first. An empty list also passes,
 * since all{} is true for it.
 */
private fun List<*>.asSizeUiModelList(): List<ModelSizeUiModel>? =
    if (all { it is ModelSizeUiModel }) this as List<ModelSizeUiModel> else null

/**
 * Extracts up to 3 size labels from a filter list.
 * Works with either List<FilterSizeTabModel> or List<ModelSizeUiModel>.
 * Returns (label0, label1, label2); any missing size as null, and all nulls for lists with more than 3 entries.
 */
fun List<*>.getSizeLabelTriple(context: Context): Triple<String?, String?, String?> {
    // Filter models are tried before UI models. An empty list matches both checks and gives three
    // nulls either way. A list of mixed types matches neither.
    val filterList = asFilterSizeTabModelList()
    val modelList = asSizeUiModelList()
    var l0: String? = null
    var l1: String? = null
    var l2: String? = null
    if (filterList != null) {
        // A list with more than three entries gives three nulls, not its first three labels.
        if (filterList.size <= 3) {
            filterList.forEachIndexed { index, item ->
                when (index) {
                    0 -> l0 = item.getFilterLabelText(context)
                    1 -> l1 = item.getFilterLabelText(context)
                    2 -> l2 = item.getFilterLabelText(context)
                    else -> {}
                }
            }
        }
    } else if (modelList != null && modelList.size <= 3) {
        modelList.forEachIndexed { index, item ->
            when (index) {
                0 -> l0 = item.label
                1 -> l1 = item.label
                2 -> l2 = item.label
                else -> {}
            }
        }
    }
    return Triple(l0, l1, l2)
}

/**
 * Returns the display label for a filter size model, appending the selected items count if > 0.
 */
fun FilterSizeTabModel.getFilterLabelText(context: Context): String {
    // A null label gives an empty string, even when selectedItems is above zero.
    return (label?.let { label ->
        if (selectedItems > 0) {
            context.getString(R.string.update_label_with_item_count_format, label, selectedItems)
        } else label
    } ?: "")
}

private fun List<*>.asFilterSizeTabModelList(): List<FilterSizeTabModel>? =
    if (all { it is FilterSizeTabModel }) this as List<FilterSizeTabModel> else null

/**
 * Checks if the filter list is a "Regular Size" filter (single tab with label matching regular size filter).
 */
fun List<*>.isRegularSizeFilter(context: Context): Boolean {
    // Any list that isn't entirely FilterSizeTabModel, such as UI models or mixed types, is never
    // a regular size filter.
    val filterList = asFilterSizeTabModelList() ?: return false
    // The list needs exactly one entry, and its label is compared case-insensitively with the
    // localized string.
    return filterList.size == 1 && filterList.firstOrNull()?.label?.let { label ->
        label.equals(context.getString(R.string.regular_size_filter), ignoreCase = true)
    } == true
}
