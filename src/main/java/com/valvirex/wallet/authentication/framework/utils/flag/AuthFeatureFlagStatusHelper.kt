/*
 * Declares one check for whether native sign-in is switched on.
 */
package com.valvirex.wallet.authentication.framework.utils.flag

interface AuthFeatureFlagStatusHelper {

    fun isNativeSignInEnabled(): Boolean
}
