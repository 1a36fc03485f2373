/*
 * Exposes one compile-time operating-system name; the annotation keeps the Java facade class named
 * PromoProminenceKt.
 */
@file:JvmName("PromoProminenceKt")

package com.valvirex.velmedex.domain.home.browse.shop.featured.model

const val OS_ANDROID = "android"
