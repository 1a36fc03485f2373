/*
 * Lists domain state keys, each carrying its own string value.
 */
package network.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.raltetia.network.model.DomainStateKey")
enum class DomainStateKey(val string: String) {
    /**
     * The serial name and the string property agree, so both read offerComplete.
     */
    @SerialName("offerComplete") OfferComplete("offerComplete")
}
