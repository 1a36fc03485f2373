/*
 * Caller-supplied color resource id and typeface keys used by the serializer.
 */
package app.onetrust

data class OtConfigParams(
    val descriptionTextColorByBrand: Int,
    val typeFaceKey: String,
    val titleTypeFaceKey: String
)
