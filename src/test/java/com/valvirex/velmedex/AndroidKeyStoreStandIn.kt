/*
 * Stand-in for the device's AndroidKeyStore, which Robolectric's host doesn't have: a JCA provider
 * whose key store keeps RSA key pairs and AES keys in memory, made by its generators under the alias
 * that the KeyGenParameterSpec names. The start runner installs it before the app starts.
 */
package com.valvirex.velmedex

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyPairGeneratorSpi
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.PublicKey
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

/**
 * Registered under the name "AndroidKeyStore", so getInstance calls that name this provider
 * resolve here.
 */
class AndroidKeyStoreStandIn : Provider("AndroidKeyStore", "1.0", "in-memory AndroidKeyStore stand-in") {
    init {
        // The JCA maps each type.algorithm entry to a class name and creates it by reflection.
        // Each class must therefore be public and have a no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyPairGenerator.RSA", Generator::class.java.name)
        put("KeyGenerator.AES", SecretGenerator::class.java.name)
    }

    /**
     * Wraps only a public key: getEncoded gives the key's encoding, and both verify methods accept
     * any key.
     */
    class HeldCertificate(private val key: PublicKey) : Certificate("X.509") {
        override fun getEncoded(): ByteArray = key.encoded
        override fun verify(key: PublicKey) = Unit
        override fun verify(key: PublicKey, sigProvider: String) = Unit
        override fun toString() = "stand-in certificate"
        override fun getPublicKey(): PublicKey = key
    }

    class Store : KeyStoreSpi() {
        /**
         * Looks for a pair's private key first, then an AES key; the password is ignored.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = pairs[alias]?.private ?: secrets[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = engineGetCertificate(alias)?.let { arrayOf(it) }
        override fun engineGetCertificate(alias: String): Certificate? = pairs[alias]?.let { HeldCertificate(it.public) }
        /**
         * The creation date is the current time of each call.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (engineContainsAlias(alias)) Date() else null
        /**
         * Entries come only from the generators, so every setter throws.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { pairs.remove(alias); secrets.remove(alias) }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(pairs.keys + secrets.keys)
        override fun engineContainsAlias(alias: String): Boolean = pairs.containsKey(alias) || secrets.containsKey(alias)
        override fun engineSize(): Int = pairs.size + secrets.size
        override fun engineIsKeyEntry(alias: String): Boolean = engineContainsAlias(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        /**
         * Finds an alias by comparing public keys.
         */
        override fun engineGetCertificateAlias(cert: Certificate): String? = pairs.entries.firstOrNull { it.value.public == cert.publicKey }?.key
        /**
         * Loading and storing do nothing, so keys live only in memory while the process runs.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    class Generator : KeyPairGeneratorSpi() {
        private var alias: String? = null
        override fun initialize(keysize: Int, random: SecureRandom?) = Unit
        /**
         * Any other parameter spec fails the cast with ClassCastException.
         */
        override fun initialize(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Always RSA 2048 bits, whatever size was asked for. Without a spec the alias stays null,
         * so the pair is returned but never stored.
         */
        override fun generateKeyPair(): KeyPair =
            KeyPairGenerator.getInstance("RSA", "SunRsaSign").apply { initialize(2048) }.generateKeyPair().also { pair ->
                alias?.let { pairs[it] = pair }
            }
    }

    /** AES keys (KeyGenerator.getInstance("AES", "AndroidKeyStore")), held under the spec's alias. */
    class SecretGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(keysize: Int, random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            alias = (params as KeyGenParameterSpec).keystoreAlias
        }
        /**
         * Always a 256-bit key, stored only when a spec gave an alias.
         */
        override fun engineGenerateKey(): SecretKey =
            KeyGenerator.getInstance("AES", "SunJCE").apply { init(256) }.generateKey().also { key ->
                alias?.let { secrets[it] = key }
            }
    }

    companion object {
        /**
         * Shared by every Store and generator instance, so a key from any generator is visible to
         * every loaded key store.
         */
        private val pairs = mutableMapOf<String, KeyPair>()
        private val secrets = mutableMapOf<String, SecretKey>()

        fun install() {
            // A second call does nothing once a provider with this name is registered; addProvider
            // appends at the lowest priority.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
