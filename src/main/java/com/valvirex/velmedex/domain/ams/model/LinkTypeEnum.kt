/*
 * Maps link type strings to enum constants through exact, case-sensitive comparison.
 */
package com.valvirex.velmedex.domain.ams.model

enum class LinkTypeEnum(val type: String) {
    CATEGORY("category"),
    PRODUCT("product"),
    URL("url"),
    DIVISION("division"),
    DEEPLINK("deeplink"),
    NONE("");

    companion object {
        // Falls back to NONE when no link type matches
        fun getByType(type: String): LinkTypeEnum {
            // values() builds a new array on each call, so every lookup is a linear scan over six
            // constants.
            for (e: LinkTypeEnum in LinkTypeEnum.values()) {
                if (e.type == type) {
                    return e
                }
            }
            return NONE
        }
    }
}
