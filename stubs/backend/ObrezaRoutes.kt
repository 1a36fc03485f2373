/*
 * Stand-in for Obreza's albums API (ObrezaProductService, distillery.obreza.co api/v2/albums), which
 * the product page asks for its customer photos: the made-up photos below that tag a style's
 * product (from_sku), or an album's photos, each with its tagged products' hotspots and their
 * titles, prices and links from the catalogue, paged as asked.
 */
package backend

private const val OBREZA_IMAGE_SIZE = 1080

/** A made-up customer photo in an album; each tag is a style id and its hotspot in the image's pixels. */
private class CustomerPhoto(
    val id: Int, val albumId: Int, val userName: String, val caption: String, val tags: List<Triple<String, Int, Int>>,
)

private val CUSTOMER_PHOTOS = listOf(
    CustomerPhoto(880001, 5000, "sam.outdoors", "Weekend look with my new tee",
        listOf(Triple("410011", 520, 380), Triple("410021", 540, 820))),
    CustomerPhoto(880002, 5000, "morgan_k", "Layered for the morning walk", listOf(Triple("410011", 300, 450))),
    CustomerPhoto(880003, 6000, "riley.t", "Cozy hoodie season", listOf(Triple("420031", 560, 400), Triple("420021", 520, 860))),
)

internal fun Router.addObrezaRoutes(state: BackendState) {
    val data = state.data

    fun photoJson(photo: CustomerPhoto): Map<String, Any?> {
        val tagged = photo.tags.mapNotNull { (styleId, x, y) -> data.product(styleId)?.let { Triple(it, x, y) } }
        val image = "webcontent/stand-in/obreza_${photo.id}.jpg"
        return mapOf(
            "id" to photo.id, "album_id" to photo.albumId, "user_name" to photo.userName, "source" to "instagram",
            "content_type" to "image", "title" to photo.caption, "photo_title" to photo.caption,
            "width" to OBREZA_IMAGE_SIZE, "height" to OBREZA_IMAGE_SIZE,
            "viewport" to mapOf("imgWidth" to OBREZA_IMAGE_SIZE, "imgHeight" to OBREZA_IMAGE_SIZE),
            "obreza_cdn_photos" to mapOf("square_medium_url" to image, "medium_url" to image, "attributed_medium_url" to image),
            "bounding_box_products" to tagged.map { (product, x, y) ->
                mapOf("x" to x, "y" to y, "product_id" to product.styleId.toInt())
            },
            "products" to tagged.map { (product, _, _) ->
                mapOf(
                    "id" to product.styleId.toInt(), "sku" to product.styleId, "title" to product.name,
                    "price" to Math.round(product.price).toInt(), "sales_price" to product.salePrice?.let { Math.round(it).toInt() },
                    "image_thumb" to product.imagePath(product.colours.first()), "link" to "browse/product.do?pid=${product.styleId}",
                    "product_region_links" to emptyList<String>(),
                )
            },
            "time_based_products" to emptyList<String>(), "tag_album_ids" to listOf(photo.albumId.toString()),
            "mentions" to emptyList<String>(), "tagged_usernames" to emptyList<String>(), "categories" to emptyList<String>(),
        )
    }

    fun page(call: Call, photos: List<CustomerPhoto>): Reply {
        val page = call.query("page")?.toIntOrNull()?.takeIf { it > 0 } ?: 1
        val perPage = call.query("per_page")?.toIntOrNull()?.takeIf { it > 0 } ?: 20
        val shown = photos.drop((page - 1) * perPage).take(perPage)
        return Reply.ok(
            mapOf(
                "page" to page, "per_page" to perPage, "total" to photos.size, "next" to (page * perPage < photos.size),
                "data" to shown.map(::photoJson), "message" to "OK", "status" to 200, "sortType" to "recent",
            )
        )
    }

    get("obreza/api/v2/albums/from_sku") { call ->
        val sku = call.query("sku") ?: return@get Reply.badRequest("sku is required")
        val product = data.product(sku) ?: return@get Reply.notFound("product $sku")
        page(call, CUSTOMER_PHOTOS.filter { photo -> photo.tags.any { it.first == product.styleId } })
    }

    get("obreza/api/v2/albums/{albumId}/photos") { call ->
        val albumId = call.path("albumId").toIntOrNull() ?: return@get Reply.notFound("album ${call.path("albumId")}")
        page(call, CUSTOMER_PHOTOS.filter { it.albumId == albumId })
    }
}
