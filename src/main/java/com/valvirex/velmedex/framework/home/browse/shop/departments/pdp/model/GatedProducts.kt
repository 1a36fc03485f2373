package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

/**
 * [model] representing a mapping of types of membership to products that are gated for that group
 */
data class GatedProducts(
    @SerializedName("gated_pids_cardmember")
    val cardMembers: Set<String>? = null,

    @SerializedName("gated_pids_core")
    val core: Set<String>? = null,

    @SerializedName("gated_pids_enthusiast")
    val enthusiast: Set<String>? = null,

    @SerializedName("gated_pids_icon")
    val icon: Set<String>? = null
) {

    /**
     * Card-member ids plus all loyalty ids; a null set counts as empty and duplicates collapse,
     * e.g. {"a"} + {"a","b"} gives {"a","b"}.
     */
    val all: Set<String>
        get() = (cardMembers ?: emptySet()) + loyalty

    /**
     * Union of the core, enthusiast and icon sets, rebuilt on each access.
     */
    val loyalty: Set<String>
        get() = (core ?: emptySet()) + (enthusiast ?: emptySet()) + (icon ?: emptySet())
}
