/*
 * Stand-in for Granify's servers, which the embedded SDK ("Beltato", com/garnora/granifysdk) talks
 * to: the site configuration of a site id (plain HTTP, under the backend's root), and, under the
 * matching and asset hosts that configuration names (TLS, from secureRoot), the match, events,
 * offer-event, log, metric and order calls and the campaign widget pages. Per site it keeps what
 * the SDK reported of each visitor (GranifyState): child site, shopper id, pages, current product,
 * cart, wish list, orders, events and offer events, and the visitor's session. Match answers come
 * from that state: a new visitor or a reset gets a new session and a matching group (the one the
 * app assigned, else one drawn from the visitor's id); a campaign is matched once a session, when
 * the SDK forces one (showCampaign) or when one of CAMPAIGNS applies to the page's type for an
 * unrestricted visitor of a Granify (not a baseline) group. Fields are only those the SDK's requests
 * carry and its deserializers read.
 */
package backend

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/** A made-up campaign: a slider offering a coupon on the listed page types. */
class GranifyCampaign(
    val id: Int,
    val experiment: String,
    val headline: String,
    val text: String,
    val coupon: String,
    val pageTypes: Set<String>,
)

internal val CAMPAIGNS = listOf(
    GranifyCampaign(401, "free-shipping", "Free shipping today", "Use the code at checkout for free standard shipping.", "SHIPFREE", setOf("cart", "checkout")),
    GranifyCampaign(402, "first-order", "10% off your first order", "Sign up and take 10% off the whole bag.", "WELCOME10", setOf("home", "product", "collection")),
)

/** The matching groups that see no campaign: the baselines the Granify groups are measured against. */
private val BASELINE_GROUPS = setOf(1, 16, 18, 20, 22, 24, 26, 28, 30)

class GranifySession(val id: Long, val matchingGroup: Int) {
    /** Offers matched in this session, by offer id, and whether each is still to be shown. */
    val offers = linkedMapOf<String, Boolean>()
}

class GranifyVisitor(val uuid: String) {
    var childSiteId: String? = null
    var shopperId: String? = null
    var session: GranifySession? = null
    /** Pages seen, as "pageType path". */
    val pages = mutableListOf<String>()
    var currentProductSku: String? = null
    var restricted = false
    /** SKU to quantity, as the last cart the SDK sent. */
    var cart: Map<String, Int> = emptyMap()
    var wishList: Pair<String, List<String>>? = null
    val events = mutableListOf<String>()
    val offerEvents = mutableListOf<String>()
    val orders = mutableListOf<String>()
}

class GranifySite(val siteId: String) {
    var configLoads = 0
    val visitors = linkedMapOf<String, GranifyVisitor>()
    val logs = mutableListOf<String>()
    val metrics = mutableMapOf<String, Int>()

    fun visitor(uuid: String): GranifyVisitor = visitors.getOrPut(uuid) { GranifyVisitor(uuid) }
}

class GranifyState {
    val sites = linkedMapOf<String, GranifySite>()
    private var lastSessionId = System.currentTimeMillis()

    fun site(siteId: String): GranifySite = sites.getOrPut(siteId) { GranifySite(siteId) }

    /** Session ids are past the Int range, as the SDK reads them as Long. */
    fun newSessionId(): Long = ++lastSessionId
}

