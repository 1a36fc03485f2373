/*
 * Supplies an asterisk-framed warning row for banner-style log output.
 */
package app.core

internal object WarningBannerMessage : Function0<String> {
    override fun invoke() = "**                 !! WARNING !!                  **"
}
