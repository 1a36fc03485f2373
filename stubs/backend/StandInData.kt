/*
 * Stand-in for the app's own backend: the made-up catalogue it serves (departments, categories,
 * products with colours, sizes, prices, stock and reviews), the stores, the home content and one made-up
 * customer. Nothing here names a real product, store or person.
 */
package backend

import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit

private const val REVIEW_EPOCH = 1_780_000_000_000L
private val REVIEWERS = listOf("Sam R.", "Alex P.", "Morgan K.", "Casey L.", "Riley T.", "Jamie W.")
private val REVIEW_TEXTS = listOf(
    "Just right" to "Fits as expected and washes well.",
    "Nice colour" to "The colour is the same as in the pictures.",
    "Comfortable" to "Soft fabric, I wear it all day.",
    "Good value" to "Well made for the price.",
    "Runs a little big" to "I would size down next time.",
)

class Department(val id: String, val name: String, val categories: List<Category>)

/** A category of a department, or with [parentId] a sub-category of another category (the third level). */
class Category(
    val id: String, val name: String, val departmentId: String, val subCategories: List<Category> = emptyList(),
    val parentId: String = departmentId,
)

class Colour(val ccId: String, val name: String, val hex: String)

/** A made-up customer review of a product; its date is milliseconds since the epoch, as PowerReviews gives it. */
class ProductReview(val id: Long, val rating: Int, val headline: String, val comments: String, val nickname: String,
    val createdDate: Long, val verifiedBuyer: Boolean)

class Sku(val id: String, val styleId: String, val colour: Colour, val size: String, val stock: Int)

class Product(
    val styleId: String,
    val name: String,
    val description: String,
    val categoryId: String,
    val price: Double,
    val salePrice: Double?,
    val colours: List<Colour>,
    val sizes: List<String>,
    val tags: List<String>,
    val reviewScore: Double,
    val reviewCount: Int,
    /** The members the product is gated for (early access): "cardmember", "core", "enthusiast" or "icon". */
    val gatedFor: String? = null,
    /** The marketplace vendor that ships the product itself (drop-ship); none when the store ships it. */
    val vendor: String? = null,
    /** A gift card: its colours are its designs and its sizes its amounts ("$50"), each SKU priced at its amount. */
    val giftCard: Boolean = false,
) {
    val effectivePrice: Double get() = salePrice ?: price

    /** A SKU's regular and current prices: a gift card's its amount, any other's the product's. */
    fun price(sku: Sku): Double = if (giftCard) sku.size.removePrefix("$").toDouble() else price
    fun effectivePrice(sku: Sku): Double = if (giftCard) price(sku) else effectivePrice

    /** Made-up fabric, by the product's tags, and its care by the fabric. */
    val fabric: String get() = when {
        "denim" in tags -> "99% cotton, 1% elastane denim"
        "linen" in tags -> "55% linen, 45% cotton"
        "fleece" in tags -> "80% cotton, 20% polyester fleece"
        else -> "100% cotton"
    }
    val care: String get() = if ("linen" in tags) "Hand wash cold, line dry." else "Machine wash cold, tumble dry low."

    /** Made-up fit and size notes: the product's size range and its middle size as the model's. */
    val fitNotes: List<String> get() = listOf("Sizes ${sizes.first()} to ${sizes.last()}.", "Model wears size ${sizes[sizes.size / 2]}.")

    /** One SKU a colour and size: colour's id followed by the size's two-digit index. */
    val skus: List<Sku> by lazy {
        colours.flatMapIndexed { colourIndex, colour ->
            sizes.mapIndexed { sizeIndex, size ->
                // Made-up stock: every third size of the second colour is sold out.
                val stock = if (colourIndex == 1 && sizeIndex % 3 == 2) 0 else 5 + (sizeIndex * 7 + colourIndex * 3) % 20
                Sku(colour.ccId + "%02d".format(sizeIndex + 1), styleId, colour, size, stock)
            }
        }
    }

    /**
     * Made-up reviews, as many as the review count: ratings of the score's two nearest whole stars
     * in the mix that averages to the score, newest first, one day apart.
     */
    val reviews: List<ProductReview> by lazy {
        val lower = reviewScore.toInt()
        val higher = Math.round((reviewScore - lower) * reviewCount).toInt()
        (0 until reviewCount).map { index ->
            val rating = if ((index + 1) * higher / reviewCount > index * higher / reviewCount) minOf(lower + 1, 5) else lower
            val (headline, comments) = REVIEW_TEXTS[(index + rating) % REVIEW_TEXTS.size]
            ProductReview(
                id = styleId.toLong() * 1000 + index, rating = rating, headline = headline,
                comments = "$comments ($name)", nickname = REVIEWERS[index % REVIEWERS.size],
                createdDate = REVIEW_EPOCH - index * 86_400_000L, verifiedBuyer = index % 3 != 2,
            )
        }.sortedByDescending { it.createdDate }
    }

    fun imagePath(colour: Colour): String = "webcontent/stand-in/${colour.ccId}_main.jpg"

    /** The colour worn by the model of one size, photographed at that size's placement */
    fun modelImagePath(colour: Colour, placement: String): String = "webcontent/stand-in/${colour.ccId}_model_$placement.jpg"
}

