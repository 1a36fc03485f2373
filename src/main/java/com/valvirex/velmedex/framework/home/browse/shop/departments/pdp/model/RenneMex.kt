/*
 * Wraps a single Resonance value, with data-class equality, hashing and copy.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

data class RenneMex(val resonance: Resonance)
