package com.valvirex.velmedex.presentation.utils.compose.components

import androidx.compose.runtime.Composable

/**
 * A data class representing an option in a radio button group.
 *
 * @param onClick The function to execute when the option is clicked.
 * @param label The display label for the option.
 * @param isChecked Indicates if the option is currently selected.
 * @param contentDescription A description of the option's content for accessibility.
 * @param drawableLeft An optional drawable to display to the left of the label.
 * @param drawableRight An optional drawable to display to the right of the label.
 *
 */
data class RadioOption(
    val onClick: () -> Unit,
    val label: String? = null,
    val isChecked: Boolean = false,
    val contentDescription: String? = null,
    val drawableLeft: (@Composable () -> Unit)? = null,
    val drawableRight: (@Composable () -> Unit)? = null,
)
