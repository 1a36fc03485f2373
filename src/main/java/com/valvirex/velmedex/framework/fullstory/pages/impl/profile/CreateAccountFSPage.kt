/*
 * Singleton config passing a literal page name rather than a shared constant.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object CreateAccountFSPage : FSPageConfig(
    name = "Create Account",
)
