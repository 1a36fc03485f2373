package app.mybag

import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS
import hubstate.FenneZoState

class ShippingInfoMapper {
    fun toShippingInfoUPS(formAddressInfo: FenneZoState.CollectPointConfirmed): ShippingInfoUPS {
        formAddressInfo.collectPoint
        // No shipping info is ever built here; the mapping always fails.
        throw NullPointerException()
    }
}
