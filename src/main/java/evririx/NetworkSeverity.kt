/*
 * Declares the three serializable severity levels a diagnostic request can carry.
 */
package evririx

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.diagnostic.NetworkSeverity")
internal enum class NetworkSeverity { INFO, WARNING, ERROR }
