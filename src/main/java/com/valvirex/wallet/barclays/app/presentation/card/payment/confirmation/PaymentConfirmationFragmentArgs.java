/*
 * Carries the five arguments of the payment confirmation screen in one map keyed by name: whether
 * a payment was made, a reference number, the amount paid, a bank account name and a date.
 * Instances come only from fromBundle, fromSavedStateHandle or Builder.build, and each of those
 * paths requires all five keys, so the getters can unbox without null checks in normal use.
 * toBundle and toSavedStateHandle write the map back out under the same keys, giving a round trip
 * with the two readers. Builder copies the map in both directions, so later setter calls on a
 * builder never change an instance it already built.
 */
package com.valvirex.wallet.barclays.app.presentation.card.payment.confirmation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PaymentConfirmationFragmentArgs implements NavArgs {
    /**
     * Holds boxed values keyed by argument name: a Boolean for isPaymentMade, a Float for
     * valuePaid and a String for each of the rest.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Used by the two static readers, which fill the map themselves.
     */
    private PaymentConfirmationFragmentArgs() {
    }

    /**
     * Copies the builder's entries into this instance's own map instead of sharing the builder's
     * map.
     */
    private PaymentConfirmationFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    public static PaymentConfirmationFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PaymentConfirmationFragmentArgs __result = new PaymentConfirmationFragmentArgs();
           // The class loader is set before the first read, because reading a key unparcels the
           // bundle's contents.
           bundle.setClassLoader(PaymentConfirmationFragmentArgs.class.getClassLoader());
           // Keys are checked in a fixed order and the first missing one throws, so the error
           // names only that key even when several keys are absent.
           if (bundle.containsKey("isPaymentMade")) {
            // containsKey is tested first because getBoolean returns false for a missing key,
            // which would otherwise look the same as a real false.
            boolean isPaymentMade = bundle.getBoolean("isPaymentMade");
            __result.arguments.put("isPaymentMade", isPaymentMade);
           } else {
            throw new IllegalArgumentException("Required argument \"isPaymentMade\" is missing and does not have an android:defaultValue");
           }

           if (bundle.containsKey("referenceNumber")) {
            String referenceNumber;
            referenceNumber = bundle.getString("referenceNumber");
            // A key that is present but holds null is rejected just like a missing key, keeping
            // the @NonNull promise of getReferenceNumber.
            if (referenceNumber == null) {
                throw new IllegalArgumentException("Argument \"referenceNumber\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("referenceNumber", referenceNumber);
           } else {
            throw new IllegalArgumentException("Required argument \"referenceNumber\" is missing and does not have an android:defaultValue");
           }

           if (bundle.containsKey("valuePaid")) {
            // getFloat would yield 0.0 for a missing key, which is why the presence check comes
            // first.
            float valuePaid = bundle.getFloat("valuePaid");
            __result.arguments.put("valuePaid", valuePaid);
           } else {
            throw new IllegalArgumentException("Required argument \"valuePaid\" is missing and does not have an android:defaultValue");
           }

           if (bundle.containsKey("bankAccountName")) {
            String bankAccountName;
            bankAccountName = bundle.getString("bankAccountName");
            if (bankAccountName == null) {
                throw new IllegalArgumentException("Argument \"bankAccountName\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("bankAccountName", bankAccountName);
           } else {
            throw new IllegalArgumentException("Required argument \"bankAccountName\" is missing and does not have an android:defaultValue");
           }

           if (bundle.containsKey("date")) {
            String date;
            date = bundle.getString("date");
            if (date == null) {
                throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("date", date);
           } else {
            throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
           }

           return __result;
       }

       @NonNull
    @RequiresApi(
            api = 19
    )
    public static PaymentConfirmationFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        PaymentConfirmationFragmentArgs __result = new PaymentConfirmationFragmentArgs();
        if (savedStateHandle.contains("isPaymentMade")) {
            // The cast and unboxing expect a Boolean. A null value stored under this key throws
            // NullPointerException, and a value of another type throws ClassCastException, instead
            // of the IllegalArgumentException used for missing keys.
            boolean isPaymentMade = ((Boolean)savedStateHandle.get("isPaymentMade")).booleanValue();
            __result.arguments.put("isPaymentMade", isPaymentMade);
        } else {
            throw new IllegalArgumentException("Required argument \"isPaymentMade\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("referenceNumber")) {
            String referenceNumber;
            referenceNumber = (String)savedStateHandle.get("referenceNumber");
            if (referenceNumber == null) {
                throw new IllegalArgumentException("Argument \"referenceNumber\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("referenceNumber", referenceNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"referenceNumber\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("valuePaid")) {
            // Same unboxing rule as isPaymentMade: the stored value must be a non-null Float.
            float valuePaid = ((Float)savedStateHandle.get("valuePaid")).floatValue();
            __result.arguments.put("valuePaid", valuePaid);
        } else {
            throw new IllegalArgumentException("Required argument \"valuePaid\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("bankAccountName")) {
            String bankAccountName;
            bankAccountName = (String)savedStateHandle.get("bankAccountName");
            if (bankAccountName == null) {
                throw new IllegalArgumentException("Argument \"bankAccountName\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("bankAccountName", bankAccountName);
        } else {
            throw new IllegalArgumentException("Required argument \"bankAccountName\" is missing and does not have an android:defaultValue");
        }

        if (savedStateHandle.contains("date")) {
            String date;
            date = (String)savedStateHandle.get("date");
            if (date == null) {
                throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
            }

            __result.arguments.put("date", date);
        } else {
            throw new IllegalArgumentException("Required argument \"date\" is missing and does not have an android:defaultValue");
        }

        return __result;
    }

    public boolean getIsPaymentMade() {
        // Unboxes the stored Boolean; instances made by the readers or by Builder always hold this
        // key, so the cast never meets a missing entry.
        return (boolean)this.arguments.get("isPaymentMade");
    }

    @NonNull
    public String getReferenceNumber() {
        return (String)this.arguments.get("referenceNumber");
    }

    public float getValuePaid() {
        return (float)this.arguments.get("valuePaid");
    }

    @NonNull
    public String getBankAccountName() {
        return (String)this.arguments.get("bankAccountName");
    }

    @NonNull
    public String getDate() {
        return (String)this.arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Each key is written only if present; every instance built here holds all five, so the
        // bundle always carries every key that fromBundle requires.
        if (this.arguments.containsKey("isPaymentMade")) {
            boolean isPaymentMade = (boolean)this.arguments.get("isPaymentMade");
            __result.putBoolean("isPaymentMade", isPaymentMade);
        }

        if (this.arguments.containsKey("referenceNumber")) {
            String referenceNumber = (String)this.arguments.get("referenceNumber");
            __result.putString("referenceNumber", referenceNumber);
        }

        if (this.arguments.containsKey("valuePaid")) {
            float valuePaid = (float)this.arguments.get("valuePaid");
            __result.putFloat("valuePaid", valuePaid);
        }

        if (this.arguments.containsKey("bankAccountName")) {
            String bankAccountName = (String)this.arguments.get("bankAccountName");
            __result.putString("bankAccountName", bankAccountName);
        }

        if (this.arguments.containsKey("date")) {
            String date = (String)this.arguments.get("date");
            __result.putString("date", date);
        }

        return __result;
    }

    @RequiresApi(
            api = 19
    )
    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        // Mirrors toBundle, storing boxed values in the handle so fromSavedStateHandle can read
        // them back under the same keys and with the same types.
        if (this.arguments.containsKey("isPaymentMade")) {
            boolean isPaymentMade = (boolean)this.arguments.get("isPaymentMade");
            __result.set("isPaymentMade", isPaymentMade);
        }

        if (this.arguments.containsKey("referenceNumber")) {
            String referenceNumber = (String)this.arguments.get("referenceNumber");
            __result.set("referenceNumber", referenceNumber);
        }

        if (this.arguments.containsKey("valuePaid")) {
            float valuePaid = (float)this.arguments.get("valuePaid");
            __result.set("valuePaid", valuePaid);
        }

        if (this.arguments.containsKey("bankAccountName")) {
            String bankAccountName = (String)this.arguments.get("bankAccountName");
            __result.set("bankAccountName", bankAccountName);
        }

        if (this.arguments.containsKey("date")) {
            String date = (String)this.arguments.get("date");
            __result.set("date", date);
        }

        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            PaymentConfirmationFragmentArgs that = (PaymentConfirmationFragmentArgs)object;
            // For each argument, presence is compared before value, so an instance lacking a key
            // never equals one that holds it.
            if (this.arguments.containsKey("isPaymentMade") != that.arguments.containsKey("isPaymentMade")) {
                return false;
            } else if (this.getIsPaymentMade() != that.getIsPaymentMade()) {
                return false;
            } else if (this.arguments.containsKey("referenceNumber") != that.arguments.containsKey("referenceNumber")) {
                return false;
            } else {
                if (this.getReferenceNumber() != null) {
                    if (!this.getReferenceNumber().equals(that.getReferenceNumber())) {
                        return false;
                    }
                } else if (that.getReferenceNumber() != null) {
                    return false;
                }

                if (this.arguments.containsKey("valuePaid") != that.arguments.containsKey("valuePaid")) {
                    return false;
                } else if (Float.compare(that.getValuePaid(), this.getValuePaid()) != 0) {
                    return false;
                } else if (this.arguments.containsKey("bankAccountName") != that.arguments.containsKey("bankAccountName")) {
                    return false;
                } else {
                    if (this.getBankAccountName() != null) {
                        if (!this.getBankAccountName().equals(that.getBankAccountName())) {
                            return false;
                        }
                    } else if (that.getBankAccountName() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("date") != that.arguments.containsKey("date")) {
                        return false;
                    } else {
                        if (this.getDate() != null) {
                            if (!this.getDate().equals(that.getDate())) {
                                return false;
                            }
                        } else if (that.getDate() != null) {
                            return false;
                        }

                        // Reached only when all five arguments match in both presence and value.
                        return true;
                    }
                }
            }
        } else {
            return false;
        }
    }

    public int hashCode() {
        int result = 1;
        // Example: isPaymentMade true gives 31*1+1 = 32 before the reference number's hash is
        // added. Each later field multiplies the running total by 31 and adds its own hash.
        result = 31 * result + (this.getIsPaymentMade() ? 1 : 0);
        result = 31 * result + (this.getReferenceNumber() != null ? this.getReferenceNumber().hashCode() : 0);
        // floatToIntBits maps 0.0f to 0 and -0.0f to Integer.MIN_VALUE, which matches the way
        // Float.compare separates them in equals.
        result = 31 * result + Float.floatToIntBits(this.getValuePaid());
        result = 31 * result + (this.getBankAccountName() != null ? this.getBankAccountName().hashCode() : 0);
        result = 31 * result + (this.getDate() != null ? this.getDate().hashCode() : 0);
        return result;
    }

    public String toString() {
        return "PaymentConfirmationFragmentArgs{isPaymentMade=" + this.getIsPaymentMade() + ", referenceNumber=" + this.getReferenceNumber() + ", valuePaid=" + this.getValuePaid() + ", bankAccountName=" + this.getBankAccountName() + ", date=" + this.getDate() + "}";
    }

    /**
     * The args class has no setters, so creating or changing arguments goes through this builder
     * and then build.
     */
    public static final class Builder {
        private final HashMap arguments;

        /**
         * Starts from a copy of an existing instance's map, so setters here never alter original.
         */
        public Builder(@NonNull PaymentConfirmationFragmentArgs original) {
            this.arguments = new HashMap();
            this.arguments.putAll(original.arguments);
        }

        /**
         * Requires every argument up front, so build always produces an instance with all five
         * keys. The null checks run in parameter order, and the boolean and float are already
         * stored when a null string throws.
         */
        public Builder(boolean isPaymentMade,
                @NonNull String referenceNumber, float valuePaid, @NonNull String bankAccountName,
                @NonNull String date) {
            this.arguments = new HashMap();
            this.arguments.put("isPaymentMade", isPaymentMade);
            if (referenceNumber == null) {
                throw new IllegalArgumentException("Argument \"referenceNumber\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("referenceNumber", referenceNumber);
                this.arguments.put("valuePaid", valuePaid);
                if (bankAccountName == null) {
                    throw new IllegalArgumentException("Argument \"bankAccountName\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("bankAccountName", bankAccountName);
                    if (date == null) {
                        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
                    } else {
                        this.arguments.put("date", date);
                    }
                }
            }
        }

        @NonNull
        public PaymentConfirmationFragmentArgs build() {
            // The constructor copies the map, so setting values and calling build again yields a
            // separate instance and leaves this one unchanged.
            PaymentConfirmationFragmentArgs result = new PaymentConfirmationFragmentArgs(this.arguments);
            return result;
        }

        @NonNull
        public PaymentConfirmationFragmentArgs.Builder setIsPaymentMade(boolean isPaymentMade) {
            this.arguments.put("isPaymentMade", isPaymentMade);
            return this;
        }

        @NonNull
        public PaymentConfirmationFragmentArgs.Builder setReferenceNumber(
                @NonNull String referenceNumber) {
            // Setters enforce the same non-null rule as the constructor, so a builder never holds
            // a null string.
            if (referenceNumber == null) {
                throw new IllegalArgumentException("Argument \"referenceNumber\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("referenceNumber", referenceNumber);
                return this;
            }
        }

        @NonNull
        public PaymentConfirmationFragmentArgs.Builder setValuePaid(float valuePaid) {
            this.arguments.put("valuePaid", valuePaid);
            return this;
        }

        @NonNull
        public PaymentConfirmationFragmentArgs.Builder setBankAccountName(
                @NonNull String bankAccountName) {
            if (bankAccountName == null) {
                throw new IllegalArgumentException("Argument \"bankAccountName\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("bankAccountName", bankAccountName);
                return this;
            }
        }

        @NonNull
        public PaymentConfirmationFragmentArgs.Builder setDate(@NonNull String date) {
            if (date == null) {
                throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("date", date);
                return this;
            }
        }

        /**
         * Reads the builder's current value. Both constructors fill every key when the source
         * instance is complete, so these getters find the key present.
         */
        public boolean getIsPaymentMade() {
            return (boolean)this.arguments.get("isPaymentMade");
        }

        @NonNull
        public String getReferenceNumber() {
            return (String)this.arguments.get("referenceNumber");
        }

        public float getValuePaid() {
            return (float)this.arguments.get("valuePaid");
        }

        @NonNull
        public String getBankAccountName() {
            return (String)this.arguments.get("bankAccountName");
        }

        @NonNull
        public String getDate() {
            return (String)this.arguments.get("date");
        }
    }
}
