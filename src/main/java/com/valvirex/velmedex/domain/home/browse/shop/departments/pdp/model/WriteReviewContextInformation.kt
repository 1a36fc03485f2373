/*
 * Carries three nullable integer ids with no defaults, so all must be passed.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class WriteReviewContextInformation(
    val imageTemplateId: Int?,
    val productId: Int?,
    val productTemplateId: Int?
)
