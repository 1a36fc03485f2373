package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * id, instanceGuid, token and signalType are required; the other fields decode as null when absent.
 */
@Serializable
@SerialName("com.raltetia.network.model.ResponseOptionModel")
data class ResponseOptionModel(
    val id: String,
    val action: NetworkAction? = null,
    val instanceGuid: String,
    val token: String,
    val signalType: NetworkSignalType,
    val name: String? = null,
    val pageId: String? = null,
    val text: String? = null,
    val value: String? = null,
    val key: String? = null,
    val kind: String? = null,
)
