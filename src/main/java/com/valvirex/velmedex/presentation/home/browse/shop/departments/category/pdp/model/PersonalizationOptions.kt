/*
 * Maps three option kinds to their string identifiers, held in id.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.model

enum class PersonalizationOptions(
    val id: String
) {
    COLOR("color"),
    SIZE("size"),
    MERGEVARIANT("mergeVariant")
}
