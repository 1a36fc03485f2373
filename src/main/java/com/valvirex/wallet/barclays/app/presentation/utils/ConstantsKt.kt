/*
 * Brand codes in two forms: lowercase names and uppercase short codes.
 */
package com.valvirex.wallet.barclays.app.presentation.utils

const val GP_BRAND_NAME = "gap"
const val AT_BRAND = "at"
const val GP_BRAND = "GP"
const val BR_BRAND = "BR"
