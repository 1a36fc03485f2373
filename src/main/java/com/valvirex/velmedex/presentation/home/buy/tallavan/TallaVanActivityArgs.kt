/*
 * Converts eleven checkout-promise launch values between a typed data class and two key-value
 * stores: an Android Bundle and a SavedStateHandle. toBundle and toSavedStateHandle write every
 * property under a key spelled exactly like the property, and fromBundle and fromSavedStateHandle
 * read the same keys back, so a key renamed in one method must be renamed in all four. Each
 * object-typed field is stored as Parcelable when its class implements Parcelable, otherwise as
 * Serializable, otherwise the call throws. On read, every key is required except isPayPal and
 * isPayPalAvailable, which default to false, and every object value must be non-null except
 * pointConversionList.
 */
package com.valvirex.velmedex.presentation.home.buy.tallavan

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.valvirex.velmedex.domain.home.buy.cart.BagSellerType
import com.valvirex.velmedex.presentation.home.buy.checkout.TallaVanNavigation
import com.valvirex.velmedex.presentation.home.buy.checkout.model.MitaRoStateParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.BagTypeParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutGroupItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.CheckoutParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.PointsConversionItemListParcelable
import com.valvirex.velmedex.presentation.home.buy.checkout.model.SimpleStoreInfoParcelable
import java.io.Serializable

/**
 * Holds the arguments as typed properties and implements NavArgs so the navigation library can
 * treat it as an argument holder. The constructor declares isPayPal and isPayPalAvailable last,
 * with defaults of false. Both readers therefore pass these two flags last, even though the
 * writers and readers handle them third and fourth. The data-class equality lets a value rebuilt
 * from a Bundle be compared field by field with the instance that produced it.
 */
