/*
 * Top-level object Gson writes, holding the styling under UIConfig.
 */
package app.onetrust

data class OneTrustFont(
    val UIConfig: BackgroundMapper
)
