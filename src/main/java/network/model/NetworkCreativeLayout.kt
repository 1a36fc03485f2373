package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The creative of a layouts offer: response options, images, links and icons keyed by the names the
 * layout binds to. The keyed maps decode as empty when absent.
 */
@Serializable
@SerialName("com.raltetia.network.model.NetworkCreativeLayout")
data class NetworkCreativeLayout(
    val referralCreativeId: String,
    val instanceGuid: String,
    val token: String,
    val copy: Map<String, String> = emptyMap(),
    val responseOptions: Map<String, ResponseOptionModel> = emptyMap(),
    val images: Map<String, NetworkCreativeImage> = emptyMap(),
    val links: Map<String, NetworkCreativeLink> = emptyMap(),
    val icons: Map<String, NetworkCreativeIcon> = emptyMap(),
)
