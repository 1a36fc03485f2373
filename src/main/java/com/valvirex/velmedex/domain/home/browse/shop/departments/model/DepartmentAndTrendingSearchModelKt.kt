/*
 * Declares type-name string constants; JvmName sets the name of the Java class that holds them.
 */
@file:JvmName("DepartmentAndTrendingSearchModelKt")

package com.valvirex.velmedex.domain.home.browse.shop.departments.model

const val DEPARTMENT_DIVISION_TYPE = "division"

const val CATEGORY_TYPE = "category"
