/*
 * Shortens a style id string by stripping leading zeros and checking the remaining length against
 * the constants in StyleIdWrapperKt. Every derived value is a getter that is worked out again from
 * id on each access, so nothing is cached.
 */
package com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model

import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.StyleIdWrapper.IdLengthType.FULL
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.StyleIdWrapper.IdLengthType.MEDIUM
import com.valvirex.velmedex.framework.home.browse.shop.departments.shared.model.StyleIdWrapper.IdLengthType.SIMPLE

/**
 * Wrapper class for [String] styleId.
 *
 * @param[id] A [String] representing the styleId.
 */
class StyleIdWrapper(val id: String) {
    /**
     * Strips every leading '0', so "000123456789" becomes "123456789", and an id made only of
     * zeros becomes empty.
     */
    private val realId get() = id.trimStart(LEADING_CHAR)

    /**
     * Only the exact lengths 6, 9 and 13 map to a named type; the empty string and every other
     * length fall to OTHER.
     */
    private val lengthType: IdLengthType
        get() = when (realId.length) {
            SIMPLE_ID_LENGTH -> SIMPLE
            MEDIUM_ID_LENGTH -> MEDIUM
            FULL_ID_LENGTH -> FULL
            else -> IdLengthType.OTHER
        }

    /**
     * Derives the simple length id from an id.
     *
     * Leading zeros are trimmed first; ids of medium or full length are then cut to the simple id length,
     * any other id is returned as trimmed.
     */
    val simpleId: String
        get() = when (lengthType) {
            SIMPLE -> realId
            // Example: "123456789" has length 9, which is MEDIUM, so the result is "123456".
            MEDIUM -> realId.take(SIMPLE_ID_LENGTH)
            FULL -> realId.take(SIMPLE_ID_LENGTH)
            // Unrecognized lengths pass through trimmed, so "1234567" stays seven characters.
            IdLengthType.OTHER -> realId
        }

    enum class IdLengthType { SIMPLE, MEDIUM, FULL, OTHER }
}
