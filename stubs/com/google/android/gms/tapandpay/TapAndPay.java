/*
 * Stand-in for the Google Pay TapAndPay SDK (private to card issuers), which the registry doesn't serve: gives the client and declares the wallet-change listener.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;

public final class TapAndPay {

    private TapAndPay() {
    }

    public static TapAndPayClient getClient(Activity activity) {
        return new TapAndPayClient(activity);
    }

    public interface DataChangedListener {
        void onDataChanged();
    }
}
