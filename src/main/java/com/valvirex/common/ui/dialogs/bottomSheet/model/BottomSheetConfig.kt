/*
 * Holds optional bottom-sheet settings; every field defaults to null, so a caller passes only the
 * values it needs.
 */
package com.valvirex.common.ui.dialogs.bottomSheet.model

import androidx.annotation.Keep

@Keep
data class BottomSheetConfig(
    val peekHeight: Int? = null,
    val hideable: Boolean? = null,
    val skipCollapsed: Boolean? = null,
    val fitToContents: Boolean? = null,
    val draggable: Boolean? = null,
    val halfExpandedRatio: Float? = null,
    val expandedOffset: Int? = null,
    val fullHeight: Boolean? = null
)
