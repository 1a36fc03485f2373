/*
 * Stand-in for the Google Pay TapAndPay SDK (private to card issuers), which the registry doesn't serve: the wallet calls the app
 * makes. The device holds one Google Pay wallet, for the process: a card pushed to it is kept as a token
 * (its last digits, network and token service provider) and found again by isTokenized. The wallet's own
 * screens, which createWallet and pushTokenize would open, are not there.
 */
package com.google.android.gms.tapandpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tapandpay.issuer.IsTokenizedRequest;
import com.google.android.gms.tapandpay.issuer.PushTokenizeRequest;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public class TapAndPayClient {

    private static final String TAG = "TapAndPay";
    private static final String WALLET_ID = "wallet-" + UUID.randomUUID();
    private static final Set<String> TOKENS = new CopyOnWriteArraySet<>();
    private static final List<TapAndPay.DataChangedListener> LISTENERS = new CopyOnWriteArrayList<>();

    TapAndPayClient(Activity activity) {
    }

    public Task<String> getActiveWalletId() {
        return Tasks.forResult(WALLET_ID);
    }

    public Task<Boolean> isTokenized(IsTokenizedRequest request) {
        return Tasks.forResult(TOKENS.contains(token(request.getIdentifier(), request.getNetwork(), request.getTokenServiceProvider())));
    }

    public void createWallet(Activity activity, int requestCode) {
        Log.i(TAG, "The wallet " + WALLET_ID + " is already set up: createWallet " + requestCode);
    }

    public void pushTokenize(Activity activity, PushTokenizeRequest request, int requestCode) {
        if (request.getOpaquePaymentCard() == null || request.getOpaquePaymentCard().length == 0) {
            Log.w(TAG, "pushTokenize " + requestCode + " without a payment card");
            return;
        }
        TOKENS.add(token(request.getLastDigits(), request.getNetwork(), request.getTokenServiceProvider()));
        // The wallet tells its listeners of the change afterwards, on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TapAndPay.DataChangedListener listener : LISTENERS) {
                listener.onDataChanged();
            }
        });
    }

    public void registerDataChangedListener(TapAndPay.DataChangedListener listener) {
        LISTENERS.add(listener);
    }

    public void removeDataChangedListener(TapAndPay.DataChangedListener listener) {
        LISTENERS.remove(listener);
    }

    private static String token(String lastDigits, int network, int tokenServiceProvider) {
        return lastDigits + "/" + network + "/" + tokenServiceProvider;
    }
}
