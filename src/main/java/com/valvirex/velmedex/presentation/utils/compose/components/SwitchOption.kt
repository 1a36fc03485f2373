/*
 * Bundles one labelled switch's checked value with its required change callback and optional extra
 * label, descriptions and label click action.
 */
package com.valvirex.velmedex.presentation.utils.compose.components

data class SwitchOption(
    val label: String,
    val isChecked: Boolean,
    val extraLabel: String? = null,
    val contentDescription: String? = null,
    val labelContentDescription: String? = null,
    val onLabelClick: (() -> Unit)? = null,
    val onChange: (Boolean) -> Unit,
)
