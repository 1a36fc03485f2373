/*
 * Holds private top-level constants for the search screen; because they are private, no other file
 * can reference them.
 */
package com.valvirex.velmedex.presentation.home.browse.search

private const val REQUEST_CAMERA_PERMISSION = 109

private const val CHIP_GROUP_H_MARGIN = 32.0

private const val MAX_TRENDING_SEARCHES = 10

private const val APPLICATION_DETAILS_SETTINGS_URI_SCHEME = "package"

private const val FIRST_SUGGESTION = 1

private const val ZERO_SIZE = 0

private const val ROW_LIMIT = 2

private const val SEARCH = "Search"
