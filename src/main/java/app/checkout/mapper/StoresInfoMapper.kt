/*
 * Converts a String-keyed map of PickupType.SimpleStoreInfo to and from SimpleStoreInfoParcelable:
 * unwrapping returns the wrapper's storesInfo property, and wrapping hands the map to the
 * constructor.
 */
package app.checkout.mapper

import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable

internal class StoresInfoMapper {

    fun getStoresInfo(storesInfoParcelable: SimpleStoreInfoParcelable): Map<String, PickupType.SimpleStoreInfo> {
        return storesInfoParcelable.storesInfo
    }

    fun toSimpleStoreInfoParcelable(storesInfo: Map<String, PickupType.SimpleStoreInfo>): SimpleStoreInfoParcelable {
        return SimpleStoreInfoParcelable(storesInfo)
    }
}
