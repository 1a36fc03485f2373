/*
 * Pairs a ciphertext with the initialization vector it was encrypted under. The arrays are
 * compared and hashed by content, because arrays otherwise compare by reference.
 */
package com.valvirex.velmedex.presentation.session.profile.biometrics.model

import androidx.annotation.Keep

@Keep
data class CiphertextWrapper(
  val ciphertext: ByteArray,
  val initializationVector: ByteArray
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Comparing javaClass rejects null and any subclass.
    if (this.javaClass != other?.javaClass) return false

    other as CiphertextWrapper

    if (!ciphertext.contentEquals(other.ciphertext)) return false
    return initializationVector.contentEquals(other.initializationVector)
  }

  override fun hashCode(): Int {
    var result = ciphertext.contentHashCode()
    result = 31 * result + initializationVector.contentHashCode()
    return result
  }
}
