/*
 * Reads and saves the featured division list through AmsDivisionPreference, so a caller never gets
 * a null list.
 */
package app.shop

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import com.valvirex.velmedex.domain.preferences.AmsDivisionPreference

class FeaturedDivisionStore(private val amsDivisionPreference: AmsDivisionPreference) {

    /**
     * Read anew from preferences on each access, and a missing list becomes empty.
     */
    val amsDivisions: List<Division>
        get() = amsDivisionPreference.getAmsDivisions() ?: emptyList()

    fun setAmsDivisions(amsDivisions: List<Division>) {
        amsDivisionPreference.saveAmsDivisions(amsDivisions)
    }
}
