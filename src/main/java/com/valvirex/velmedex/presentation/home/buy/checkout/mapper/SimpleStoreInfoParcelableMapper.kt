/*
 * Wraps a string-keyed map of PickupType.SimpleStoreInfo in SimpleStoreInfoParcelable and reads it
 * back through the storesInfo property, adding no logic beyond the wrapping.
 */
package com.valvirex.velmedex.presentation.home.buy.checkout.mapper

import com.valvirex.velmedex.domain.home.shared.account.store.model.PickupType
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable

class SimpleStoreInfoParcelableMapper {

    fun toSimpleStoreInfoParcelable(
        storesInfo: Map<String, PickupType.SimpleStoreInfo>
    ): SimpleStoreInfoParcelable =
        SimpleStoreInfoParcelable(storesInfo)

    fun toSimpleStoreInfo(
        storesInfoParcelable: SimpleStoreInfoParcelable
    ): Map<String, PickupType.SimpleStoreInfo> =
        storesInfoParcelable.storesInfo
}
