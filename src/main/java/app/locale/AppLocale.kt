/*
 * Wraps a PlatformLocale and compares it by language tag: equals, hashCode and toString all use
 * languageTag, so two wrappers around different platform objects with one tag are equal.
 */
package app.locale

 class AppLocale (
    val platformLocale: PlatformLocale
) {

    companion object{

    }

    /**
     * Goes through the shared provider, so the tag is parsed by Locale.forLanguageTag.
     */
    constructor(languageTag: String) : this(
        PlatformLocaleProviderHolder.getProvider().createPlatformLocale(languageTag)
    )

    /**
     * Computed from the platform locale on every read.
     */
    val languageTag: String
        get() = platformLocale.languageTag()

    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is AppLocale) {
            return false
        }
        if (this === other) {
            return true
        }

        return this.languageTag == other.languageTag
    }

    override fun hashCode(): Int {
        return this.languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }
}
