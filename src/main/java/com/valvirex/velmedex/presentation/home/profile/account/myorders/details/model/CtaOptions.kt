package com.valvirex.velmedex.presentation.home.profile.account.myorders.details.model

/**
 * Only RETURN and BARCODE exist, and their declaration order fixes each ordinal.
 */
enum class CtaOptions {
    RETURN, BARCODE
}
