/*
 * Wraps a list of Evergreen name/value pairs; equality compares list elements in order.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses.personalization

data class FeatureSelection(
    val evergreens: List<Evergreen>
)
