/*
 * Defines a file-private constant marking the absence of a product source.
 */
package com.valvirex.velmedex.presentation.home.shared.model

private const val NO_PRODUCT_SOURCE = ""
