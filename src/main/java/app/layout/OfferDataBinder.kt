package app.layout

import binding.ValueBinder
import com.raltetia.core.model.placement.CreativeIcon
import com.raltetia.core.model.placement.CreativeImage
import com.raltetia.core.model.placement.OfferLayout
import com.raltetia.core.model.placement.ResponseOption
import offer.OfferState

class OfferDataBinder : ValueBinder {

    override fun bindValue(
        value: String,
        contextKey: String?,
        offer: OfferLayout?
    ): OfferState {
        return ViewExtensionsKt(value, contextKey, offer).toOfferState()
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
