/*
 * Declares a file-private host prefix for image addresses.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.shared.adapter.viewholder

private const val IMAGE_SERVER_DOMAIN = "https://www.store.example"
