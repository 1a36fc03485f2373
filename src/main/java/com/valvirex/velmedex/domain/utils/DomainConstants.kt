/*
 * Groups shared date format strings by area; a quoted 'Z' is a literal letter rather than an
 * offset.
 */
package com.valvirex.velmedex.domain.utils

/**
 * Domain Constants used internally in the Domain Layer of the module
 */
object DomainConstants {

    object General {
        const val EMPTY_STRING = ""
        const val PREVIEW_REQUIRED_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        const val AMS_PREFERENCE_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm"
    }

    object AMS {
        /**
         * Single H, m and s letters accept hours, minutes and seconds without zero padding.
         */
        const val FROM_DATE_FORMAT = "yyyy-MM-dd H:m:s"
    }
}
