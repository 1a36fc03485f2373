/*
 * Top-level holder for mobile PDP content, which may be null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.amplience.model

data class PDPModel(
    val pdpMobile: PDPContent?
)
