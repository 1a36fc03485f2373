/*
 * Chooses the app-version text color for the customer-service screen from the brand at
 * construction.
 */
package com.valvirex.velmedex.presentation.utils.compose.theme.custom.colors.profile

import androidx.compose.ui.graphics.Color
import com.valvirex.velmedex.framework.utils.Brand
import com.valvirex.velmedex.presentation.utils.BrandManager
import com.valvirex.velmedex.presentation.utils.compose.Gray33 as gray33

class CustomerServiceColors {

    private val brand: Brand = BrandManager.INSTANCE.currentBrand

    val customerServiceAppVersion: Color

    init {
        // BananaRepublic and GAP get Compose's Color.Black. Every other brand, including any added
        // later, falls into else and gets gray33.
        when (brand) {
            Brand.BananaRepublic,
            Brand.GAP -> {
                customerServiceAppVersion = Color.Black
            }
            else -> {
                customerServiceAppVersion = gray33
            }
        }

    }

}
