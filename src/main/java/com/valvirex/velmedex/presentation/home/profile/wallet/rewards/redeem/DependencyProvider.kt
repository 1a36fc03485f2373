/*
 * Supplies the Brand by calling BrandConfig.init() on each invocation and reading its brand.
 */
package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import com.valvirex.velmedex.framework.utils.Brand
import app.ui.common2.BrandConfig

internal val DependencyProvider: () -> Brand = { BrandConfig.init().brand }
