/*
 * Holds one search facet built from a FacetsResponse, with every null field replaced by an empty
 * default; the no-argument constructor gives the same all-empty facet.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

import com.valvirex.velmedex.domain.home.browse.search.model.responses.FacetsResponse

class FacetsModel {
    val name: String
    val localeName: String
    val type: FacetsTypeOptions
    val options: List<OptionsModel>

    constructor() {
        name = ""
        localeName = ""
        type = FacetsTypeOptions.NONE
        options = listOf()
    }

    constructor(response: FacetsResponse) {
        name = response.name ?: ""
        localeName = response.localeName ?: ""
        // A missing or unrecognised type string falls back to NONE.
        type = FacetsTypeOptions.getTypeByValue(response.type ?: "")
        options = response.options?.map { OptionsModel(it) } ?: listOf()
    }
}
