/*
 * The checkout host's page, named by a file-private constant.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

import com.valvirex.velmedex.framework.fullstory.pages.FSPageConfig

private const val FS_PAGE_NAME_CHECKOUT = "Checkout"

/** The checkout host's page, TallaVanActivity's. */
val tallaVanFSPage: FSPageConfig = object : FSPageConfig(FS_PAGE_NAME_CHECKOUT) {}
