/*
 * Private constants for native sign-in errors: wrong-credential and locked-account messages, the
 * class name used as a caller key, and the 403 forbidden code with its access-denied text.
 */
package com.valvirex.velmedex.presentation.session.profile.signin

private const val WRONG_CREDENTIALS_ERROR = "Wrong credentials"
private const val ACCOUNT_LOCKED_ERROR = "Account Locked"
private const val TEMPORARY_ACCOUNT_LOCKED_ERROR = "Temporary Account Locked"
private const val CALLED_FROM_CLASS_KEY = "SignInNativeViewModel"
private const val FORBIDDEN_RESPONSE_CODE = 403
private const val ACCESS_DENIED_ERROR = "Access denied from Akamai"

private const val BLANK = ""
