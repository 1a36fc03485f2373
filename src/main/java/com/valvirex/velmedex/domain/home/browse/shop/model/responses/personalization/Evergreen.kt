/*
 * Immutable pair of name and value strings, compared by both fields.
 */
package com.valvirex.velmedex.domain.home.browse.shop.model.responses.personalization

data class Evergreen(
    val AttributeName: String,
    val AttributeValue: String
)
