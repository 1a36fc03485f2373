/*
 * Pairs a list of Schemes with a pageid string; both are declared non-null.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class Resonance(
    val schemes: List<Schemes>,
    val pageid: String
)
