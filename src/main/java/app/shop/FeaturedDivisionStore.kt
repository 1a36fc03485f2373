package app.shop

import com.valvirex.velmedex.domain.home.browse.shop.featured.model.Division
import preference.AmsDivisionPreference

class FeaturedDivisionStore(private val amsDivisionPreference: AmsDivisionPreference) {

    /**
     * A missing stored value reads as an empty list, never null.
     */
    val amsDivisions: List<Division>
        get() = amsDivisionPreference.amsDivisions ?: emptyList()

    fun setAmsDivisions(amsDivisions: List<Division>) {
        amsDivisionPreference.amsDivisions = amsDivisions
    }
}
