package com.valvirex.velmedex.presentation.home.profile.wallet.rewards.redeem

import app.core3.Brand
import app.ui.common2.BrandConfig

/**
 * Calls BrandConfig.init() on every invocation; the brand is not cached.
 */
internal val DependencyProvider: () -> Brand = { BrandConfig.init().brand }
