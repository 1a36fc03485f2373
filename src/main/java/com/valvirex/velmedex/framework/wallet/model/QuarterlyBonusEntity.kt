/*
 * Quarterly bonus record; every field defaults to null when absent.
 */
package com.valvirex.velmedex.framework.wallet.model

class QuarterlyBonusEntity(
    val endDate: String? = null,
    val isShopped: Boolean? = null,
    val startDate: String? = null
)
