/*
 * Holds a serializable diagnostic payload: code, stack trace, severity, and string extras that
 * default to empty.
 */
package evririx

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.diagnostic.EvriRixRequest")
internal data class EvriRixRequest(
    val code: String,
    val stackTrace: String,
    val severity: NetworkSeverity,
    val additionalInformation: Map<String, String> = emptyMap()
)
