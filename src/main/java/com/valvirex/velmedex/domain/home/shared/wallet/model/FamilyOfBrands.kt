/*
 * Lists four brand constants; their ordinal values follow the declaration order below.
 */
package com.valvirex.velmedex.domain.home.shared.wallet.model

enum class FamilyOfBrands {
    ON,
    AT,
    BR,
    GAP
}
