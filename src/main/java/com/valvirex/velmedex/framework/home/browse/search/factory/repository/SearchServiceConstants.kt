/*
 * Holds the constants for each search backend: -1 marks a missing total or filter index, and
 * "department" is matched inside filter ids.
 */
package com.valvirex.velmedex.framework.home.browse.search.factory.repository

object SearchServiceConstants {

    object Bloomreach {
        const val NOT_FOUND = -1
        const val NO_PRODUCTS = 0
        const val DEFAULT_TOTAL_RESULTS = -1
        const val DEPARTMENT_FILTER_ID = "department"
    }

    object XApi {
        const val DEFAULT_TOTAL_RESULTS = -1
        const val DEPARTMENT_FILTER_ID = "department"
        const val NOT_FOUND = -1
    }

}
