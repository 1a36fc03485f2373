/*
 * Shows each selector as one lazy list row built by itemContent, with the optional trailingContent
 * drawn inside that same row after it, so it repeats for every selector, while the caller-owned
 * scrollState holds the scroll position.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun <T> SelectorGroup(
    selectors: Collection<T>,
    scrollState: LazyListState,
    itemContent: @Composable (T) -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    LazyColumn(
        modifier = modifier,
        state = scrollState,
    ) {
        selectors.forEach { selector ->
            item {
                itemContent(selector)
                trailingContent?.invoke()
            }
        }
    }
}
