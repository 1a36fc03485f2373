/*
 * Holds an id, box title and reassignable item list, typed as CertonaData.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

import com.valvirex.velmedex.domain.home.buy.checkout.review.CertonaData

data class Scheme(
    val id: String,
    val boxTitle: String,
    var items: List<Item>
) : CertonaData
