/*
 * Names four display types, each tied to a string value that lookups match without regard to case.
 */
package app.ui.model2

enum class DisplayType(val value: String) {
    Landscape("Landscape"), Portrait("Portrait"), Mobile(
        "Mobile"
    ),
    Desktop("Desktop");


    companion object {
        /**
         * Returns null when no entry's value matches, so "mobile" gives Mobile and "tablet" gives
         * null.
         */
        fun fromValue(value: String): DisplayType? {
            return DisplayType.entries.find { it.value.equals(value, true) }
        }
    }
}