internal fun Router.addGranifyRoutes(state: BackendState, secureRoot: () -> String) {
    val granify = state.granify

    // A site id is five letters or digits, as the SDK itself requires.
    get("granify/api/config/{siteId}") { call ->
        val siteId = call.path("siteId")
        if (!siteId.matches(Regex("[A-Za-z0-9]{5}"))) return@get Reply.notFound("site $siteId")
        synchronized(granify) { granify.site(siteId).configLoads++ }
        val host = secureRoot().removePrefix("https:") + "granify"
        val switches = listOf(
            "group_assignments", "message_shown", "order_tracking", "activation", "shopper_id_cleared", "product_set",
            "restriction_state_set", "shopper_id_set", "campaign_shown", "cart_tracking", "page_view_tracking",
            "product_tracking", "wishlist_tracking",
        ).associate { "send_${it}_to_events" to true }
        Reply.ok(mapOf("matchingHost" to host, "assetHost" to host) + switches)
    }

    post("granify/match") { call ->
        val body = call.json
        val siteId = body.string("sid") ?: return@post Reply.badRequest("sid is required")
        val uuid = body.string("id") ?: return@post Reply.badRequest("id is required")
        synchronized(granify) {
            val visitor = granify.site(siteId).visitor(uuid)
            body.string("csid")?.let { visitor.childSiteId = it }
            if (body.has("ssi")) visitor.shopperId = body.string("ssi")
            body.string("p")?.let { visitor.pages += "${body.string("pt")} $it" }
            body.getAsJsonObject("cc")?.getAsJsonArray("items")?.let { items ->
                visitor.cart = items.map { it.asJsonObject }.associate { it.string("sku").orEmpty() to (it.get("quantity")?.asInt ?: 0) }
            }
            body.string("ssd")?.let { JsonParser.parseString(it).asJsonObject }?.let { ssd ->
                if (ssd.has("current_product_sku")) visitor.currentProductSku = ssd.string("current_product_sku")
                ssd.get("dl_restricted_state")?.takeIf { it.isJsonPrimitive }?.let { visitor.restricted = it.asBoolean }
            }
            body.getAsJsonObject("wl")?.let { list ->
                visitor.wishList = list.string("listName").orEmpty() to
                    (list.getAsJsonArray("items")?.map { it.asJsonObject.string("sku").orEmpty() } ?: emptyList())
            }

            val reply = linkedMapOf<String, Any>("ct" to System.currentTimeMillis())
            val current = visitor.session
            val session = if (current == null || body.flag("reset_session")) {
                // The app's own assignment wins; otherwise half the visitors see Granify (2), half the baseline (1).
                val group = body.int("mg") ?: if (Math.floorMod(uuid.hashCode(), 2) == 0) 2 else 1
                GranifySession(granify.newSessionId(), group).also {
                    visitor.session = it
                    reply["nss"] = 1
                    reply["s"] = it.id
                }
            } else {
                current
            }
            reply["ss"] = session.id
            reply["mg"] = session.matchingGroup

            val pageType = visitor.pages.lastOrNull()?.substringBefore(" ")
            val forced = body.string("force_matching")?.takeIf { it.isNotEmpty() }
            val campaign = if (forced != null) {
                CAMPAIGNS.firstOrNull { it.id.toString() == forced }
            } else {
                CAMPAIGNS.firstOrNull { session.matchingGroup !in BASELINE_GROUPS && !visitor.restricted && pageType in it.pageTypes }
            }
            if (forced != null && campaign == null) reply["crf"] = "unknown campaign $forced"
            val offerId = campaign?.let { "${it.id}-${session.id}" }
            if (campaign != null && offerId != null && offerId !in session.offers) {
                session.offers[offerId] = true
                reply["campaign"] = mapOf(
                    "id" to campaign.id,
                    "experiment" to campaign.experiment,
                    "offer_id" to offerId,
                    "campaign_type" to "coupon",
                    "mobile_display_type" to "slider",
                    "offer" to mapOf("value" to campaign.coupon, "coupon" to campaign.coupon),
                    "outcome" to mapOf("headline" to campaign.headline, "text" to campaign.text),
                )
                reply["sns"] = mapOf("cid" to campaign.id, "did" to offerId, "ms" to true)
            }
            // Every offer of the session keeps its entry, or the SDK takes it down.
            reply["d"] = session.offers.toMap()
            Reply.ok(reply)
        }
    }

    post("granify/events") { call ->
        val body = call.json
        val siteId = body.string("sid") ?: return@post Reply.badRequest("sid is required")
        val uuid = body.string("id") ?: return@post Reply.badRequest("id is required")
        val events = body.string("ev")?.let { JsonParser.parseString(it).asJsonArray }
            ?.mapNotNull { it.asJsonObject.string("e") } ?: return@post Reply.badRequest("ev is required")
        synchronized(granify) { granify.site(siteId).visitor(uuid).events += events }
        Reply.ok(mapOf("received" to events.size))
    }

    post("granify/offer_events") { call ->
        val body = call.json
        val siteId = body.string("sid") ?: return@post Reply.badRequest("sid is required")
        val uuid = body.string("uuid") ?: return@post Reply.badRequest("uuid is required")
        val offerId = body.string("oid")
        val events = body.getAsJsonArray("events")?.map { it.asString } ?: emptyList()
        synchronized(granify) {
            val visitor = granify.site(siteId).visitor(uuid)
            body.string("csid")?.let { visitor.childSiteId = it }
            visitor.offerEvents += events.map { "$it $offerId" }
            // A closed offer is no longer to be shown in this session.
            if ("clkClose" in events && offerId != null) visitor.session?.offers?.computeIfPresent(offerId) { _, _ -> false }
        }
        Reply.ok(mapOf("ack" to 1))
    }

    post("granify/log") { call ->
        val logs = call.json.getAsJsonArray("logs")?.map { it.asJsonObject } ?: return@post Reply.badRequest("logs is required")
        synchronized(granify) {
            logs.forEach { log ->
                val siteId = log.string("site_id") ?: return@forEach
                granify.site(siteId).logs += "${log.string("level")} ${log.string("name")}"
            }
        }
        Reply.ok(mapOf("sent" to 1))
    }

    post("granify/metric") { call ->
        val body = call.json
        val siteId = body.string("sid") ?: return@post Reply.badRequest("sid is required")
        val uuid = body.string("uuid") ?: return@post Reply.badRequest("uuid is required")
        synchronized(granify) {
            val site = granify.site(siteId)
            body.string("csid")?.takeIf { it != siteId }?.let { site.visitor(uuid).childSiteId = it }
            body.getAsJsonObject("mt")?.let { mt ->
                listOfNotNull(mt.getAsJsonObject("c"), mt.getAsJsonObject("co")).forEach { counts ->
                    counts.entrySet().forEach { (key, value) -> site.metrics.merge(key, value.asInt, Int::plus) }
                }
            }
        }
        Reply.ok(emptyMap<String, Any>())
    }

    post("granify/javascript/orders/update") { call ->
        val body = call.json
        val siteId = body.string("site_id") ?: return@post Reply.badRequest("site_id is required")
        val uuid = body.string("uuid") ?: return@post Reply.badRequest("uuid is required")
        val orderNumber = body.string("order_number") ?: return@post Reply.badRequest("order_number is required")
        synchronized(granify) {
            val visitor = granify.site(siteId).visitor(uuid)
            body.string("csid")?.let { visitor.childSiteId = it }
            visitor.orders += "$orderNumber ${body.get("total_price")?.asDouble} ${body.string("currency")}"
            // What was ordered has left the cart.
            visitor.cart = emptyMap()
        }
        Reply.ok(mapOf("order_updated" to 1))
    }

    // The widget page: the SDK injects the offer and calls Beltato.widget_class(offer).initialize()
    // and matchingRequestsMessageDisplay(); the page answers through the SDK's "BeltatoSDK" bridge.
    get("granify/custom_assets/widget/{page}/{id}") { call ->
        val experiment = call.path("page").removeSuffix(".html")
        val campaign = CAMPAIGNS.firstOrNull { it.id.toString() == call.path("id") && it.experiment == experiment }
            ?: return@get Reply.notFound("widget ${call.path("page")}/${call.path("id")}")
        Reply(200, widgetPage(campaign), "text/html; charset=utf-8")
    }
}

