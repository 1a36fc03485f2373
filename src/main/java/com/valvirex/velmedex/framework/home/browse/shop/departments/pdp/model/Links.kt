/*
 * Holds link content together with its content-page web category number.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Links(
    val contentPageWebCategoryNumber: String,
    val linkContent: String
)
