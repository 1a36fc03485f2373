package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

/**
 * Their declaration order fixes each ordinal.
 */
enum class CtaOptions {
    RETURN, BARCODE, MISSING_ITEMS
}
