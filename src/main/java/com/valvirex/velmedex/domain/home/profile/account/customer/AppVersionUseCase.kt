package com.valvirex.velmedex.domain.home.profile.account.customer

/**
 * The app version shown on the customer service screen, as the running build reports it.
 */
class AppVersionUseCase(
    val appVersionName: String,
    val appVersionCode: Int
)
