/*
 * Holds one promo banner's display data and compares by value. equals checks all eleven
 * constructor fields, and hashCode mixes the same eleven, so models with equal fields are equal
 * and hash alike in sets and maps. displayDescription has no getter, so it affects only equality,
 * hashing and toString.
 */
package promobanner

class PromoDataModel(
    private val title: String?,
    private val boldTitle: Boolean,
    private val subtitle: String?,
    private val bannerColor: String?,
    private val textColor: String?,
    private val tracking_id: String?,
    private val description: String?,
    private val displayDescription: Boolean,
    private val displayShopButton: Boolean,
    private val shopStyleText: String?,
    private val ctaLink: String?
) {

    fun getBannerColor() = bannerColor

    fun isBoldTitle() = boldTitle

    fun getCtaLink() = ctaLink

    fun getDescription() = description

    fun displayShopButton() = displayShopButton

    fun getShopStyleText() = shopStyleText

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check also rejects null, so equals(null) returns false.
        if (other !is PromoDataModel) return false

        if (title != other.title) return false
        if (boldTitle != other.boldTitle) return false
        if (subtitle != other.subtitle) return false
        if (bannerColor != other.bannerColor) return false
        if (textColor != other.textColor) return false
        if (tracking_id != other.tracking_id) return false
        if (description != other.description) return false
        if (displayDescription != other.displayDescription) return false
        if (displayShopButton != other.displayShopButton) return false
        if (shopStyleText != other.shopStyleText) return false
        if (ctaLink != other.ctaLink) return false

        return true
    }

    fun getSubtitle() = subtitle

    fun getTextColor() = textColor

    override fun hashCode(): Int {
        // Each step multiplies by 31 and adds the next field's hash, with null counting as 0. For
        // example, title "a" gives 97, and boldTitle false (hash 1237) then gives 31 * 97 + 1237 =
        // 4244. Int overflow wraps silently, which does not matter for a hash.
        var result = title?.hashCode() ?: 0
        result = 31 * result + boldTitle.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (bannerColor?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (tracking_id?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + displayDescription.hashCode()
        result = 31 * result + displayShopButton.hashCode()
        result = 31 * result + (shopStyleText?.hashCode() ?: 0)
        result = 31 * result + (ctaLink?.hashCode() ?: 0)
        return result
    }

    fun getTitle() = title

    fun getTrackingId() = tracking_id

    override fun toString(): String {
        // Lists every field, including tracking_id and description, in constructor order.
        return "PromoProminenceDataModel(" +
                "title=$title, " +
                "boldTitle=$boldTitle, " +
                "subtitle=$subtitle, " +
                "bannerColor=$bannerColor, " +
                "textColor=$textColor, " +
                "tracking_id=$tracking_id, " +
                "description=$description, " +
                "displayDescription=$displayDescription, " +
                "displayShopButton=$displayShopButton, " +
                "shopStyleText=$shopStyleText, " +
                "ctaLink=$ctaLink)"
    }
}
