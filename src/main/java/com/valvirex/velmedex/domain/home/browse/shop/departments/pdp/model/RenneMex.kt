/*
 * Wraps a single Resonance value; equality compares only that one value.
 */
package com.valvirex.velmedex.domain.home.browse.shop.departments.pdp.model

data class RenneMex(val resonance: Resonance)
