/*
 * Stand-in for the Google Pay TapAndPay SDK (private to card issuers), which the registry doesn't serve: the wallet calls the app
 * makes. There is no Google Pay wallet on the device, so wallet look-ups fail with an ApiException,
 * and the wallet screens that createWallet and pushTokenize would open are not there.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TapAndPayClient {

    private static final String TAG = "TapAndPay";
    private static final String NO_WALLET = "No Google Pay wallet on this device (TapAndPay stand-in)";

    private final List<TapAndPay.DataChangedListener> listeners = new CopyOnWriteArrayList<>();

    TapAndPayClient(Activity activity) {
    }

    public Task<String> getActiveWalletId() {
        return Tasks.forException(noWallet());
    }

    public Task<Boolean> isTokenized(IsTokenizedRequest request) {
        return Tasks.forException(noWallet());
    }

    public void createWallet(Activity activity, int requestCode) {
        Log.w(TAG, NO_WALLET + ": createWallet " + requestCode);
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        Log.w(TAG, NO_WALLET + ": pushTokenize " + requestCode);
    }

    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
        listeners.add(listener);
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
        listeners.remove(listener);
    }

    private static ApiException noWallet() {
        return new ApiException(new Status(CommonStatusCodes.API_NOT_CONNECTED, NO_WALLET));
    }
}
