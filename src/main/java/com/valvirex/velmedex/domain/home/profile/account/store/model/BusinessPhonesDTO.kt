/*
 * Wraps a list of phone entries, and the list itself is non-null.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class BusinessPhonesDTO(
    val businessPhones: List<PhonesDTO>
)
