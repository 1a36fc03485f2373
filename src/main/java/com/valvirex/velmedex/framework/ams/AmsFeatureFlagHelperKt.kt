/*
 * The experiment keys for the shop-featured test, one per brand. JvmName fixes the generated class
 * name, so Java code reaches these constants as static fields of AmsFeatureFlagHelperKt.
 */
@file:JvmName("AmsFeatureFlagHelperKt")

package com.valvirex.velmedex.framework.ams

const val SHOP_FEATURED_EXPERIMENT_KEY_GAP = "ab_test_shop_featured_gap"
const val SHOP_FEATURED_EXPERIMENT_KEY_ON = "ab_test_shop_featured_on"
const val SHOP_FEATURED_EXPERIMENT_KEY_BR = "ab_test_shop_featured_br"
const val SHOP_FEATURED_EXPERIMENT_KEY_AT = "ab_test_shop_featured_at"
