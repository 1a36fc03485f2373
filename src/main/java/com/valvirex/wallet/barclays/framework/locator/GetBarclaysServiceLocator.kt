/*
 * Lets a holder expose one ServiceLocator to code that needs services.
 */
package com.valvirex.wallet.barclays.framework.locator

/**
 * Gives access to the [ServiceLocator].
 */
interface GetBarclaysServiceLocator {
    fun getServiceLocator(): ServiceLocator
}