class Store(
    val id: String,
    val name: String,
    val line1: String,
    val city: String,
    val state: String,
    val zipCode: String,
    val latitude: Double,
    val longitude: Double,
    val phone: String,
    val timeZone: String,
)

/**
 * A promotion; one with a category id leads to that category's products from the promo drawer, one with a
 * code is applied to a bag by that code (PromoCodeRoutes) and takes percentOff off the bag's items; one with a
 * category id and no code is applied to a bag by itself and takes percentOff off that category's lines (BagTotals).
 */
class Promotion(
    val id: Long, val name: String, val description: String, val legalTerms: String, val categoryId: String? = null,
    val code: String? = null, val percentOff: Int = 0,
    /** A fixed amount off, for a customer's reward applied by its code (brand cash, WalletRoutes). */
    val amountOff: Double = 0.0,
    /** When the promotion ends; null for one that runs on. */
    val endsAt: Instant? = null,
)

/** A gift card the store issued: its 16-digit number, 4-digit PIN and its balance (issued with, less what orders spent). */
class GiftCard(val number: String, val pin: String, var balance: Double)

class Customer(
    val id: String,
    val email: String,
    var password: String,
    val firstName: String,
    val lastName: String,
    val phoneNumber: String? = null,
    /** The last four digits of the store card the customer holds, null when they hold none. */
    val storeCard: String? = null,
    /** Set where the customer must choose a new password: their ID tokens say so until they do. */
    var mustResetPassword: Boolean = false,
)

