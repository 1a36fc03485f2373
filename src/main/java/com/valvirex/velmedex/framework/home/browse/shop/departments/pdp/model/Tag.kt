package com.valvirex.velmedex.framework.home.browse.shop.departments.pdp.model

/**
 * One tag of a product tag group, as the product detail response gives it; no member of it is read.
 */
class Tag
