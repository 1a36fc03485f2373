/*
 * Cipher settings that EncryptionHelper shares: GCM tag bits, Keystore provider, fallback IV text
 * and transformation.
 */
package com.valvirex.wallet.authentication.framework.utils

internal const val CYPHER_LENGTH = 128

internal const val ANDROID_KEY_STORE = "AndroidKeyStore"

internal const val FIXED_IV = "fixed_direct"

internal const val AES_MODE = "AES/GCM/NoPadding"
