/*
 * Reads and saves a stored list of Division models synchronously.
 */
package com.valvirex.velmedex.domain.preferences

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division

interface AmsDivisionPreference {
    fun getAmsDivisions(): List<Division>?
    fun saveAmsDivisions(amsDivisions: List<Division>)
}
