/*
 * Declares private string constants for this file, including a message for an empty linked
 * department and a blank string.
 */
package com.valvirex.velmedex.presentation.shared

private const val HEADER_INVENTORY_AWARE = "ignoreInventory"
private const val X_API_DATE = "previewDate"
private const val DROPSHIP = "dropship"
private const val FILTER_NAME = "filterName"
private const val LINKED_DEPARTMENTS_EMPTY = "Linked department empty"
private const val BLANK = ""