private fun widgetPage(campaign: GranifyCampaign): String = """
    <!DOCTYPE html>
    <html><head><meta name="viewport" content="width=device-width, initial-scale=1"><title>${campaign.headline}</title></head>
    <body>
    <div id="offer" hidden><h2>${campaign.headline}</h2><p>${campaign.text}</p><p>Code: <b>${campaign.coupon}</b></p>
    <button id="cta">Shop now</button> <button id="close">No thanks</button></div>
    <script>
    window.Beltato = {
      widget_class: function (offer) {
        this.initialize = function () {
          document.getElementById("cta").onclick = function () { BeltatoSDK.initiateOfferEvent("cta"); BeltatoSDK.showCart(); };
          document.getElementById("close").onclick = function () { BeltatoSDK.initiateOfferEvent("clkClose"); BeltatoSDK.closeWidget(); };
          BeltatoSDK.loadComplete();
        };
        this.matchingRequestsMessageDisplay = function () {
          document.getElementById("offer").hidden = false;
          BeltatoSDK.initiateOfferEvent("ack");
          BeltatoSDK.initiateOfferEvent("couponShown");
        };
      }
    };
    </script>
    </body></html>
""".trimIndent()

private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.let(JsonElement::getAsString)

private fun JsonObject.int(name: String): Int? = get(name)?.takeIf { !it.isJsonNull }?.asInt

private fun JsonObject.flag(name: String): Boolean = get(name)?.takeIf { !it.isJsonNull }?.asBoolean == true
