/*
 * Singleton function that returns the brand of the default BrandConfig, read again on every call.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.guest

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

internal object SessionDependencyProvider : () -> Brand {
    override fun invoke(): Brand {
        return BrandConfig.default.brand
    }
}
