/*
 * Wraps a list of StoreDTO entries, which is non-null but may be empty.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class StoresDTO(
    val stores: List<StoreDTO>
)
