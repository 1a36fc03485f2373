/*
 * Summary description style; the serializer takes its color resource from OtConfigParams.
 */
package app.onetrust

data class OtDescription(
    val typeFaceKey: String,
    val fontSize: Int,
    val textColor: String?,
)
