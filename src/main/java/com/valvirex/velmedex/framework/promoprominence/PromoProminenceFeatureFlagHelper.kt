/*
 * Exposes one read-only switch telling whether promo prominence is enabled.
 */
package com.valvirex.velmedex.framework.promoprominence

interface PromoProminenceFeatureFlagHelper {
    val isPromoProminenceEnabled: Boolean
}
