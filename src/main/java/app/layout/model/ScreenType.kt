/*
 * Screen types, each carrying the string used to look it up.
 */
package app.layout.model

enum class ScreenType(val value: String) {
    Landscape("Landscape"),
    Portrait("Portrait"),
    Mobile("Mobile"),
    Desktop("Desktop");

    companion object {
        /**
         * Matching ignores case, so "mobile" gives Mobile. A string that matches no entry gives
         * null.
         */
        fun fromValue(value: String): ScreenType? {
            return ScreenType.values().firstOrNull { it.value.equals(value, ignoreCase = true) }
        }
    }
}
