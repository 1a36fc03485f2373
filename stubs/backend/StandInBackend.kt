/*
 * Stand-in for the app's own backend, which can't be had: a small HTTP server on loopback that
 * serves the endpoints the app's Retrofit interfaces call, over in-memory state (BackendState)
 * and made-up catalogue data (StandInData). Every base URL of the app points at this server; each
 * Retrofit client's base URL carries its own path prefix (the constants below), so that two
 * clients that call the same relative path reach different handlers.
 */
package backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class StandInBackend(val data: StandInData = StandInData()) {

    val state = BackendState(data)

    private val router = Router().apply {
        addAuthRoutes(state)
        addCatalogueRoutes(state)
        addReviewRoutes(state)
        addHomeRoutes(state)
        addBagRoutes(state)
        addPickupStoreRoutes(state)
        addPromoCodeRoutes(state)
        addCartPointsRoutes(state)
        addPromotionRoutes(state)
        addStoreRoutes(state)
        addAccountRoutes(state)
        addOrderRoutes(state)
        addOrderDetailRoutes(state)
        addOrderCancellationRoutes(state)
        addOrderAddressRoutes(state)
        addCheckoutRoutes(state)
        addCompositeCheckoutRoutes(state)
        addAccessPointRoutes(state)
        addStoreAvailabilityRoutes(state)
        addRecommendationRoutes(state)
        addWalletRoutes(state)
        addExpiredCashRoutes(state)
        addDonationRoutes(state)
        addBarclaysRoutes(state)
        addBarclaysPaymentRoutes(state)
        addBarclaysCardRoutes(state)
        addBarclaysApplicationRoutes(state)
        addFeatureFlagRoutes(state)
        addOneTrustRoutes(state)
        addGranifyRoutes(state) { secureBaseUrl() }
        addFavoritesRoutes(state)
        addLoyaltyRoutes(state)
        addMarketplaceRoutes(state)
        addShippingAddressRoutes(state)
        addAddressVerificationRoutes()
        addPlaceRoutes()
        addThirdPartyPaymentRoutes(state)
        addPasswordResetRoutes(state)
        addOtpPasswordResetRoutes(state)
        addPaymentMethodRoutes(state)
        addAccountSecurityRoutes(state)
        addVaultRoutes(state)
        addObrezaRoutes(state)
        addSavingsCalculatorRoutes(state)
        addPayPalRoutes(state)
    }

    private var server: HttpServer? = null
    private var secureServer: HttpsServer? = null
    private var executor: ExecutorService? = null

    /** The root URL, ending in "/", or null while stopped. */
    var baseUrl: String? = null
        private set

    /** Binds 127.0.0.1 only; port 0 takes a free port. Returns the root URL. */
    @Synchronized
    fun start(port: Int = 0): String {
        baseUrl?.let { return it }
        val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        httpServer.createContext("/") { exchange -> serve(exchange) }
        val threads = Executors.newCachedThreadPool { runnable ->
            Thread(runnable, "stand-in-backend").apply { isDaemon = true }
        }
        httpServer.executor = threads
        httpServer.start()
        executor = threads
        server = httpServer
        return "http://127.0.0.1:${httpServer.address.port}/".also { baseUrl = it }
    }

    /**
     * The root URL ("https://127.0.0.1:PORT/") of a TLS listener on loopback that serves the same
     * routes, started on first call: the Granify SDK reaches the hosts its site configuration names
     * over https only. Its certificate is made for 127.0.0.1 by the JDK's keytool, and
     * HttpsURLConnection trusts it from then on.
     */
    @Synchronized
    fun secureBaseUrl(): String {
        val httpsServer = secureServer ?: HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).also {
            val context = selfSignedContext()
            it.httpsConfigurator = HttpsConfigurator(context)
            it.createContext("/") { exchange -> serve(exchange) }
            it.executor = executor
            it.start()
            HttpsURLConnection.setDefaultSSLSocketFactory(context.socketFactory)
            secureServer = it
        }
        return "https://127.0.0.1:${httpsServer.address.port}/"
    }

    private fun selfSignedContext(): SSLContext {
        val file = File.createTempFile("stand-in-backend", ".p12").apply { delete(); deleteOnExit() }
        val password = UUID.randomUUID().toString()
        val keytool = File(System.getProperty("java.home"), "bin/keytool").path
        val process = ProcessBuilder(
            keytool, "-genkeypair", "-alias", "stand-in-backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2",
            "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", file.path,
            "-storepass", password,
        ).redirectErrorStream(true).start()
        val output = process.inputStream.bufferedReader().readText()
        check(process.waitFor() == 0) { output }
        val keyStore = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password.toCharArray()) } }
        val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, password.toCharArray()) }
        val trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(keyStore) }
        return SSLContext.getInstance("TLS").apply { init(keys.keyManagers, trust.trustManagers, null) }
    }

    @Synchronized
    fun stop() {
        secureServer?.stop(0)
        secureServer = null
        server?.stop(0)
        executor?.shutdownNow()
        server = null
        executor = null
        baseUrl = null
    }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            router.dispatch(Call.from(exchange))
        } catch (e: Exception) {
            Reply.json(500, mapOf("error" to "server_error", "error_description" to e.toString()))
        }
        exchange.use {
            reply.headers.forEach { (name, value) -> it.responseHeaders.add(name, value) }
            val bytes = reply.body?.toByteArray(Charsets.UTF_8)
            if (bytes != null) {
                it.responseHeaders.set("Content-Type", reply.contentType)
            }
            val length = if (bytes == null || bytes.isEmpty() || it.requestMethod == "HEAD") -1L else bytes.size.toLong()
            it.sendResponseHeaders(reply.status, length)
            if (length > 0) it.responseBody.write(bytes)
        }
    }

    /**
     * Prefixes the base URLs carry, relative to the root URL "http://127.0.0.1:PORT/" (each ends
     * in "/"); the sign-in ones follow the paths the app itself knows (VelmedexPathsProvider).
     * EnvironmentManager.baseUrl (and baseUrls) = root + MAIN_PREFIX; amsUrl = root + AMS_PREFIX;
     * externalUrl = root + EXTERNAL_PREFIX; commerceUrlNew = root + COMMERCE_PREFIX;
     * pemoleCommerceUrlNew = root + PEMOLE_COMMERCE_PREFIX. AuthenticationEnvironment: baseUrl and
     * unauthenticatedTokenBaseUrl = root + AUTH_PREFIX, sessionsBaseUrl = root +
     * AUTH_SESSIONS_PREFIX, revokeSessionsBaseUrl = root + AUTH_REVOKE_SESSIONS_PREFIX. The
     * store-card client's baseUrl + "ux/mobile/" follows from the main one. The ams, external and
     * commerce prefixes may also be left out: their clients' paths collide with no other.
     */
    companion object {
        const val MAIN_PREFIX = ""
        const val AMS_PREFIX = "ams/"
        const val EXTERNAL_PREFIX = "external/"
        const val COMMERCE_PREFIX = "cx/"
        const val PEMOLE_COMMERCE_PREFIX = "pcx/"
        const val AUTH_PREFIX = "commerce/credentials/"
        const val AUTH_SESSIONS_PREFIX = "ux/mobile/v1/"
        const val AUTH_REVOKE_SESSIONS_PREFIX = "llsi_sessions/v1/"

        /** Prefixes a request may carry in front of a path that is served without them. */
        internal val OPTIONAL_PREFIXES = listOf(AMS_PREFIX, EXTERNAL_PREFIX, COMMERCE_PREFIX, PEMOLE_COMMERCE_PREFIX)
    }
}
