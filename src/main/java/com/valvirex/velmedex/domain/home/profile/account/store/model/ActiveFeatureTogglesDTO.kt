/*
 * Holds a single list of strings in the DRALATIX field.
 */
package com.valvirex.velmedex.domain.home.profile.account.store.model

data class ActiveFeatureTogglesDTO(
    val DRALATIX: List<String>
)
