/*
 * Names the facets of the shop filter screen and turns a selected HorizontalFilterTag into a query
 * parameter string. Each constant's id is its name lowercased in a US locale, and findById maps an
 * id back, falling back to NONE. getParam chooses the parameter key by facet: most use their own
 * id, CATEGORY reuses STYLE's key, REVIEWSCORE and FLEX_FACETS take the key from the tag's
 * queryName, and SIZE hands off to QueryUtils.sizeParam.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.filter

import androidx.annotation.Keep
import app.core3.QueryUtils
import app.extensions.getUsLocale
import app.ext.valueOrDefault

@Keep
enum class FilterKey {
    STYLE,
    CATEGORY,
    SIZE,
    COLOR,
    COLLECTION,
    OCCASION,
    RISE,
    ACTIVITY,
    PRICE,
    WASH,
    LENGTH,
    LEGSHAPE,
    DEPARTMENT,
    CLEAR_ALL,
    FLEX_FACETS,
    REVIEWSCORE,
    SORTBY,
    FIT,
    STRETCH,
    COVERAGE,
    PERFORMANCETECHNOLOGY,
    DETAILS,
    FABRICMATERIAL,
    DESTRUCTION,
    NECKLINE,
    SUPPORTTYPE,
    PREGNANCYSTAGE,
    PANELTYPE,
    SLEEVELENGTH,
    BRATYPE,
    SLEEVETYPE,
    POPULARSEARCHES,
    PACKAGEQUANTITY,
    ITEMTYPE,
    TEAM,
    INSEAM,
    NONE;

    companion object {
        /**
         * Case-sensitive: "style" gives STYLE but "STYLE" gives NONE, and any unknown id also
         * gives NONE.
         */
        fun findById(id: String): FilterKey {
            // Scans all 37 constants on each call.
            return values().find { it.id() == id } ?: NONE
        }
    }

    fun id(): String = name.lowercase(getUsLocale())

    /**
     * Only REVIEWSCORE has a camel-case default name; every other key uses id().
     */
    private fun paramNameForSpecialFilters(): String {
        return when (this) {
            // Gives "reviewScore" instead of id()'s "reviewscore".
            REVIEWSCORE -> "reviewScore"
            else -> id()
        }
    }

    /**
     * Returns an empty string for CLEAR_ALL, SORTBY and NONE, which have no branch, and for SIZE
     * tags without a parentGroup; isBloomReach matters only for SIZE.
     */
    fun getParam(filterTag: HorizontalFilterTag, isBloomReach: Boolean): String {
        var paramValue = ""

        when (this) {
            STYLE -> paramValue = QueryUtils.keyValue(id(), filterTag.value)
            // CATEGORY is sent under the style key, so a CATEGORY tag and a STYLE tag with the
            // same value produce the same parameter.
            CATEGORY -> paramValue = QueryUtils.keyValue(STYLE.id(), filterTag.value)
            COLOR -> paramValue = QueryUtils.keyValue(COLOR.id(), filterTag.value)
            SIZE -> {
                // A tag without a parentGroup produces no size parameter, leaving the result
                // empty.
                paramValue = filterTag.parentGroup?.let {
                    QueryUtils.sizeParam(it, filterTag.value, isBloomReach)
                } ?: ""
            }
            COLLECTION -> paramValue = QueryUtils.keyValue(COLLECTION.id(), filterTag.value)
            OCCASION -> paramValue = QueryUtils.keyValue(OCCASION.id(), filterTag.value)
            RISE -> paramValue = QueryUtils.keyValue(RISE.id(), filterTag.value)
            ACTIVITY -> paramValue = QueryUtils.keyValue(ACTIVITY.id(), filterTag.value)
            PRICE -> paramValue = QueryUtils.keyValue(PRICE.id(), filterTag.value)
            DEPARTMENT -> paramValue = QueryUtils.keyValue(DEPARTMENT.id(), filterTag.value)
            // The key is the tag's queryName passed through valueOrDefault, with "reviewScore" as
            // the default.
            REVIEWSCORE -> paramValue = QueryUtils.keyValue(
                filterTag.queryName.valueOrDefault(
                    paramNameForSpecialFilters()
                ), filterTag.value
            )

            FIT -> paramValue = QueryUtils.keyValue(FIT.id(), filterTag.value)
            STRETCH -> paramValue = QueryUtils.keyValue(STRETCH.id(), filterTag.value)
            COVERAGE -> paramValue = QueryUtils.keyValue(COVERAGE.id(), filterTag.value)
            WASH -> paramValue = QueryUtils.keyValue(WASH.id(), filterTag.value)
            LENGTH -> paramValue = QueryUtils.keyValue(LENGTH.id(), filterTag.value)
            LEGSHAPE -> paramValue = QueryUtils.keyValue(LEGSHAPE.id(), filterTag.value)
            PERFORMANCETECHNOLOGY -> paramValue =
                QueryUtils.keyValue(PERFORMANCETECHNOLOGY.id(), filterTag.value)

            DETAILS -> paramValue = QueryUtils.keyValue(DETAILS.id(), filterTag.value)
            FABRICMATERIAL -> paramValue = QueryUtils.keyValue(FABRICMATERIAL.id(), filterTag.value)
            DESTRUCTION -> paramValue = QueryUtils.keyValue(DESTRUCTION.id(), filterTag.value)
            NECKLINE -> paramValue = QueryUtils.keyValue(NECKLINE.id(), filterTag.value)
            SUPPORTTYPE -> paramValue = QueryUtils.keyValue(SUPPORTTYPE.id(), filterTag.value)
            PREGNANCYSTAGE -> paramValue = QueryUtils.keyValue(PREGNANCYSTAGE.id(), filterTag.value)
            PANELTYPE -> paramValue = QueryUtils.keyValue(PANELTYPE.id(), filterTag.value)
            SLEEVELENGTH -> paramValue = QueryUtils.keyValue(SLEEVELENGTH.id(), filterTag.value)
            BRATYPE -> paramValue = QueryUtils.keyValue(BRATYPE.id(), filterTag.value)
            SLEEVETYPE -> paramValue = QueryUtils.keyValue(SLEEVETYPE.id(), filterTag.value)
            POPULARSEARCHES -> paramValue = QueryUtils.keyValue(POPULARSEARCHES.id(), filterTag.value)
            PACKAGEQUANTITY -> paramValue = QueryUtils.keyValue(PACKAGEQUANTITY.id(), filterTag.value)
            ITEMTYPE -> paramValue = QueryUtils.keyValue(ITEMTYPE.id(), filterTag.value)
            TEAM -> paramValue = QueryUtils.keyValue(TEAM.id(), filterTag.value)
            INSEAM -> paramValue = QueryUtils.keyValue(INSEAM.id(), filterTag.value)
            // The key comes straight from the tag's queryName via toString, with no default as
            // REVIEWSCORE has.
            FLEX_FACETS -> paramValue =
                QueryUtils.keyValue(filterTag.queryName.toString(), filterTag.value)
            else -> {
                // do nothing
            }
        }

        return paramValue
    }
}
