/*
 * Carries optional inline text styles for network payloads, and any style key absent from the
 * decoded input stays null.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name set below, not the Kotlin class name, identifies this type to the serializer.
 */
@Serializable
@SerialName("com.raltetia.network.model.InlineTextStylingProperties")
public data class InlineTextStylingProperties(
    /* Text Styles */
    val textColor: ThemeColor? = null,
    val fontSize: Float? = null,
    val fontFamily: String? = null,
    val fontWeight: FontWeight? = null,
    val baselineTextAlign: FontBaselineAlignment? = null,
    val fontStyle: FontStyle? = null,
    val textTransform: TextTransform? = null,
    val letterSpacing: Float? = null,
    val textDecoration: TextDecoration? = null
)
