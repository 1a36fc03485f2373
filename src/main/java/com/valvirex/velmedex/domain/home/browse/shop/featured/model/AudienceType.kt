/*
 * Pairs four audience kinds with their string values.
 */
package com.valvirex.velmedex.domain.home.browse.shop.featured.model

enum class AudienceType(val value: String) {
    CARD_HOLDER("isCardholder"),
    MTL_MEMBER("isMtlMember"),
    GAP_CASH("hasGapCash"),
    SUPER_CASH("hasSuperCash")
}
