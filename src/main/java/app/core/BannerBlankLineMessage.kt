/*
 * Supplies one blank, asterisk-framed row for banner-style log output.
 */
package app.core

internal object BannerBlankLineMessage : Function0<String> {
    override fun invoke() = "**                                                **"
}
