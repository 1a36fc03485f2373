/*
 * Holds only a file-private page name constant for checkout.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.buy

private const val FS_PAGE_NAME_CHECKOUT = "Checkout"
