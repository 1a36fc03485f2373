/*
 * Listener that receives TransactionData through onResult and a completion signal through
 * onComplete.
 */
package com.solretix.challenge;

public interface CallbackListener {
    void onComplete();

    void onResult(TransactionData transactionData);
}
