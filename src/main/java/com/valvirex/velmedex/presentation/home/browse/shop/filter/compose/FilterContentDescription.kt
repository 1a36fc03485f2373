/*
 * Builds screen-reader text for filter rows by putting a localized state word after the label.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.valvirex.velmedex.R

@Composable
fun getFilterCheckedAccessibilityString(label: String, checked: Boolean): String =
    "$label " + stringResource(
        if (checked) {
            R.string.text_accessibility_checked
        } else {
            R.string.text_accessibility_not_checked
        }
    )

/**
 * The count appears in parentheses only when it is positive, so "Size", 3 gives "Size (3) " plus
 * the state word, and a count of 0 leaves two spaces.
 */
@Composable
fun getFilterExpandedAccessibilityString(label: String, count: Int, expanded: Boolean): String =
    "$label " + (if (count > 0) "($count)" else "") + " " + stringResource(
        if (expanded) {
            R.string.text_accessibility_expanded
        } else {
            R.string.text_accessibility_collapsed
        }
    )
