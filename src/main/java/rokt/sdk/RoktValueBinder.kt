/*
 * Declares binding a text value or a typed input against an offer that may be null. The typed
 * result may also be null.
 */
package rokt.sdk

import com.raltetia.core.model.placement.OfferLayout
import offer.OfferState

interface RoktValueBinder {
    fun bindValue(
        value: String,
        contextKey: String? = null,
        offer: OfferLayout?
    ): OfferState
    fun <T> bindInputAs(
        inputKey: String,
        clazz: Class<T>,
        offer: OfferLayout?
    ): T?
}
