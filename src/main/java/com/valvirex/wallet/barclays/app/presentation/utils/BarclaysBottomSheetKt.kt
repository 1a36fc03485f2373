/*
 * Holds one private zero constant visible only in this file.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

private const val ZERO = 0