data class TallaVanActivityArgs(
    val checkoutInfo: CheckoutParcelable,
    val checkoutGroups: CheckoutGroupItemListParcelable,
    val storesInfo: SimpleStoreInfoParcelable,
    val checkoutNavigation: TallaVanNavigation,
    val bagType: BagTypeParcelable,
    val pointConversionList: PointsConversionItemListParcelable?,
    val mitaRoStateParcelable: MitaRoStateParcelable,
    val isThereBackorderCartItem: Boolean,
    val bagSellerType: BagSellerType,
    val isPayPal: Boolean = false,
    val isPayPalAvailable: Boolean = false
) : NavArgs {
    /**
     * The annotation silences Kotlin's cast-never-succeeds warning on the casts below. At runtime,
     * each cast runs only in the branch where the isAssignableFrom test has already shown that the
     * declared class implements the target interface.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A fresh Bundle is filled on each call, so later changes to the returned Bundle never
        // reach this instance's properties.
        val result = Bundle()
        // The test looks at the declared class, not at the runtime object, so the same branch is
        // taken on every call for a given type. Parcelable is checked first, so a class that
        // implements both interfaces is always stored through putParcelable.
        if (Parcelable::class.java.isAssignableFrom(CheckoutParcelable::class.java)) {
            // The key string must match the one fromBundle looks up. Otherwise reading fails with
            // the missing-argument exception.
            result.putParcelable("checkoutInfo", this.checkoutInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutParcelable::class.java)) {
            result.putSerializable("checkoutInfo", this.checkoutInfo as Serializable)
        } else {
            // This is reached only if the declared class implements neither interface. The partly
            // filled Bundle is then dropped, and the caller gets the exception instead of an
            // incomplete result.
            throw UnsupportedOperationException(
                CheckoutParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // This follows the same Parcelable-then-Serializable choice as checkoutInfo. The order of
        // the put calls does not matter to the reader, because Bundle lookups are by key.
        if (Parcelable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java)) {
            result.putParcelable("checkoutGroups", this.checkoutGroups as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java)) {
            result.putSerializable("checkoutGroups", this.checkoutGroups as Serializable)
        } else {
            throw UnsupportedOperationException(
                CheckoutGroupItemListParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Primitive flags need no interface check and go straight in with putBoolean. They are
        // always written, even when false, so the reader's default is never used for a Bundle
        // built here.
        result.putBoolean("isPayPal", this.isPayPal)
        result.putBoolean("isPayPalAvailable", this.isPayPalAvailable)
        // storesInfo is a required, non-null value on read. It must always be written, or
        // fromBundle throws.
        if (Parcelable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java)) {
            result.putParcelable("storesInfo", this.storesInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java)) {
            result.putSerializable("storesInfo", this.storesInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                SimpleStoreInfoParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // checkoutNavigation uses the same storage choice. Its key has to match the companion
        // reader's key exactly.
        if (Parcelable::class.java.isAssignableFrom(TallaVanNavigation::class.java)) {
            result.putParcelable("checkoutNavigation", this.checkoutNavigation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TallaVanNavigation::class.java)) {
            result.putSerializable("checkoutNavigation", this.checkoutNavigation as Serializable)
        } else {
            throw UnsupportedOperationException(
                TallaVanNavigation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // bagType is written under its property name and, like the other object fields, is
        // rejected on read if it comes back null.
        if (Parcelable::class.java.isAssignableFrom(BagTypeParcelable::class.java)) {
            result.putParcelable("bagType", this.bagType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BagTypeParcelable::class.java)) {
            result.putSerializable("bagType", this.bagType as Serializable)
        } else {
            throw UnsupportedOperationException(
                BagTypeParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // pointConversionList is the only nullable property. The nullable casts let a null list be
        // stored as an explicit null under the key. For example, a null list still makes
        // containsKey("pointConversionList") true, and fromBundle needs that because it requires
        // the key but accepts a null value.
        if (Parcelable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java)) {
            result.putParcelable(
                "pointConversionList",
                this.pointConversionList as Parcelable?
            )
        } else if (Serializable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java)) {
            result.putSerializable(
                "pointConversionList",
                this.pointConversionList as Serializable?
            )
        } else {
            throw UnsupportedOperationException(
                PointsConversionItemListParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The key for this field is the full property name, mitaRoStateParcelable. It is not
        // shortened like the other keys, and the readers use the same long name.
        if (Parcelable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java)) {
            result.putParcelable(
                "mitaRoStateParcelable",
                this.mitaRoStateParcelable as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java)) {
            result.putSerializable(
                "mitaRoStateParcelable",
                this.mitaRoStateParcelable as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                MitaRoStateParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Written unconditionally because fromBundle treats this flag as required and has no
        // default for it. Dropping this line would make every round trip fail.
        result.putBoolean("isThereBackorderCartItem", this.isThereBackorderCartItem)
        // BagSellerType comes from the domain package. If it is an enum, the Serializable branch
        // applies, because every Java enum implements Serializable.
        if (Parcelable::class.java.isAssignableFrom(BagSellerType::class.java)) {
            result.putParcelable("bagSellerType", this.bagSellerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BagSellerType::class.java)) {
            result.putSerializable("bagSellerType", this.bagSellerType as Serializable)
        } else {
            throw UnsupportedOperationException(
                BagSellerType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The returned Bundle holds exactly eleven keys, one per constructor property.
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle and uses the same keys, type checks and
     * Parcelable-first order. A value written here can therefore be read back by
     * fromSavedStateHandle.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // A new, empty handle is built on each call and filled only with these arguments.
        val result = SavedStateHandle()
        // The handle is filled with set(key, value). The branch choice between Parcelable and
        // Serializable only decides which static type the value is cast to before it is stored.
        if (Parcelable::class.java.isAssignableFrom(CheckoutParcelable::class.java)) {
            result.set("checkoutInfo", this.checkoutInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutParcelable::class.java)) {
            result.set("checkoutInfo", this.checkoutInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                CheckoutParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // checkoutGroups uses the same checks as in toBundle, so both stores agree on which
        // interface is used for each field.
        if (Parcelable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java)) {
            result.set("checkoutGroups", this.checkoutGroups as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java)) {
            result.set("checkoutGroups", this.checkoutGroups as Serializable)
        } else {
            throw UnsupportedOperationException(
                CheckoutGroupItemListParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The Boolean is stored boxed. fromSavedStateHandle reads it back as a nullable Boolean
        // and rejects a stored null.
        result.set("isPayPal", this.isPayPal)
        result.set("isPayPalAvailable", this.isPayPalAvailable)
        // storesInfo is written under the same key toBundle uses, so either store can be built
        // from the same instance.
        if (Parcelable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java)) {
            result.set("storesInfo", this.storesInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java)) {
            result.set("storesInfo", this.storesInfo as Serializable)
        } else {
            throw UnsupportedOperationException(
                SimpleStoreInfoParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // checkoutNavigation follows the same Parcelable-first order as the other object fields.
        if (Parcelable::class.java.isAssignableFrom(TallaVanNavigation::class.java)) {
            result.set("checkoutNavigation", this.checkoutNavigation as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TallaVanNavigation::class.java)) {
            result.set("checkoutNavigation", this.checkoutNavigation as Serializable)
        } else {
            throw UnsupportedOperationException(
                TallaVanNavigation::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // bagType is stored under its property name, matching the key read in
        // fromSavedStateHandle.
        if (Parcelable::class.java.isAssignableFrom(BagTypeParcelable::class.java)) {
            result.set("bagType", this.bagType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BagTypeParcelable::class.java)) {
            result.set("bagType", this.bagType as Serializable)
        } else {
            throw UnsupportedOperationException(
                BagTypeParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        if (Parcelable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java)) {
            // A null pointConversionList is still set under its key. As a result,
            // savedStateHandle.contains returns true, and the reader accepts the null instead of
            // reporting a missing argument.
            result.set("pointConversionList", this.pointConversionList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java)) {
            result.set("pointConversionList", this.pointConversionList as Serializable?)
        } else {
            throw UnsupportedOperationException(
                PointsConversionItemListParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The long key mitaRoStateParcelable must match the reader's lookup exactly, just as
        // in toBundle.
        if (Parcelable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java)) {
            result.set(
                "mitaRoStateParcelable",
                this.mitaRoStateParcelable as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java)) {
            result.set(
                "mitaRoStateParcelable",
                this.mitaRoStateParcelable as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                MitaRoStateParcelable::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // Always set, because fromSavedStateHandle requires this key and rejects a null value.
        result.set("isThereBackorderCartItem", this.isThereBackorderCartItem)
        // BagSellerType is the last field written. The order of set calls has no effect on lookups
        // by key.
        if (Parcelable::class.java.isAssignableFrom(BagSellerType::class.java)) {
            result.set("bagSellerType", this.bagSellerType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(BagSellerType::class.java)) {
            result.set("bagSellerType", this.bagSellerType as Serializable)
        } else {
            throw UnsupportedOperationException(
                BagSellerType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The handle now holds the same eleven keys as the Bundle from toBundle.
        return result
    }

    companion object {
        /**
         * Validates each key in turn and throws on the first problem, so a Bundle missing several
         * arguments reports only the first one checked, starting with checkoutInfo.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TallaVanActivityArgs {
            // Sets the Bundle's class loader to the one that loaded this class. Parcelable values
            // can then be recreated as the app's own classes when the Bundle is unparceled,
            // instead of failing to find them.
            bundle.classLoader = TallaVanActivityArgs::class.java.classLoader
            // Declared nullable so the raw Bundle value can be held before the null check. After
            // that check, Kotlin smart-casts it to non-null for the constructor call.
            val __checkoutInfo : CheckoutParcelable?
            if (bundle.containsKey("checkoutInfo")) {
                // The same declared-class test as in toBundle is used. Both the Parcelable and the
                // Serializable case read through the untyped get, so one branch covers both.
                if (Parcelable::class.java.isAssignableFrom(CheckoutParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(CheckoutParcelable::class.java)) {
                    // The nullable cast lets a stored null pass so the next check can give a
                    // clearer message. A stored value of an unrelated type fails here with
                    // ClassCastException.
                    __checkoutInfo = bundle.get("checkoutInfo") as CheckoutParcelable?
                } else {
                    throw UnsupportedOperationException(
                        CheckoutParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected for this non-null property. A
                // missing key takes the other branch and gets a different message.
                if (__checkoutInfo == null) {
                    throw IllegalArgumentException("Argument \"checkoutInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                // There is no fallback value for checkoutInfo, so a Bundle without this key cannot
                // produce an instance.
                throw IllegalArgumentException("Required argument \"checkoutInfo\" is missing and does not have an android:defaultValue")
            }
            // checkoutGroups follows the same three steps: check the key, check the type and cast,
            // then reject null.
            val __checkoutGroups : CheckoutGroupItemListParcelable?
            if (bundle.containsKey("checkoutGroups")) {
                if (Parcelable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java)) {
                    __checkoutGroups =
                        bundle.get("checkoutGroups") as CheckoutGroupItemListParcelable?
                } else {
                    throw UnsupportedOperationException(
                        CheckoutGroupItemListParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__checkoutGroups == null) {
                    throw IllegalArgumentException("Argument \"checkoutGroups\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkoutGroups\" is missing and does not have an android:defaultValue")
            }
            // Unlike the object fields, a missing isPayPal key is not an error and gives false,
            // matching the constructor default.
            val __isPayPal : Boolean
            if (bundle.containsKey("isPayPal")) {
                // Bundle.getBoolean gives false when the stored value is not a Boolean, so a
                // wrong-type entry here reads as false rather than throwing.
                __isPayPal = bundle.getBoolean("isPayPal")
            } else {
                __isPayPal = false
            }
            // isPayPalAvailable is handled the same way as isPayPal: read if present, otherwise
            // false.
            val __isPayPalAvailable : Boolean
            if (bundle.containsKey("isPayPalAvailable")) {
                __isPayPalAvailable = bundle.getBoolean("isPayPalAvailable")
            } else {
                __isPayPalAvailable = false
            }
            // storesInfo is required and non-null. It goes through the same key, type and null
            // checks as checkoutInfo.
            val __storesInfo : SimpleStoreInfoParcelable?
            if (bundle.containsKey("storesInfo")) {
                if (Parcelable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java)) {
                    __storesInfo = bundle.get("storesInfo") as SimpleStoreInfoParcelable?
                } else {
                    throw UnsupportedOperationException(
                        SimpleStoreInfoParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__storesInfo == null) {
                    throw IllegalArgumentException("Argument \"storesInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storesInfo\" is missing and does not have an android:defaultValue")
            }
            // checkoutNavigation must be present and non-null. Either problem stops construction
            // with IllegalArgumentException.
            val __checkoutNavigation : TallaVanNavigation?
            if (bundle.containsKey("checkoutNavigation")) {
                if (Parcelable::class.java.isAssignableFrom(TallaVanNavigation::class.java) ||
                    Serializable::class.java.isAssignableFrom(TallaVanNavigation::class.java)) {
                    __checkoutNavigation = bundle.get("checkoutNavigation") as
                        TallaVanNavigation?
                } else {
                    throw UnsupportedOperationException(
                        TallaVanNavigation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__checkoutNavigation == null) {
                    throw IllegalArgumentException("Argument \"checkoutNavigation\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkoutNavigation\" is missing and does not have an android:defaultValue")
            }
            // bagType is read the same way. Its type check and cast must agree with the interface
            // toBundle chose for BagTypeParcelable.
            val __bagType : BagTypeParcelable?
            if (bundle.containsKey("bagType")) {
                if (Parcelable::class.java.isAssignableFrom(BagTypeParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(BagTypeParcelable::class.java)) {
                    __bagType = bundle.get("bagType") as BagTypeParcelable?
                } else {
                    throw UnsupportedOperationException(
                        BagTypeParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__bagType == null) {
                    throw IllegalArgumentException("Argument \"bagType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bagType\" is missing and does not have an android:defaultValue")
            }
            // The key is required, but there is no null check afterwards. A Bundle built by
            // toBundle with a null list yields an instance whose pointConversionList is null.
            val __pointConversionList : PointsConversionItemListParcelable?
            if (bundle.containsKey("pointConversionList")) {
                if (Parcelable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java)) {
                    __pointConversionList =
                        bundle.get("pointConversionList") as PointsConversionItemListParcelable?
                } else {
                    throw UnsupportedOperationException(
                        PointsConversionItemListParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw IllegalArgumentException("Required argument \"pointConversionList\" is missing and does not have an android:defaultValue")
            }
            // mitaRoStateParcelable is read under its full property name and must be
            // non-null.
            val __mitaRoStateParcelable : MitaRoStateParcelable?
            if (bundle.containsKey("mitaRoStateParcelable")) {
                if (Parcelable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java)) {
                    __mitaRoStateParcelable =
                        bundle.get("mitaRoStateParcelable") as MitaRoStateParcelable?
                } else {
                    throw UnsupportedOperationException(
                        MitaRoStateParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__mitaRoStateParcelable == null) {
                    throw IllegalArgumentException("Argument \"mitaRoStateParcelable\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mitaRoStateParcelable\" is missing and does not have an android:defaultValue")
            }
            // This flag is required, unlike isPayPal and isPayPalAvailable. A Bundle without it
            // throws instead of defaulting to false.
            val __isThereBackorderCartItem : Boolean
            if (bundle.containsKey("isThereBackorderCartItem")) {
                __isThereBackorderCartItem = bundle.getBoolean("isThereBackorderCartItem")
            } else {
                throw IllegalArgumentException("Required argument \"isThereBackorderCartItem\" is missing and does not have an android:defaultValue")
            }
            // bagSellerType is the last value checked. Reaching it means the earlier keys were all
            // present and valid.
            val __bagSellerType : BagSellerType?
            if (bundle.containsKey("bagSellerType")) {
                if (Parcelable::class.java.isAssignableFrom(BagSellerType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BagSellerType::class.java)) {
                    __bagSellerType = bundle.get("bagSellerType") as BagSellerType?
                } else {
                    throw UnsupportedOperationException(
                        BagSellerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__bagSellerType == null) {
                    throw IllegalArgumentException("Argument \"bagSellerType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bagSellerType\" is missing and does not have an android:defaultValue")
            }
            // The arguments are passed in the constructor's declared order, not the order they
            // were read. Reordering the constructor's parameters without updating this call would
            // misassign or fail to compile.
            return TallaVanActivityArgs(
                __checkoutInfo,
                __checkoutGroups,
                __storesInfo,
                __checkoutNavigation,
                __bagType,
                __pointConversionList,
                __mitaRoStateParcelable,
                __isThereBackorderCartItem,
                __bagSellerType,
                __isPayPal,
                __isPayPalAvailable
            )
        }

        /**
         * Applies the same rules as fromBundle to a SavedStateHandle, including which keys are
         * required, which may be null and which default to false. It throws on the first invalid
         * key in the same checking order.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            TallaVanActivityArgs {
            // There is no class-loader step here. Values are taken from the handle with get and a
            // type argument.
            val __checkoutInfo : CheckoutParcelable?
            if (savedStateHandle.contains("checkoutInfo")) {
                if (Parcelable::class.java.isAssignableFrom(CheckoutParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(CheckoutParcelable::class.java)) {
                    // The type argument only tells Kotlin what to expect. The null check that
                    // follows is what enforces the non-null property.
                    __checkoutInfo = savedStateHandle.get<CheckoutParcelable?>("checkoutInfo")
                } else {
                    throw UnsupportedOperationException(
                        CheckoutParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A stored null is rejected, just as in fromBundle. Only the message wording
                // differs slightly: it has no trailing period.
                if (__checkoutInfo == null) {
                    throw IllegalArgumentException("Argument \"checkoutInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkoutInfo\" is missing and does not have an android:defaultValue")
            }
            // checkoutGroups must be present and non-null. The same checks apply as in the Bundle
            // path.
            val __checkoutGroups : CheckoutGroupItemListParcelable?
            if (savedStateHandle.contains("checkoutGroups")) {
                if (Parcelable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(CheckoutGroupItemListParcelable::class.java)) {
                    __checkoutGroups =
                        savedStateHandle.get<CheckoutGroupItemListParcelable?>("checkoutGroups")
                } else {
                    throw UnsupportedOperationException(
                        CheckoutGroupItemListParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__checkoutGroups == null) {
                    throw IllegalArgumentException("Argument \"checkoutGroups\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkoutGroups\" is missing and does not have an android:defaultValue")
            }
            // Declared as a nullable Boolean because the handle can store null under the key,
            // which Bundle.getBoolean would never return.
            val __isPayPal : Boolean?
            if (savedStateHandle.contains("isPayPal")) {
                // Indexed access reads the raw stored value. A null stored under the key is caught
                // on the next line instead of being turned into false.
                __isPayPal = savedStateHandle["isPayPal"]
                if (__isPayPal == null) {
                    throw IllegalArgumentException("Argument \"isPayPal\" of type boolean does not support null values")
                }
            } else {
                // A missing key defaults to false, matching the constructor default and
                // fromBundle.
                __isPayPal = false
            }
            // isPayPalAvailable follows the same rule as isPayPal: missing means false, and a
            // stored null throws.
            val __isPayPalAvailable : Boolean?
            if (savedStateHandle.contains("isPayPalAvailable")) {
                __isPayPalAvailable = savedStateHandle["isPayPalAvailable"]
                if (__isPayPalAvailable == null) {
                    throw IllegalArgumentException("Argument \"isPayPalAvailable\" of type boolean does not support null values")
                }
            } else {
                __isPayPalAvailable = false
            }
            // storesInfo is required and non-null. It is read with the same key used by
            // toSavedStateHandle.
            val __storesInfo : SimpleStoreInfoParcelable?
            if (savedStateHandle.contains("storesInfo")) {
                if (Parcelable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(SimpleStoreInfoParcelable::class.java)) {
                    __storesInfo = savedStateHandle.get<SimpleStoreInfoParcelable?>("storesInfo")
                } else {
                    throw UnsupportedOperationException(
                        SimpleStoreInfoParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__storesInfo == null) {
                    throw IllegalArgumentException("Argument \"storesInfo\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"storesInfo\" is missing and does not have an android:defaultValue")
            }
            // checkoutNavigation is required and non-null. The type check must agree with the
            // writer's choice of interface.
            val __checkoutNavigation : TallaVanNavigation?
            if (savedStateHandle.contains("checkoutNavigation")) {
                if (Parcelable::class.java.isAssignableFrom(TallaVanNavigation::class.java) ||
                    Serializable::class.java.isAssignableFrom(TallaVanNavigation::class.java)) {
                    __checkoutNavigation =
                        savedStateHandle.get<TallaVanNavigation?>("checkoutNavigation")
                } else {
                    throw UnsupportedOperationException(
                        TallaVanNavigation::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__checkoutNavigation == null) {
                    throw IllegalArgumentException("Argument \"checkoutNavigation\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"checkoutNavigation\" is missing and does not have an android:defaultValue")
            }
            // bagType is read with the same key, type and null steps as the other object fields.
            val __bagType : BagTypeParcelable?
            if (savedStateHandle.contains("bagType")) {
                if (Parcelable::class.java.isAssignableFrom(BagTypeParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(BagTypeParcelable::class.java)) {
                    __bagType = savedStateHandle.get<BagTypeParcelable?>("bagType")
                } else {
                    throw UnsupportedOperationException(
                        BagTypeParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__bagType == null) {
                    throw IllegalArgumentException("Argument \"bagType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bagType\" is missing and does not have an android:defaultValue")
            }
            // The key must be present, but a null value is accepted. This matches
            // toSavedStateHandle, which sets the key even for a null list.
            val __pointConversionList : PointsConversionItemListParcelable?
            if (savedStateHandle.contains("pointConversionList")) {
                if (Parcelable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(PointsConversionItemListParcelable::class.java)) {
                    __pointConversionList =
                        savedStateHandle.get<PointsConversionItemListParcelable?>("pointConversionList")
                } else {
                    throw UnsupportedOperationException(
                        PointsConversionItemListParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                throw
                    IllegalArgumentException("Required argument \"pointConversionList\" is missing and does not have an android:defaultValue")
            }
            // The full key mitaRoStateParcelable is required and must not hold null.
            val __mitaRoStateParcelable : MitaRoStateParcelable?
            if (savedStateHandle.contains("mitaRoStateParcelable")) {
                if (Parcelable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java) ||
                    Serializable::class.java.isAssignableFrom(MitaRoStateParcelable::class.java)) {
                    __mitaRoStateParcelable =
                        savedStateHandle.get<MitaRoStateParcelable?>("mitaRoStateParcelable")
                } else {
                    throw UnsupportedOperationException(
                        MitaRoStateParcelable::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__mitaRoStateParcelable == null) {
                    throw
                        IllegalArgumentException("Argument \"mitaRoStateParcelable\" is marked as non-null but was passed a null value")
                }
            } else {
                throw
                    IllegalArgumentException("Required argument \"mitaRoStateParcelable\" is missing and does not have an android:defaultValue")
            }
            // Unlike the PayPal flags, this Boolean has no default. Both a missing key and a
            // stored null are errors.
            val __isThereBackorderCartItem : Boolean?
            if (savedStateHandle.contains("isThereBackorderCartItem")) {
                __isThereBackorderCartItem = savedStateHandle["isThereBackorderCartItem"]
                if (__isThereBackorderCartItem == null) {
                    throw
                        IllegalArgumentException("Argument \"isThereBackorderCartItem\" of type boolean does not support null values")
                }
            } else {
                throw
                    IllegalArgumentException("Required argument \"isThereBackorderCartItem\" is missing and does not have an android:defaultValue")
            }
            // bagSellerType is the last required value. It must be present and non-null for
            // construction to go ahead.
            val __bagSellerType : BagSellerType?
            if (savedStateHandle.contains("bagSellerType")) {
                if (Parcelable::class.java.isAssignableFrom(BagSellerType::class.java) ||
                    Serializable::class.java.isAssignableFrom(BagSellerType::class.java)) {
                    __bagSellerType = savedStateHandle.get<BagSellerType?>("bagSellerType")
                } else {
                    throw UnsupportedOperationException(
                        BagSellerType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__bagSellerType == null) {
                    throw IllegalArgumentException("Argument \"bagSellerType\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bagSellerType\" is missing and does not have an android:defaultValue")
            }
            // As in fromBundle, the two PayPal flags are passed last to match the constructor's
            // parameter order.
            return TallaVanActivityArgs(
                __checkoutInfo,
                __checkoutGroups,
                __storesInfo,
                __checkoutNavigation,
                __bagType,
                __pointConversionList,
                __mitaRoStateParcelable,
                __isThereBackorderCartItem,
                __bagSellerType,
                __isPayPal,
                __isPayPalAvailable
            )
        }
    }
}
