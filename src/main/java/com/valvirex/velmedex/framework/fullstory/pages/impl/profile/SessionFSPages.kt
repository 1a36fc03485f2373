/*
 * Declares file-private page-name strings for session screens such as account creation, email
 * triage, password recovery and sign-in; their private modifier limits them to this file.
 */
package com.valvirex.velmedex.framework.fullstory.pages.impl.profile

private const val FS_PAGE_NAME_CREATE_ACCOUNT = "Create Account"

private const val FS_PAGE_NAME_EMAIL_TRIAGE = "Email Triage"

private const val FS_PAGE_NAME_FORGOT_PASSWORD = "Forgot Password"

private const val FS_PAGE_NAME_GUEST_SIGN_IN = "Guest Sign In"

private const val FS_PAGE_NAME_SIGN_IN_NATIVE = "Sign In Native"

private const val FS_PAGE_NAME_SESSION = "Session"
