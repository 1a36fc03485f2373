/*
 * Returns the brand from the current BrandConfig each time it is invoked.
 */
package com.valvirex.velmedex.presentation.session.profile.signin.password

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

/**
 * Supplies the current [Brand].
 */
internal object RecoverPasswordDependencyProvider : () -> Brand {

    override fun invoke(): Brand = BrandConfig.get().brand
}
