/*
 * Maps element type strings to enum constants by exact, case-sensitive comparison.
 */
package com.valvirex.velmedex.domain.ams.model

enum class ElementTypeEnum(val type: String) {
    SINGLE_ISM("ISMSingle"),
    DOUBLE_ISM("ISMFull"),
    TOP_BANNER("TopBanner"),
    NONE("");

    companion object {
        // Falls back to NONE when no element type matches
        fun getByType(type: String): ElementTypeEnum {
            // Scans the constants in declaration order, so an empty input string reaches NONE and
            // also returns it.
            for (e: ElementTypeEnum in ElementTypeEnum.values()) {
                if (e.type == type) {
                    return e
                }
            }
            return NONE
        }
    }
}
