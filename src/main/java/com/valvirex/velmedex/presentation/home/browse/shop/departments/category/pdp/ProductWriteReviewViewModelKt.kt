/*
 * Declares a private constant, visible only within this file.
 */
@file:JvmName("ProductWriteReviewViewModelKt")

package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp

private const val AMOUNT_FORMAT_ID_POWER_REVIEWS = 6
