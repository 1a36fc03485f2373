/*
 * Enumerates site kinds, each paired with a string value; only PHYSICAL exists.
 */
package com.valvirex.velmedex.domain.home.shared.account.store.model

enum class SiteType(val value: String) {
    PHYSICAL("Physical")
}
