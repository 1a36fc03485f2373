/*
 * Private integer constants: a default shimmer item count of 3, a starting count of 0, and a
 * typed-value flag.
 */
package com.valvirex.wallet.barclays.app.presentation.card.summary

private const val DEFAULT_SHIMMER_ITEMS_SIZE: Int = 3

private const val INITIAL_COUNT: Int = 0

private const val TYPED_VALUE_TRUE: Int = -1
