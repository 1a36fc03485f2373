package productrecommendation

/**
 * Each value names the product fields shown, and the fields it leaves out are hidden.
 */
enum class ProductDisplayMode {
    NONE,
    PRODUCTNAME, //hide price and marketing flag
    PRODUCTNAME_PRICE, //Hide marketing flag
    PRODUCTNAME_PRICE_MARKETINGFLAG, //Show all
    PRODUCTNAME_MARKETINGFLAG, //hide price
}
