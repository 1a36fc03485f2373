package com.raltetia.roktsdk.di

import com.raltetia.roktsdk.PartnerDataInfo
import ui.compose.FeatureEntry

/**
 * What the placement layouts read from the SDK component of one execute call.
 */
internal interface RoktSdkComponent {
    val features: Map<Class<out FeatureEntry>, FeatureEntry>
    val partnerInfo: PartnerDataInfo
}
