/*
 * Sort-order label strings shared across the package as compile-time constants.
 */
package com.valvirex.velmedex.presentation.home.profile.account.loyalty

const val HIGH_TO_LOW = "High to Low"
const val LOW_TO_HIGH = "Low to High"
const val FEATURED = "Featured"
