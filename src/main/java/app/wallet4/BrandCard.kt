/*
 * Pairs each brand card with the string id it carries.
 */
package app.wallet4

enum class BrandCard(val brandCardId: String) {
    ATHLETA("10"),
    BANANA_REPUBLIC("2"),
    GAP("1"),
    OLD_NAVY("3"),
    HILL_CITY("36")
}
