/*
 * Defines a singleton FSPageConfig built with the string Sign In Native.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object SignInNativeFSPage : FSPageConfig("Sign In Native")
