/*
 * Stand-in for the Google Pay TapAndPay SDK (private to card issuers), which the registry doesn't serve: the card holder's address.
 */
package com.google.android.gms.tapandpay.issuer;

public class UserAddress {

    private final String address1;
    private final String address2;
    private final String locality;
    private final String administrativeArea;
    private final String countryCode;
    private final String postalCode;

    private UserAddress(Builder builder) {
        this.address1 = builder.address1;
        this.address2 = builder.address2;
        this.locality = builder.locality;
        this.administrativeArea = builder.administrativeArea;
        this.countryCode = builder.countryCode;
        this.postalCode = builder.postalCode;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getLocality() {
        return locality;
    }

    public String getAdministrativeArea() {
        return administrativeArea;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public static class Builder {

        private String address1;
        private String address2;
        private String locality;
        private String administrativeArea;
        private String countryCode;
        private String postalCode;

        public Builder setAddress1(String address1) {
            this.address1 = address1;
            return this;
        }

        public Builder setAddress2(String address2) {
            this.address2 = address2;
            return this;
        }

        public Builder setLocality(String locality) {
            this.locality = locality;
            return this;
        }

        public Builder setAdministrativeArea(String administrativeArea) {
            this.administrativeArea = administrativeArea;
            return this;
        }

        public Builder setCountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public Builder setPostalCode(String postalCode) {
            this.postalCode = postalCode;
            return this;
        }

        public UserAddress build() {
            return new UserAddress(this);
        }
    }
}
