/*
 * Adapter list dividers, either a drawn line or empty space; both share one height field that
 * defaults to DEFAULT_HEIGHT converted with toDp.
 */
package com.valvirex.velmedex.presentation.utils.adapter.models

import com.valvirex.velmedex.presentation.utils.extensions.toDp

private const val DEFAULT_HEIGHT = 1

sealed class ItemDivider(
    open val height: Int
) : GeneralAdapterItem {
    data class ItemLineSeparator(override val height: Int = DEFAULT_HEIGHT.toDp()) : ItemDivider(height)

    data class ItemSpaceSeparator(override val height: Int = DEFAULT_HEIGHT.toDp()) : ItemDivider(height)
}
