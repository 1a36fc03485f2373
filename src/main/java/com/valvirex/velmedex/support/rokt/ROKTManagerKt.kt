/*
 * Cipher transformation and key algorithm that ROKTManagerImpl.encryptData uses for the email.
 */
@file:JvmName("ROKTManagerKt")

package com.valvirex.velmedex.support.rokt

/* RSA with OAEP (SHA-256, MGF1) padding */
const val TRANSFORMATION = "RSA" + "/" +
    "ECB" + "/" +
    "OAEPWithSHA-256AndMGF1Padding"

const val ENCRYPTION_TYPE = "RSA" /* algorithm to generate public key */
