/*
 * Returns the AppInitializer held by the ActivityProviderLoader singleton, looked up afresh on
 * each invocation.
 */
package com.valvirex.velmedex.presentation.home.profile.account.paymentmethods

import app.bootstrap.AppInitializer
import services.ActivityProviderLoader

internal object PaymentComponentProvider : Function0<AppInitializer> {
    override fun invoke(): AppInitializer = ActivityProviderLoader.getInstance().getActivityProvider()
}
