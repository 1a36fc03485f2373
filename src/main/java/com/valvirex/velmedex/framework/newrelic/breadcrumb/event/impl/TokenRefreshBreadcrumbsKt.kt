/*
 * File-private attribute keys and fixed values matching the literals used by
 * TokenRefreshUnauthorizedBreadcrumb.
 */
@file:JvmName("TokenRefreshBreadcrumbsKt")

package com.valvirex.velmedex.framework.newrelic.breadcrumb.event.impl

/**
 * These are private, so the same names in TokenLoopTrackingBreadcrumbKt do not clash even though
 * both files share a package.
 */
private const val PATH = "Path"
private const val CLASS_NAME = "Class"
private const val HAS_AUTH_HEADER = "hasAuthorizationHeader"
private const val IS_AUTHORIZATION_HEADER_BLANK = "isAuthorizationHeaderBlank"
private const val ERROR_JSON = "errorJson"

private const val THIS_CLASS_NAME = "VelmedexRefreshTokenInterceptor"
private const val REASON_FOR_BREADCRUMB = "reasonForBreadcrumb"
private const val TOKEN_LOOP_TRACKING = "TokenLoopTracking"
