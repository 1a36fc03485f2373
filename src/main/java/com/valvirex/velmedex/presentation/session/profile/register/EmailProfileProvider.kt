/*
 * Returns the brand of the current BrandConfig, reading it again on every call instead of keeping
 * the first value.
 */
package com.valvirex.velmedex.presentation.session.profile.register

import app.ui.common2.BrandConfig
import com.valvirex.velmedex.framework.utils.Brand
import kotlin.jvm.internal.Lambda

internal object EmailProfileProvider : Lambda<Brand>(0), Function0<Brand> {
    override fun invoke(): Brand = BrandConfig.current().brand
}
