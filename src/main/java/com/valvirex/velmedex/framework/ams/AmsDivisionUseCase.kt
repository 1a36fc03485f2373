/*
 * Reads and writes the stored AMS divisions through the preference. A read turns a missing (null)
 * value into an empty list, and a save hands the list on unchanged.
 */
package com.valvirex.velmedex.framework.ams

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.preferences.AmsDivisionPreference

class AmsDivisionUseCase(
    private val amsDivisionPreference: AmsDivisionPreference,
) {

    fun getAmsDivisions(): List<Division> {
       return amsDivisionPreference.getAmsDivisions() ?: emptyList()
    }

    fun saveAmsDivisions(amsDivisions: List<Division>) {
        amsDivisionPreference.saveAmsDivisions(amsDivisions)
    }
}
