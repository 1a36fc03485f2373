/*
 * A department with a label, an id and a required, non-null list of facet items.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class MsbDepartment(
    val label: String,
    val id: String,
    val items: List<MsbFacet>
)
