/*
 * Holds a file-private empty-string constant for the pickup options package.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.manager

private const val EMPTY_STRING = ""
