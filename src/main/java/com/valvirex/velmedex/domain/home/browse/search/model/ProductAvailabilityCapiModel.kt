/*
 * Root availability model that the repository emits, holding cards keyed by string.
 */
package com.valvirex.velmedex.domain.home.browse.search.model

data class ProductAvailabilityCapiModel(
    val cards: Map<String, Card>
)
