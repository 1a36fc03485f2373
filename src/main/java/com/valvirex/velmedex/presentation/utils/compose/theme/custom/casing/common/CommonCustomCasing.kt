/*
 * Holds casing functions for toolbar titles and action buttons; both call toTitleCase, so the same
 * text comes out the same.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.casing.common

import com.valvirex.velmedex.presentation.utils.extensions.toTitleCase

class CommonCustomCasing {

    val toolbarTitleCasing: (String) -> String = { text -> text.toTitleCase() }

    val actionButtonCasing: (String) -> String = { text -> text.toTitleCase() }
}
