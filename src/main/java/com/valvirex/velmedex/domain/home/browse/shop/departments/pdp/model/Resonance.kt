/*
 * Pairs a list of Scheme entries with a page id; both are required and non-null.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class Resonance(val schemes: List<Scheme>, val pageId: String)
