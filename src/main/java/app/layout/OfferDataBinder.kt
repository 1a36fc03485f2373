package app.layout

import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption
import offer.OfferState
import rokt.sdk.RoktValueBinder

class OfferDataBinder : RoktValueBinder {

    override fun bindValue(
        value: String,
        contextKey: String?,
        offer: OfferLayout?
    ): OfferState {
        // A value that names a copy entry of the offer's creative binds to that text; any other
        // value stands as given.
        return OfferState.TextValue(offer?.creativeLayout?.copy?.get(value) ?: value)
    }

    /**
     * Looks up inputKey in the creative layout map that matches clazz. Any other class, or a
     * missing offer, layout, map or key, gives null.
     */
    override fun <T : Any?> bindInputAs(
        inputKey: String,
        clazz: Class<T>,
        offer: OfferLayout?
    ): T? =
        when (clazz) {
            ResponseOption::class.java -> offer?.creativeLayout?.responseOptions?.get(inputKey)
            CreativeImage::class.java -> offer?.creativeLayout?.images?.get(inputKey)
            CreativeIcon::class.java -> offer?.creativeLayout?.icons?.get(inputKey)
            else -> null
        } as T?
}
