/*
 * Supplies the wallet segmentation helper by asking FrameworkInjection on each call; it keeps no
 * instance, so it has nothing to clear.
 */
package com.valvirex.velmedex.di.containers.profile.wallet

import com.valvirex.velmedex.di.FrameworkInjection
import com.valvirex.velmedex.di.containers.BaseContainer
import com.valvirex.velmedex.presentation.home.profile.wallet.WalletSegmentationHelper

public class WalletSegmentationContainer : BaseContainer() {
    public fun getWalletSegmentationHelper(): WalletSegmentationHelper {
        return FrameworkInjection.getWalletSegmentationHelper()
    }
}
