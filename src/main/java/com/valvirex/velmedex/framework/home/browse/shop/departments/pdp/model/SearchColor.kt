package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

/**
 * The search colour of a customer choice, as the product detail response gives it; it is only
 * passed along, no member of it is read.
 */
class SearchColor
