/*
 * Holds Bluetooth and network details for one connection and writes them into a JSONObject; when
 * run as a Runnable, it clears and drops both. toJson puts each non-null part under
 * "BluetoothData" or "NetworkData". run calls clear on each part and then sets its field to null,
 * so toJson after run returns an empty object. The private static accessors give run access to the
 * fields. The accessors and public methods all rewrite the shared static rotationStateC and
 * rotationStateD counters, each kept within 0 to 127.
 */
package com.solretix.challenge;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectionData implements Runnable {
    private static int rotationStateC = 0;
    private static int rotationStateD = 1;
    /**
     * Null until setBluetoothData supplies it; toJson leaves it out while it is null.
     */
    private BluetoothInfo bluetoothData;
    /**
     * Created with the object, unlike bluetoothData, so toJson handles a network part from the
     * start.
     */
    private NetworkInfo networkData = new NetworkInfo();

    /**
     * Package-private, so only code in this package creates instances.
     */
    ConnectionData() {
    }

    /**
     * Static field readers and writers used by run; each takes the instance as a parameter instead
     * of using this.
     */
    private static BluetoothInfo getBluetoothOf(ConnectionData connectionData) {
        int d = rotationStateD;
        int sum = d + 9;
        rotationStateC = sum % 128;
        BluetoothInfo bluetooth = connectionData.bluetoothData;
        if (sum % 2 != 0) {
            throw null;
        }
        int next = d + 37;
        rotationStateC = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bluetooth;
    }

    private static BluetoothInfo assignBluetoothOf(ConnectionData connectionData, BluetoothInfo bluetooth) {
        int d = rotationStateD;
        rotationStateC = (d + 105) % 128;
        connectionData.bluetoothData = bluetooth;
        int sum = d + 23;
        rotationStateC = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return bluetooth;
    }

    private static NetworkInfo getNetworkOf(ConnectionData connectionData) {
        int d = rotationStateD;
        rotationStateC = (d + 81) % 128;
        NetworkInfo network = connectionData.networkData;
        rotationStateC = (d + 57) % 128;
        return network;
    }

    private static NetworkInfo assignNetworkOf(ConnectionData connectionData, NetworkInfo network) {
        int sum = (rotationStateC + 67) % 128;
        rotationStateD = sum;
        connectionData.networkData = network;
        int next = sum + 69;
        rotationStateC = next % 128;
        if (next % 2 != 0) {
            int i = 18 / 0;
        }
        return network;
    }

    /**
     * Stores the reference as given; passing null makes toJson omit the Bluetooth entry.
     */
    final void setBluetoothData(BluetoothInfo bluetooth) {
        int sum = (rotationStateC + 53) % 128;
        rotationStateD = sum;
        this.bluetoothData = bluetooth;
        int next = sum + 49;
        rotationStateC = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the stored object itself, which is null once run has finished.
     */
    public final NetworkInfo getNetwork() {
        int d = rotationStateD;
        NetworkInfo network = this.networkData;
        int sum = d + 103;
        rotationStateC = sum % 128;
        if (sum % 2 != 0) {
            throw null;
        }
        return network;
    }

    public final JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            BluetoothInfo bluetooth = this.bluetoothData;
            if (bluetooth != null) {
                int sum = rotationStateD + 57;
                rotationStateC = sum % 128;
                // putOpt skips a null value, so a part whose own toJson returns null adds no key.
                jsonObject.putOpt("BluetoothData", bluetooth.toJson());
                if (sum % 2 != 0) {
                    throw null;
                }
                rotationStateC = (rotationStateD + 27) % 128;
            }
            NetworkInfo network = this.networkData;
            if (network != null) {
                int sum = rotationStateC + 75;
                rotationStateD = sum % 128;
                jsonObject.putOpt("NetworkData", network.toJson());
                if (sum % 2 == 0) {
                    throw null;
                }
            }
            rotationStateD = (rotationStateC + 113) % 128;
        } catch (JSONException e) {
            // On a JSONException the error is logged with code 13101 and the partly filled object
            // is still returned.
            ErrorFactory.getInstance().logError("13101", e.getLocalizedMessage(), null);
        }
        int sum = rotationStateD + 53;
        rotationStateC = sum % 128;
        if (sum % 2 != 0) {
            int i = 16 / 0;
        }
        return jsonObject;
    }

    /**
     * Wipes and releases both parts; the null checks make a second run leave both fields as they
     * are, apart from the counters.
     */
    @Override
    public final void run() {
        int sum = rotationStateC + 105;
        rotationStateD = sum % 128;
        BluetoothInfo bluetooth = getBluetoothOf(this);
        if (sum % 2 == 0) {
            int i = 53 / 0;
        }
        if (bluetooth != null) {
            // clear has to come before assignBluetoothOf nulls the field, because afterwards this
            // object holds no reference to call it on.
            getBluetoothOf(this).clear();
            assignBluetoothOf(this, null);
            rotationStateC = (rotationStateD + 111) % 128;
        }
        if (getNetworkOf(this) != null) {
            int next = rotationStateC + 43;
            rotationStateD = next % 128;
            getNetworkOf(this).clear();
            assignNetworkOf(this, null);
            if (next % 2 == 0) {
                int i = 7 / 0;
            }
        }
        rotationStateC = (rotationStateD + 17) % 128;
    }
}
