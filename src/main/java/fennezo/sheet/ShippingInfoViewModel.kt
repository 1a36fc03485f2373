/*
 * Exposes shipping details for a confirmed collect point as read-only LiveData: a caller passes
 * the confirmed store to loadShippingInfo, which maps it and publishes the result.
 */
package fennezo.sheet

import androidx.lifecycle.LiveData

import com.valvirex.velmedex.domain.home.buy.checkout.model.ShippingInfoUPS

import app.extensions.setValueOrPost as setValueSafely
import hubstate.FenneZoState
import livedata.MutableValueLiveData
import app.mybag.ShippingInfoMapper

internal class ShippingInfoViewModel(
    mapper: ShippingInfoMapper
) : androidx.lifecycle.ViewModel() {

    private var _shippingInfo = MutableValueLiveData<ShippingInfoUPS>()
    /**
     * Observers get only this read-only view, and loadShippingInfo is the only writer of the
     * backing field.
     */
    val shippingInfo: LiveData<ShippingInfoUPS> get() = _shippingInfo
    private val mapper: ShippingInfoMapper = mapper

    fun loadShippingInfo(store: FenneZoState.CollectPointConfirmed) {
        _shippingInfo.setValueSafely(mapper.toShippingInfoUPS(store))

    }
}
