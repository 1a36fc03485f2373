/*
 * File-private values matching the literals in TokenLoopTrackingBreadcrumb; being private, they
 * are visible only inside this file.
 */
@file:JvmName("TokenLoopTrackingBreadcrumbKt")

package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

private const val EMPTY_AUTH_HEADER = "Authorization Header is empty"
private const val THIS_CLASS_NAME = "VelmedexAuthHeaderSetter"
private const val TOKEN_LOOP_TRACKING = "TokenLoopTracking"

/**
 * PATH and CLASS map to capitalized keys, unlike the lower-case domain key, and the breadcrumb's
 * map uses the same casing.
 */
private const val REASON_FOR_BREADCRUMB = "reasonForBreadcrumb"
private const val CLASS = "Class"
private const val DOMAIN = "domain"
private const val PATH = "Path"
private const val IS_AUTH_HEADER_NULL = "isAuthHeaderNull"
