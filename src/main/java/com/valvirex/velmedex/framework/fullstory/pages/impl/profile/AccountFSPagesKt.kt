/*
 * Page names for the profile package configs, kept in one file so each singleton config refers to
 * a named constant instead of a literal. Most are internal and can be read anywhere in the module.
 * Some configs in this package, such as BonusCashFSPage and SessionFSPage, pass literal names
 * instead and do not appear here.
 */
@file:JvmName("AccountFSPagesKt")

package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

internal const val FS_PAGE_NAME_ACCOUNT = "Account"
internal const val FS_PAGE_NAME_MANAGE_ACCOUNT = "Manage Account"
internal const val FS_PAGE_NAME_MEMBERSHIP = "Membership"
internal const val FS_PAGE_NAME_PAYMENT_METHODS = "Payment Methods"
/**
 * File-private, like FS_PAGE_NAME_STORE_LOCATOR, so no config outside this file can read it.
 */
private const val FS_PAGE_NAME_SHIPPING_ADDRESSES = "Shipping Addresses"
internal const val FS_PAGE_NAME_ORDER_HISTORY = "Orders History"
internal const val FS_PAGE_NAME_DONATIONS_REDEEM = "Donations Redeem"
internal const val FS_PAGE_NAME_FAVORITES = "My Favorites"
internal const val FS_PAGE_NAME_PWP_PRODUCT_REDEEM = "Paid With Points Product Redeem"
private const val FS_PAGE_NAME_STORE_LOCATOR = "Store Locator"
internal const val FS_PAGE_NAME_ACCOUNT_SECURITY = "Account Security"
internal const val FS_PAGE_NAME_MEMBER_PERKS = "Member Perks"
internal const val FS_PAGE_NAME_ACCOUNT_LOYALTY_HUB = "Account Loyalty Hub"
internal const val FS_PAGE_NAME_MARKETPLACE = "Rewards Marketplace"
internal const val FS_PAGE_NAME_CUSTOMER_SERVICE = "Customer Service"
