/*
 * Singleton config for the session screen, passing a literal page name.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

object SessionFSPage : FSPageConfig(
    name = "Session",
)