class StandInData(
    val brandCode: String = "VX",
    val departments: List<Department> = DEPARTMENTS,
    val products: List<Product> = PRODUCTS,
    val stores: List<Store> = STORES,
    val customer: Customer = CUSTOMER,
    val promotions: List<Promotion> = PROMOTIONS,
    val giftCards: List<GiftCard> = GIFT_CARDS,
    val topSearchTerms: List<String> = listOf("jeans", "tee", "dress", "hoodie"),
) {
    /** The placements of the model photos, one a model size (the app's res/raw/model_sizes.json maps sizes to them) */
    val modelPlacements: List<String> = listOf("p1", "p2", "p3", "p4")

    val categories: List<Category> get() = departments.flatMap { it.categories }.flatMap { listOf(it) + it.subCategories }

    fun category(id: String): Category? = categories.firstOrNull { it.id == id }

    fun department(id: String): Department? = departments.firstOrNull { it.id == id }

    fun product(id: String): Product? =
        products.firstOrNull { it.styleId == id } ?: products.firstOrNull { p -> p.colours.any { it.ccId == id } }
            ?: sku(id)?.let { sku -> products.firstOrNull { it.styleId == sku.styleId } }

    fun sku(id: String): Sku? = products.asSequence().flatMap { it.skus }.firstOrNull { it.id == id }

    /** Products of a department, category or sub-category id (a category's include its sub-categories'); any other id gives none. */
    fun productsIn(id: String): List<Product> {
        department(id)?.let { department ->
            val ids = categories.filter { it.departmentId == department.id }.map { it.id }.toSet()
            return products.filter { it.categoryId in ids }
        }
        return products.filter { it.categoryId == id || category(it.categoryId)?.parentId == id }
    }

    /** Products whose name, description, colours, tags or category name hold every word of the text. */
    fun search(text: String): List<Product> {
        val words = text.lowercase().split(Regex("\\W+")).filter { it.isNotEmpty() }
        if (words.isEmpty()) return emptyList()
        return products.filter { product ->
            val haystack = buildString {
                append(product.name).append(' ').append(product.description).append(' ')
                append(category(product.categoryId)?.name).append(' ')
                product.colours.forEach { append(it.name).append(' ') }
                product.tags.forEach { append(it).append(' ') }
            }.lowercase()
            words.all { word -> haystack.contains(word.removeSuffix("s")) }
        }
    }

    companion object {
        private val WOMEN = Department(
            "5000", "Women", listOf(
                Category("5010", "Tops & Tees", "5000"),
                Category("5020", "Jeans", "5000"),
                Category("5030", "Dresses", "5000", listOf(Category("5031", "New Arrivals", "5000", parentId = "5030"))),
            )
        )
        private val MEN = Department(
            "6000", "Men", listOf(
                Category("6010", "Shirts", "6000"),
                Category("6020", "Jeans", "6000"),
                Category("6030", "Hoodies & Sweatshirts", "6000"),
            )
        )
        private val KIDS = Department(
            "7000", "Kids", listOf(
                Category("7010", "Tees", "7000"),
                Category("7020", "Pants", "7000"),
            )
        )
        val DEPARTMENTS = listOf(WOMEN, MEN, KIDS)

        private val LETTER_SIZES = listOf("XS", "S", "M", "L", "XL")
        private val WAIST_SIZES = listOf("26", "28", "30", "32", "34")
        private val KIDS_SIZES = listOf("4", "6", "8", "10", "12")
        private val GIFT_CARD_AMOUNTS = listOf("$25", "$50", "$100", "$250")

        /** The gift cards' category, in no department: they stay out of the departments' lists. */
        private const val GIFT_CARD_CATEGORY = "8000"

        private fun colours(styleId: String, vararg names: Pair<String, String>): List<Colour> =
            names.mapIndexed { index, (name, hex) -> Colour(styleId + "%03d".format(index * 10 + 2), name, hex) }

        private fun product(
            styleId: String, name: String, description: String, categoryId: String, price: Double, salePrice: Double?,
            colours: List<Colour>, sizes: List<String>, tags: List<String>, reviewScore: Double, reviewCount: Int,
            gatedFor: String? = null, vendor: String? = null, giftCard: Boolean = false,
        ) = Product(styleId, name, description, categoryId, price, salePrice, colours, sizes, tags, reviewScore, reviewCount, gatedFor, vendor, giftCard)

        val PRODUCTS = listOf(
            product("410011", "Everyday Crewneck Tee", "A soft cotton tee with a relaxed fit.", "5010", 19.95, null,
                colours("410011", "Optic White" to "F4F4F0", "Navy Blue" to "1F2A44", "Sage Green" to "8A9A7B"),
                LETTER_SIZES, listOf("tee", "cotton"), 4.6, 128),
            product("410012", "Ribbed Tank Top", "A fitted tank in stretch rib knit.", "5010", 24.95, 17.97,
                colours("410012", "Black" to "111111", "Oatmeal" to "D8CBB3"),
                LETTER_SIZES, listOf("tank", "top"), 3.9, 54),
            product("410021", "High Rise Straight Jeans", "Straight leg jeans in rigid denim.", "5020", 69.95, null,
                colours("410021", "Medium Wash" to "5A7BA6", "Dark Wash" to "243B5E"),
                WAIST_SIZES, listOf("jeans", "denim"), 4.4, 301),
            product("410031", "Wrap Midi Dress", "A flowing wrap dress with a tie waist.", "5030", 79.95, 59.97,
                colours("410031", "Floral Print" to "C96B7E", "Black" to "111111"),
                LETTER_SIZES, listOf("dress", "midi"), 4.1, 47, gatedFor = "cardmember"),
            product("410032", "Linen Shirt Dress", "A breezy shirt dress in a linen blend.", "5031", 89.95, null,
                colours("410032", "Sand" to "D9C7A7", "Olive" to "6B6B3A"),
                LETTER_SIZES, listOf("dress", "linen"), 4.4, 12),
            product("420011", "Oxford Button-Down Shirt", "A classic oxford shirt with a button-down collar.", "6010", 49.95, null,
                colours("420011", "White" to "FFFFFF", "Light Blue" to "AFC8E6"),
                LETTER_SIZES, listOf("shirt", "oxford"), 4.5, 212),
            product("420021", "Slim Taper Jeans", "Slim taper jeans with a little stretch.", "6020", 64.95, 44.97,
                colours("420021", "Rinse" to "1B2A41", "Light Wash" to "8FAACB"),
                WAIST_SIZES, listOf("jeans", "denim"), 4.2, 175),
            product("420031", "Fleece Pullover Hoodie", "A brushed fleece hoodie with a kangaroo pocket.", "6030", 54.95, null,
                colours("420031", "Heather Grey" to "A7A8AA", "Forest" to "2F4A3A", "Black" to "111111"),
                LETTER_SIZES, listOf("hoodie", "fleece", "sweatshirt"), 4.7, 389),
            product("430011", "Kids Graphic Tee", "A cotton tee with a made-up logo print.", "7010", 14.95, 9.97,
                colours("430011", "Sky Blue" to "8EC5E8", "Sunshine" to "F6D55C"),
                KIDS_SIZES, listOf("tee", "kids"), 4.8, 66),
            product("430021", "Kids Pull-On Joggers", "Soft joggers with an elastic waist.", "7020", 24.95, null,
                colours("430021", "Charcoal" to "3B3B3B", "Navy Blue" to "1F2A44"),
                KIDS_SIZES, listOf("joggers", "pants", "kids"), 4.5, 39, vendor = "Stand-in Marketplace Goods"),
            // The gift cards the app links to, one a brand (by style, or by a design's id).
            product("000152", "Classic Gift Card", "A gift card in the amount chosen, mailed in a sleeve.", GIFT_CARD_CATEGORY, 25.0, null,
                colours("000152", "Classic" to "C8102E"), GIFT_CARD_AMOUNTS, listOf("gift card"), 0.0, 0, giftCard = true),
            product("000204", "Celebration Gift Card", "A gift card in the amount chosen, mailed in a sleeve.", GIFT_CARD_CATEGORY, 25.0, null,
                colours("000204", "Celebration" to "E4B429"), GIFT_CARD_AMOUNTS, listOf("gift card"), 0.0, 0, giftCard = true),
            product("000173", "Thank You Gift Card", "A gift card in the amount chosen, mailed in a sleeve.", GIFT_CARD_CATEGORY, 25.0, null,
                listOf(Colour("000173092", "Thank You", "2E5E8C")), GIFT_CARD_AMOUNTS, listOf("gift card"), 0.0, 0, giftCard = true),
            product("000126", "Seasonal Gift Card", "A gift card in the amount chosen, mailed in a sleeve.", GIFT_CARD_CATEGORY, 25.0, null,
                colours("000126", "Seasonal" to "3F7D4E"), GIFT_CARD_AMOUNTS, listOf("gift card"), 0.0, 0, giftCard = true),
        )

        val STORES = listOf(
            Store("9101", "Riverside Commons", "100 Market Street", "Springfield", "IL", "62701", 39.7990, -89.6440, "(217) 555-0101", "America/Chicago"),
            Store("9102", "Harbor Point", "25 Pier Avenue", "Seaside", "CA", "93955", 36.6110, -121.8516, "(831) 555-0102", "America/Los_Angeles"),
            Store("9103", "Maple Crossing", "800 Maple Road", "Lakeview", "NY", "14085", 42.7117, -78.9384, "(716) 555-0103", "America/New_York"),
        )

        val PROMOTIONS = listOf(
            Promotion(70001, "Free shipping over $50", "Free standard shipping on orders of $50 or more.",
                "Applies to standard shipping within the contiguous US. Made-up terms for the stand-in store."),
            Promotion(70002, "30% off women's jeans", "Take 30% off every pair of women's jeans.",
                "Discount applied in the bag. Made-up terms for the stand-in store.", categoryId = "5020", percentOff = 30,
                endsAt = Instant.now().plus(Duration.ofDays(2).plusHours(5).plusMinutes(30)).truncatedTo(ChronoUnit.SECONDS)),
            Promotion(70003, "10% off your bag", "Take 10% off everything in your bag with code SAVE10.",
                "One code per bag. Made-up terms for the stand-in store.", code = "SAVE10", percentOff = 10),
        )

        val GIFT_CARDS = listOf(
            GiftCard("6006491111111111", "1234", 25.0),
            GiftCard("6006492222222222", "5678", 500.0),
        )

        val CUSTOMER = Customer("C10000001", "jordan.tester@example.com", "Passw0rd!", "Jordan", "Tester")
    }
}
