/*
 * Carries three nullable integer ids, which Gson fills from the snake_case keys named in each
 * SerializedName annotation.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

import com.google.gson.annotations.SerializedName

data class WriteReviewContextInformation(
    @SerializedName("image_template_id")
    val imageTemplateId: Int?,
    @SerializedName("product_id")
    val productId: Int?,
    @SerializedName("product_template_id")
    val productTemplateId: Int?
)
