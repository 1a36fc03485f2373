/*
 * Carries the navigation arguments of a product list screen as one immutable value and converts it
 * to and from a Bundle and a SavedStateHandle. The writers, toBundle and toSavedStateHandle, put
 * all fifty keys, nulls included. The readers, fromBundle and fromSavedStateHandle, treat a
 * missing key as the constructor default and a present key as the value to use. The thirty-nine
 * nullable strings pass through without checks, while the eleven non-null fields are read into
 * locals first and rejected with IllegalArgumentException when present but null. Each method
 * spells out every key on its own, so the key strings must match exactly across all four.
 */
package com.valvirex.velmedex.presentation.home.browse.shop.departments.category.cdp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * Every parameter has a default, so ProductListFragmentArgs() gives an empty filter set. The
 * thirty-nine nullable strings are null, the eight non-null strings are "" except searchType,
 * which is "natural", the two Booleans are false and trendingSearchCount is 0. As a data class it
 * compares all fifty fields in equals and hashCode, and copy(keyword = "jeans") changes one
 * argument while keeping the rest. A new parameter must have its key added to all four conversion
 * methods, or it drops back to its default after a round trip.
 */
data class ProductListFragmentArgs(
    val sortByField: String? = null,
    val sortByDir: String? = null,
    val color: String? = null,
    val collection: String? = null,
    val style: String? = null,
    val size: String? = null,
    val ccsToBoost: String? = null,
    val occasion: String? = null,
    val rise: String? = null,
    val activity: String? = null,
    val fit: String? = null,
    val stretch: String? = null,
    val coverage: String? = null,
    val wash: String? = null,
    val length: String? = null,
    val legShape: String? = null,
    val details: String? = null,
    val performanceTechnology: String? = null,
    val fabricMaterial: String? = null,
    val destruction: String? = null,
    val neckline: String? = null,
    val supportType: String? = null,
    val braType: String? = null,
    val sleeveType: String? = null,
    val popularSearches: String? = null,
    val packageQuantity: String? = null,
    val pregnancyStage: String? = null,
    val panelType: String? = null,
    val sleeveLength: String? = null,
    val price: String? = null,
    val categoryId: String? = null,
    val keyword: String? = null,
    val departmentName: String = "",
    val newArrivalMenu: String = "",
    val childCategoryName: String = "",
    val departmentCategory: String = "",
    val comesFromSearch: Boolean = false,
    val productSource: String? = null,
    val departmentParentCategory: String? = null,
    val plpSource: String = "",
    val departmentSearch: Boolean = false,
    val searchType: String = "natural",
    val trendingSearchCount: Int = 0,
    val searchSource: String = "",
    val redirectEnabled: String? = null,
    val navType: String? = null,
    val department: String = "",
    val itemType: String? = null,
    val team: String? = null,
    val inseam: String? = null

): NavArgs {
    // Writes all fifty fields under keys spelled like the property names, without skipping nulls
    // or defaults. fromBundle therefore finds every key present in the result and rebuilds an
    // equal object.
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is made on every call, so a caller can change the returned Bundle without
        // affecting this instance, whose properties are read-only.
        val result = Bundle()
        // A null filter is still put, so the key exists with a null value. fromBundle then sees
        // containsKey as true and getString returns null, which gives the same null as an absent
        // key.
        result.putString("sortByField", this.sortByField)
        result.putString("sortByDir", this.sortByDir)
        result.putString("color", this.color)
        result.putString("collection", this.collection)
        result.putString("style", this.style)
        result.putString("size", this.size)
        result.putString("ccsToBoost", this.ccsToBoost)
        result.putString("occasion", this.occasion)
        result.putString("rise", this.rise)
        result.putString("activity", this.activity)
        result.putString("fit", this.fit)
        result.putString("stretch", this.stretch)
        result.putString("coverage", this.coverage)
        result.putString("wash", this.wash)
        result.putString("length", this.length)
        result.putString("legShape", this.legShape)
        result.putString("details", this.details)
        result.putString("performanceTechnology", this.performanceTechnology)
        result.putString("fabricMaterial", this.fabricMaterial)
        result.putString("destruction", this.destruction)
        result.putString("neckline", this.neckline)
        result.putString("supportType", this.supportType)
        result.putString("braType", this.braType)
        result.putString("sleeveType", this.sleeveType)
        result.putString("popularSearches", this.popularSearches)
        result.putString("packageQuantity", this.packageQuantity)
        result.putString("pregnancyStage", this.pregnancyStage)
        result.putString("panelType", this.panelType)
        result.putString("sleeveLength", this.sleeveLength)
        result.putString("price", this.price)
        result.putString("categoryId", this.categoryId)
        result.putString("keyword", this.keyword)
        // From here on the eight non-null strings are written. Their Kotlin types forbid null, so
        // on a round trip they can never reach the null checks in fromBundle.
        result.putString("departmentName", this.departmentName)
        result.putString("newArrivalMenu", this.newArrivalMenu)
        result.putString("childCategoryName", this.childCategoryName)
        result.putString("departmentCategory", this.departmentCategory)
        // The Booleans and the Int use typed putters so that fromBundle's getBoolean and getInt
        // can read them back. If they were stored with putString, those getters would return false
        // or 0 instead of the stored value.
        result.putBoolean("comesFromSearch", this.comesFromSearch)
        result.putString("productSource", this.productSource)
        result.putString("departmentParentCategory", this.departmentParentCategory)
        result.putString("plpSource", this.plpSource)
        result.putBoolean("departmentSearch", this.departmentSearch)
        // searchType is written even when it still holds its default "natural", so the receiver
        // cannot tell the default apart from an explicit choice of the same text.
        result.putString("searchType", this.searchType)
        // Stored as a plain Int. Any value from Int.MIN_VALUE to Int.MAX_VALUE round-trips, and no
        // range check is made here or when the value is read back.
        result.putInt("trendingSearchCount", this.trendingSearchCount)
        result.putString("searchSource", this.searchSource)
        result.putString("redirectEnabled", this.redirectEnabled)
        result.putString("navType", this.navType)
        result.putString("department", this.department)
        result.putString("itemType", this.itemType)
        result.putString("team", this.team)
        // inseam is the last key. The SavedStateHandle writer below and both readers must list the
        // same fifty names for the conversions to stay symmetric.
        result.putString("inseam", this.inseam)
        return result
    }

    // Mirrors toBundle for a SavedStateHandle, setting each key through the indexed set operator
    // with the same names and in the same order. Values keep their Kotlin types: Booleans stay
    // Boolean and trendingSearchCount stays Int, which are the types the locals in
    // fromSavedStateHandle are declared with.
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // A new, empty handle is built rather than one restored from a saved Bundle, so it holds
        // exactly the entries written below and nothing else.
        val result = SavedStateHandle()
        // Null values are stored rather than skipped, the same as in toBundle, so every key is
        // present in the handle.
        result["sortByField"] = this.sortByField
        result["sortByDir"] = this.sortByDir
        result["color"] = this.color
        result["collection"] = this.collection
        result["style"] = this.style
        result["size"] = this.size
        result["ccsToBoost"] = this.ccsToBoost
        result["occasion"] = this.occasion
        result["rise"] = this.rise
        result["activity"] = this.activity
        result["fit"] = this.fit
        result["stretch"] = this.stretch
        result["coverage"] = this.coverage
        result["wash"] = this.wash
        result["length"] = this.length
        result["legShape"] = this.legShape
        result["details"] = this.details
        result["performanceTechnology"] = this.performanceTechnology
        result["fabricMaterial"] = this.fabricMaterial
        result["destruction"] = this.destruction
        result["neckline"] = this.neckline
        result["supportType"] = this.supportType
        result["braType"] = this.braType
        result["sleeveType"] = this.sleeveType
        result["popularSearches"] = this.popularSearches
        result["packageQuantity"] = this.packageQuantity
        result["pregnancyStage"] = this.pregnancyStage
        result["panelType"] = this.panelType
        result["sleeveLength"] = this.sleeveLength
        result["price"] = this.price
        result["categoryId"] = this.categoryId
        result["keyword"] = this.keyword
        result["departmentName"] = this.departmentName
        result["newArrivalMenu"] = this.newArrivalMenu
        result["childCategoryName"] = this.childCategoryName
        result["departmentCategory"] = this.departmentCategory
        // comesFromSearch and departmentSearch are stored as boxed Booleans. fromSavedStateHandle
        // reads them into Boolean? locals and accepts only non-null values.
        result["comesFromSearch"] = this.comesFromSearch
        result["productSource"] = this.productSource
        result["departmentParentCategory"] = this.departmentParentCategory
        result["plpSource"] = this.plpSource
        result["departmentSearch"] = this.departmentSearch
        result["searchType"] = this.searchType
        // trendingSearchCount is stored as an Int. fromSavedStateHandle reads it back into an Int?
        // local, where it must be non-null.
        result["trendingSearchCount"] = this.trendingSearchCount
        result["searchSource"] = this.searchSource
        result["redirectEnabled"] = this.redirectEnabled
        result["navType"] = this.navType
        result["department"] = this.department
        result["itemType"] = this.itemType
        result["team"] = this.team
        result["inseam"] = this.inseam
        // The handle is not cached, so two calls give two independent handles with equal contents,
        // and the caller owns the one it receives.
        return result
    }

    // Holds the two factories that turn a Bundle or a SavedStateHandle back into arguments. Both
    // apply the same defaults and the same present-but-null rule to the non-null fields.
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
            // The class loader is set before the first read because a Bundle that came from a
            // Parcel is unparcelled lazily, on first access. Any class stored inside it is then
            // resolved against this app's classes.
            bundle.classLoader = ProductListFragmentArgs::class.java.classLoader
            // The non-null strings are resolved into locals before the constructor call, so a bad
            // value stops the method with IllegalArgumentException before any object exists. The
            // checks run in declaration order: if departmentName and plpSource are both null, the
            // message names departmentName.
            val departmentName =
                if (bundle.containsKey("departmentName")) {
                    // getString returns null both for a stored null and for a value under this key
                    // that is not a String, so either case reaches the throw on the next line.
                    val departmentNameResult = bundle.getString("departmentName")
                    // A key that is present but null is an error, not a request for the default. A
                    // Bundle with departmentName mapped to null throws, while a Bundle without
                    // that key gives "".
                    departmentNameResult ?: throw IllegalArgumentException("Argument \"departmentName\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val newArrivalMenu =
                if (bundle.containsKey("newArrivalMenu")) {
                    val newArrivalMenuResult = bundle.getString("newArrivalMenu")
                    newArrivalMenuResult ?: throw IllegalArgumentException("Argument \"newArrivalMenu\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val childCategoryName =
                if (bundle.containsKey("childCategoryName")) {
                    val childCategoryNameResult = bundle.getString("childCategoryName")
                    childCategoryNameResult ?: throw IllegalArgumentException("Argument \"childCategoryName\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val departmentCategory =
                if (bundle.containsKey("departmentCategory")) {
                    val departmentCategoryResult = bundle.getString("departmentCategory")
                    departmentCategoryResult ?: throw IllegalArgumentException("Argument \"departmentCategory\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            // getBoolean cannot return null. A present key holding a non-Boolean value, or a
            // stored null, gives false, the same as the missing-key branch, so this field never
            // throws.
            val comesFromSearch = if (bundle.containsKey("comesFromSearch")) {
                bundle.getBoolean("comesFromSearch")
            } else {
                false
            }
            val plpSource =
                if (bundle.containsKey("plpSource")) {
                    val plpSourceResult = bundle.getString("plpSource")
                    plpSourceResult ?: throw IllegalArgumentException("Argument \"plpSource\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            val departmentSearch = if (bundle.containsKey("departmentSearch")) {
                bundle.getBoolean("departmentSearch")
            } else {
                false
            }
            // Unlike the other non-null strings, a missing searchType falls back to "natural",
            // matching the constructor default. A present empty string is kept as "" and is not
            // replaced by "natural".
            val searchType =
                if (bundle.containsKey("searchType")) {
                    val searchTypeResult = bundle.getString("searchType")
                    searchTypeResult ?: throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value.")
                } else {
                    "natural"
                }
            // getInt also returns 0 for a wrong-typed or null entry. For example,
            // trendingSearchCount mapped to 3 gives 3, and an empty Bundle gives 0.
            val trendingSearchCount =
                if (bundle.containsKey("trendingSearchCount")) {
                    bundle.getInt("trendingSearchCount")
                } else {
                    0
                }
            val searchSource =
                if (bundle.containsKey("searchSource")) {
                    val searchSourceResult = bundle.getString("searchSource")
                    searchSourceResult ?: throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            // department is the last non-null string and follows the same rule as departmentName:
            // an absent key gives "", and a present null throws.
            val department =
                if (bundle.containsKey("department")) {
                    val departmentResult = bundle.getString("department")
                    departmentResult ?: throw IllegalArgumentException("Argument \"department\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }
            // Nullable strings are read inline without validation. An absent key, a stored null
            // and a non-String value all become null, so for these fields the three cases look the
            // same. Example: a Bundle holding only keyword = "jeans" yields keyword "jeans",
            // searchType "natural", trendingSearchCount 0, and every other field at its default.
            // The checked locals from above are passed by name, mixed in constructor order with
            // these reads.
            return ProductListFragmentArgs(
                sortByField = if (bundle.containsKey("sortByField")) {
                    bundle.getString("sortByField")
                } else {
                    null
                },
                sortByDir = if (bundle.containsKey("sortByDir")) {
                    bundle.getString("sortByDir")
                } else {
                    null
                },
                color = if (bundle.containsKey("color")) {
                    bundle.getString("color")
                } else {
                    null
                },
                collection = if (bundle.containsKey("collection")) {
                    bundle.getString("collection")
                } else {
                    null
                },
                style = if (bundle.containsKey("style")) {
                    bundle.getString("style")
                } else {
                    null
                },
                size = if (bundle.containsKey("size")) {
                    bundle.getString("size")
                } else {
                    null
                },
                ccsToBoost = if (bundle.containsKey("ccsToBoost")) {
                    bundle.getString("ccsToBoost")
                } else {
                    null
                },
                occasion = if (bundle.containsKey("occasion")) {
                    bundle.getString("occasion")
                } else {
                    null
                },
                rise = if (bundle.containsKey("rise")) {
                    bundle.getString("rise")
                } else {
                    null
                },
                activity = if (bundle.containsKey("activity")) {
                    bundle.getString("activity")
                } else {
                    null
                },
                fit = if (bundle.containsKey("fit")) {
                    bundle.getString("fit")
                } else {
                    null
                },
                stretch = if (bundle.containsKey("stretch")) {
                    bundle.getString("stretch")
                } else {
                    null
                },
                coverage = if (bundle.containsKey("coverage")) {
                    bundle.getString("coverage")
                } else {
                    null
                },
                wash = if (bundle.containsKey("wash")) {
                    bundle.getString("wash")
                } else {
                    null
                },
                length = if (bundle.containsKey("length")) {
                    bundle.getString("length")
                } else {
                    null
                },
                legShape = if (bundle.containsKey("legShape")) {
                    bundle.getString("legShape")
                } else {
                    null
                },
                details = if (bundle.containsKey("details")) {
                    bundle.getString("details")
                } else {
                    null
                },
                performanceTechnology = if (bundle.containsKey("performanceTechnology")) {
                    bundle.getString("performanceTechnology")
                } else {
                    null
                },
                fabricMaterial = if (bundle.containsKey("fabricMaterial")) {
                    bundle.getString("fabricMaterial")
                } else {
                    null
                },
                destruction = if (bundle.containsKey("destruction")) {
                    bundle.getString("destruction")
                } else {
                    null
                },
                neckline = if (bundle.containsKey("neckline")) {
                    bundle.getString("neckline")
                } else {
                    null
                },
                supportType = if (bundle.containsKey("supportType")) {
                    bundle.getString("supportType")
                } else {
                    null
                },
                braType = if (bundle.containsKey("braType")) {
                    bundle.getString("braType")
                } else {
                    null
                },
                sleeveType = if (bundle.containsKey("sleeveType")) {
                    bundle.getString("sleeveType")
                } else {
                    null
                },
                popularSearches = if (bundle.containsKey("popularSearches")) {
                    bundle.getString("popularSearches")
                } else {
                    null
                },
                packageQuantity = if (bundle.containsKey("packageQuantity")) {
                    bundle.getString("packageQuantity")
                } else {
                    null
                },
                pregnancyStage = if (bundle.containsKey("pregnancyStage")) {
                    bundle.getString("pregnancyStage")
                } else {
                    null
                },
                panelType = if (bundle.containsKey("panelType")) {
                    bundle.getString("panelType")
                } else {
                    null
                },
                sleeveLength = if (bundle.containsKey("sleeveLength")) {
                    bundle.getString("sleeveLength")
                } else {
                    null
                },
                price = if (bundle.containsKey("price")) {
                    // price is carried as a String like every other filter. Nothing here parses or
                    // checks its format, so any text is passed through unchanged.
                    bundle.getString("price")
                } else {
                    null
                },
                categoryId = if (bundle.containsKey("categoryId")) {
                    bundle.getString("categoryId")
                } else {
                    null
                },
                keyword = if (bundle.containsKey("keyword")) {
                    bundle.getString("keyword")
                } else {
                    null
                },
                departmentName = departmentName,
                newArrivalMenu = newArrivalMenu,
                childCategoryName = childCategoryName,
                departmentCategory = departmentCategory,
                comesFromSearch = comesFromSearch,
                productSource = if (bundle.containsKey("productSource")) {
                    bundle.getString("productSource")
                } else {
                    null
                },
                departmentParentCategory = if (bundle.containsKey("departmentParentCategory")) {
                    bundle.getString("departmentParentCategory")
                } else {
                    null
                },
                plpSource = plpSource,
                departmentSearch = departmentSearch,
                searchType = searchType,
                trendingSearchCount = trendingSearchCount,
                searchSource = searchSource,
                redirectEnabled = if (bundle.containsKey("redirectEnabled")) {
                    // redirectEnabled is a nullable String, not a Boolean, so it is read with
                    // getString like the filters and passes any text through as it is.
                    bundle.getString("redirectEnabled")
                } else {
                    null
                },
                navType = if (bundle.containsKey("navType")) {
                    bundle.getString("navType")
                } else {
                    null
                },
                department = department,
                itemType = if (bundle.containsKey("itemType")) {
                    bundle.getString("itemType")
                } else {
                    null
                },
                team = if (bundle.containsKey("team")) {
                    bundle.getString("team")
                } else {
                    null
                },
                inseam = if (bundle.containsKey("inseam")) {
                    // inseam ends the argument list. A new constructor parameter that is not read
                    // here silently takes its default.
                    bundle.getString("inseam")
                } else {
                    null
                }
            )
        }

        /**
         * Reads the same fifty keys from a SavedStateHandle, with the same defaults and the same
         * rejection of present-but-null values as fromBundle. A handle produced by
         * toSavedStateHandle therefore rebuilds an equal instance. There is no class loader step,
         * because entries are read directly from the handle. The messages here lack fromBundle's
         * trailing period, and for the Boolean and Int fields they say the type does not support
         * null values.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductListFragmentArgs {
            // Declared as String? and assigned once in each branch. Once the null check has
            // passed, the compiler smart-casts the local to String, which the non-null constructor
            // parameter requires.
            val departmentName : String?
            if (savedStateHandle.contains("departmentName")) {
                // The indexed get takes its type parameter from the local's declared type,
                // String?. A key stored with null gives null here and reaches the throw below.
                departmentName = savedStateHandle["departmentName"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (departmentName == null) {
                    throw IllegalArgumentException("Argument \"departmentName\" is marked as non-null but was passed a null value")
                }
            } else {
                departmentName = ""
            }
            val newArrivalMenu : String?
            if (savedStateHandle.contains("newArrivalMenu")) {
                newArrivalMenu = savedStateHandle["newArrivalMenu"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (newArrivalMenu == null) {
                    throw IllegalArgumentException("Argument \"newArrivalMenu\" is marked as non-null but was passed a null value")
                }
            } else {
                newArrivalMenu = ""
            }
            val childCategoryName : String?
            if (savedStateHandle.contains("childCategoryName")) {
                childCategoryName = savedStateHandle["childCategoryName"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (childCategoryName == null) {
                    throw IllegalArgumentException("Argument \"childCategoryName\" is marked as non-null but was passed a null value")
                }
            } else {
                childCategoryName = ""
            }
            val departmentCategory : String?
            if (savedStateHandle.contains("departmentCategory")) {
                departmentCategory = savedStateHandle["departmentCategory"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (departmentCategory == null) {
                    throw IllegalArgumentException("Argument \"departmentCategory\" is marked as non-null but was passed a null value")
                }
            } else {
                departmentCategory = ""
            }
            // Booleans also use a nullable local, because the handle can return null where
            // getBoolean could not. As a result, a stored null under this key throws here, whereas
            // fromBundle reads the same null as false.
            val comesFromSearch : Boolean?
            if (savedStateHandle.contains("comesFromSearch")) {
                comesFromSearch = savedStateHandle["comesFromSearch"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (comesFromSearch == null) {
                    throw IllegalArgumentException("Argument \"comesFromSearch\" of type boolean does not support null values")
                }
            } else {
                comesFromSearch = false
            }
            val plpSource : String?
            if (savedStateHandle.contains("plpSource")) {
                plpSource = savedStateHandle["plpSource"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (plpSource == null) {
                    throw IllegalArgumentException("Argument \"plpSource\" is marked as non-null but was passed a null value")
                }
            } else {
                plpSource = ""
            }
            val departmentSearch : Boolean?
            if (savedStateHandle.contains("departmentSearch")) {
                departmentSearch = savedStateHandle["departmentSearch"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (departmentSearch == null) {
                    throw IllegalArgumentException("Argument \"departmentSearch\" of type boolean does not support null values")
                }
            } else {
                departmentSearch = false
            }
            val searchType : String?
            if (savedStateHandle.contains("searchType")) {
                searchType = savedStateHandle["searchType"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (searchType == null) {
                    throw IllegalArgumentException("Argument \"searchType\" is marked as non-null but was passed a null value")
                }
            } else {
                // A missing searchType becomes "natural" here as in fromBundle, so both readers
                // agree with the constructor default.
                searchType = "natural"
            }
            // The Int follows the same pattern. trendingSearchCount mapped to null throws, a
            // missing key gives 0, and a stored 7 gives 7.
            val trendingSearchCount : Int?
            if (savedStateHandle.contains("trendingSearchCount")) {
                trendingSearchCount = savedStateHandle["trendingSearchCount"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (trendingSearchCount == null) {
                    throw IllegalArgumentException("Argument \"trendingSearchCount\" of type integer does not support null values")
                }
            } else {
                trendingSearchCount = 0
            }
            val searchSource : String?
            if (savedStateHandle.contains("searchSource")) {
                searchSource = savedStateHandle["searchSource"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (searchSource == null) {
                    throw IllegalArgumentException("Argument \"searchSource\" is marked as non-null but was passed a null value")
                }
            } else {
                searchSource = ""
            }
            val department : String?
            if (savedStateHandle.contains("department")) {
                department = savedStateHandle["department"]
                @Suppress("IF_NULL_CHECK_IS_REDUNDANT")
                if (department == null) {
                    throw IllegalArgumentException("Argument \"department\" is marked as non-null but was passed a null value")
                }
            } else {
                department = ""
            }
            // Nullable fields are read inline, with contains guarding each read, so a missing key
            // and a stored null both give null. The validated locals are passed by name. Their
            // smart casts to non-null types are what let them fill the constructor's String,
            // Boolean and Int parameters.
            return ProductListFragmentArgs(
                sortByField = if (savedStateHandle.contains("sortByField")) {
                    savedStateHandle["sortByField"]
                } else {
                    null
                },
                sortByDir = if (savedStateHandle.contains("sortByDir")) {
                    savedStateHandle["sortByDir"]
                } else {
                    null
                },
                color = if (savedStateHandle.contains("color")) {
                    savedStateHandle["color"]
                } else {
                    null
                },
                collection = if (savedStateHandle.contains("collection")) {
                    savedStateHandle["collection"]
                } else {
                    null
                },
                style = if (savedStateHandle.contains("style")) {
                    savedStateHandle["style"]
                } else {
                    null
                },
                size = if (savedStateHandle.contains("size")) {
                    savedStateHandle["size"]
                } else {
                    null
                },
                ccsToBoost = if (savedStateHandle.contains("ccsToBoost")) {
                    savedStateHandle["ccsToBoost"]
                } else {
                    null
                },
                occasion = if (savedStateHandle.contains("occasion")) {
                    savedStateHandle["occasion"]
                } else {
                    null
                },
                rise = if (savedStateHandle.contains("rise")) {
                    savedStateHandle["rise"]
                } else {
                    null
                },
                activity = if (savedStateHandle.contains("activity")) {
                    savedStateHandle["activity"]
                } else {
                    null
                },
                fit = if (savedStateHandle.contains("fit")) {
                    savedStateHandle["fit"]
                } else {
                    null
                },
                stretch = if (savedStateHandle.contains("stretch")) {
                    savedStateHandle["stretch"]
                } else {
                    null
                },
                coverage = if (savedStateHandle.contains("coverage")) {
                    savedStateHandle["coverage"]
                } else {
                    null
                },
                wash = if (savedStateHandle.contains("wash")) {
                    savedStateHandle["wash"]
                } else {
                    null
                },
                length = if (savedStateHandle.contains("length")) {
                    savedStateHandle["length"]
                } else {
                    null
                },
                legShape = if (savedStateHandle.contains("legShape")) {
                    savedStateHandle["legShape"]
                } else {
                    null
                },
                details = if (savedStateHandle.contains("details")) {
                    savedStateHandle["details"]
                } else {
                    null
                },
                performanceTechnology = if (savedStateHandle.contains("performanceTechnology")) {
                    savedStateHandle["performanceTechnology"]
                } else {
                    null
                },
                fabricMaterial = if (savedStateHandle.contains("fabricMaterial")) {
                    savedStateHandle["fabricMaterial"]
                } else {
                    null
                },
                destruction = if (savedStateHandle.contains("destruction")) {
                    savedStateHandle["destruction"]
                } else {
                    null
                },
                neckline = if (savedStateHandle.contains("neckline")) {
                    savedStateHandle["neckline"]
                } else {
                    null
                },
                supportType = if (savedStateHandle.contains("supportType")) {
                    savedStateHandle["supportType"]
                } else {
                    null
                },
                braType = if (savedStateHandle.contains("braType")) {
                    savedStateHandle["braType"]
                } else {
                    null
                },
                sleeveType = if (savedStateHandle.contains("sleeveType")) {
                    savedStateHandle["sleeveType"]
                } else {
                    null
                },
                popularSearches = if (savedStateHandle.contains("popularSearches")) {
                    savedStateHandle["popularSearches"]
                } else {
                    null
                },
                packageQuantity = if (savedStateHandle.contains("packageQuantity")) {
                    savedStateHandle["packageQuantity"]
                } else {
                    null
                },
                pregnancyStage = if (savedStateHandle.contains("pregnancyStage")) {
                    savedStateHandle["pregnancyStage"]
                } else {
                    null
                },
                panelType = if (savedStateHandle.contains("panelType")) {
                    savedStateHandle["panelType"]
                } else {
                    null
                },
                sleeveLength = if (savedStateHandle.contains("sleeveLength")) {
                    savedStateHandle["sleeveLength"]
                } else {
                    null
                },
                price = if (savedStateHandle.contains("price")) {
                    savedStateHandle["price"]
                } else {
                    null
                },
                categoryId = if (savedStateHandle.contains("categoryId")) {
                    savedStateHandle["categoryId"]
                } else {
                    null
                },
                keyword = if (savedStateHandle.contains("keyword")) {
                    savedStateHandle["keyword"]
                } else {
                    null
                },
                departmentName = departmentName,
                newArrivalMenu = newArrivalMenu,
                childCategoryName = childCategoryName,
                departmentCategory = departmentCategory,
                comesFromSearch = comesFromSearch,
                productSource = if (savedStateHandle.contains("productSource")) {
                    savedStateHandle["productSource"]
                } else {
                    null
                },
                departmentParentCategory = if (savedStateHandle.contains("departmentParentCategory")) {
                    savedStateHandle["departmentParentCategory"]
                } else {
                    null
                },
                plpSource = plpSource,
                departmentSearch = departmentSearch,
                searchType = searchType,
                trendingSearchCount = trendingSearchCount,
                searchSource = searchSource,
                redirectEnabled = if (savedStateHandle.contains("redirectEnabled")) {
                    // redirectEnabled and navType, like every remaining nullable field, take
                    // whatever String? value the handle holds for their key.
                    savedStateHandle["redirectEnabled"]
                } else {
                    null
                },
                navType = if (savedStateHandle.contains("navType")) {
                    savedStateHandle["navType"]
                } else {
                    null
                },
                department = department,
                itemType = if (savedStateHandle.contains("itemType")) {
                    savedStateHandle["itemType"]
                } else {
                    null
                },
                team = if (savedStateHandle.contains("team")) {
                    savedStateHandle["team"]
                } else {
                    null
                },
                inseam = if (savedStateHandle.contains("inseam")) {
                    // inseam is the last key read. It must stay in step with toSavedStateHandle
                    // for the round trip to keep its value.
                    savedStateHandle["inseam"]
                } else {
                    null
                }
            )
        }
    }
}
