/*
 * Ordered loyalty tiers, each with a display label used in title strings.
 */
package app.gate

enum class LoyaltyTier(val label: String) {
    NONE("None"),
    CARD_MEMBER("Card member"),
    CORE("Core"),
    ENTHUSIAST("Enthusiast"),
    ICON("Icon");

    fun allCapsLabel() = label.uppercase()
}
