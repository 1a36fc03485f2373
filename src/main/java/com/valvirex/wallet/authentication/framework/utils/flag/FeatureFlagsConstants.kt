/*
 * Defines the string key of the native sign-in feature flag.
 */
package com.valvirex.wallet.authentication.framework.utils.flag

const val ENABLE_NATIVE_SIGN_IN_FLAG = "enableNativeSignIn"
