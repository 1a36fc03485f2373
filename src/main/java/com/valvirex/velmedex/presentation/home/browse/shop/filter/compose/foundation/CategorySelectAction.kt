/*
 * Holds one category entry and a shared Compose string state that stores the selected category by
 * name. Only the pair's first element is read, and an empty string in the state means no category
 * is selected.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose.foundation

import androidx.compose.runtime.MutableState
import com.valvirex.velmedex.domain.home.browse.search.model.FilterEntryModel
import com.valvirex.velmedex.presentation.utils.extensions.StringConstants

// Toggles the category: clicking the selected one clears the selection, any other one selects it.
private class CategorySelectAction(
    private val categoryEntry: Pair<String, Map<String, List<FilterEntryModel>>>,
    private val selectedCategory: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Categories are compared by name with string equality, so two entries with the same first
        // element count as the same selection.
        selectedCategory.value = if (selectedCategory.value == categoryEntry.first) {
            StringConstants.EMPTY
            ""
        } else {
            // For example, if the state holds "Tops" and this entry is "Jeans", the state becomes
            // "Jeans", and invoking it again sets it back to empty.
            categoryEntry.first
        }
    }
}
