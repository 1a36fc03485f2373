/*
 * Reads five Android permissions once, when an instance is built, and caches each result in a
 * boolean flag that the public getters return. The constructor runs initPermissions, which asks
 * ContextCompat about phone state, a Bluetooth permission chosen by SDK level, coarse location,
 * fine location and Wi-Fi state, in that order, and passes each result to a private setter.
 * Alongside the checks, most steps rewrite the two static ints scratchState and stateIndex with
 * add-and-mask arithmetic. These statics are shared by all instances and the getters update them
 * too, so the order of calls changes their values.
 */
package com.solretix.challenge;

import android.content.Context;
import android.os.Build;
import androidx.core.content.ContextCompat;

public final class PermissionChecker {
    /**
     * Static, so every instance and every getter call reads and writes the same value. Every
     * assignment to either static ends in % 128 and adds only non-negative terms, so starting from
     * 1 and 0 both stay in 0..127.
     */
    private static int scratchState = 1;
    private static int stateIndex;
    /**
     * The flags default to false and are written only by the private setters during construction;
     * the getters just return them.
     */
    private boolean bluetoothGranted = false;
    private boolean coarseLocationGranted = false;
    private boolean fineLocationGranted = false;
    private boolean phoneStateGranted = false;
    private boolean wifiStateGranted = false;
    
    /**
     * All checks run here, so the flags show the grants as they were at construction; a permission
     * granted later is seen only by a new instance.
     */
    public PermissionChecker(Context context) {
        initPermissions(context);
    }

    /**
     * The expression works out to scratch + 0x7d, so scratchState becomes (stateIndex + 125) %
     * 128.
     */
    private void setCoarseLocationGranted(boolean granted) {
        int scratch = stateIndex;
        this.coarseLocationGranted = granted;
        int rotated = ((scratch ^ 0x7d | scratch & 0x7d) << 1) - (~scratch & 0x7d | scratch & ~0x7d);
        scratchState = rotated % 128;
        if (rotated % 2 == 0) {
            int unused = 48 / 0;
        }
    }
    
    /**
     * Each line is an addition written as xor plus shifted and: scratchState becomes (stateIndex +
     * 0x37) % 128, then stateIndex becomes (scratchState + 0x41) % 128.
     */
    private void setWifiStateGranted(boolean granted) {
        int scratch = stateIndex;
        int masked = scratch & 0x37;
        int combined = -(-(scratch ^ 0x37 | masked));
        int updated = ((masked ^ combined) + ((combined & masked) << 1)) % 128;
        scratchState = updated;
        this.wifiStateGranted = granted;
        int toggled = updated & ~0x41 | ~updated & 0x41;
        int shifted = -(-((updated & 0x41) << 1));
        stateIndex = ((toggled & shifted) + (toggled | shifted)) % 128;
    }
    
    private void initPermissions(Context context) {
        // On the first construction scratchState is still 1, giving (1 ^ 0x37) + ((1 & 0x37) << 1)
        // = 54 + 2 = 56.
        int initial = scratchState;
        stateIndex = ((initial ^ 0x37) + ((initial & 0x37) << 1)) % 128;
        boolean permitted;
        // read phone state permission
        if (ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE") == 0) {
            int current = scratchState;
            int masked = current & 0xd;
            int combined = current ^ 0xd | masked;
            stateIndex = ((masked ^ combined) + ((combined & masked) << 1)) % 128;
            permitted = true;
        } else {
            int current = scratchState;
            // ((c | b) << 1) - (c ^ b) equals c + b, so this is scratchState + 0x42 - 1.
            stateIndex = (((current | 0x42) << 1) - (current ^ 0x42) - 1) % 128;
            permitted = false;
        }
        // The checks run in a fixed order, and each setter reads the statics left by the step
        // before, so reordering them changes every later value.
        setPhoneStateGranted(permitted);
        // Only one of BLUETOOTH_CONNECT or BLUETOOTH is consulted, and both paths write the same
        // bluetoothGranted flag.
        if (Build.VERSION.SDK_INT >= 31) {
            // bluetooth connect on Android 12+
            int current = scratchState;
            int masked = current & 0x3f;
            int combined = -(-(current | 0x3f));
            stateIndex = ((masked ^ combined) + ((combined & masked) << 1)) % 128;
            boolean connectPermitted;
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH_CONNECT") == 0) {
                int index = stateIndex;
                // (a & b) + (a | b) equals a + b, so dynamic is index + 49, and the flag is true
                // only when index is even: index 10 gives 59, odd, so true; index 11 gives 60, so
                // false.
                int dynamic = (index & 0x31) + (index | 0x31);
                scratchState = dynamic % 128;
                connectPermitted = dynamic % 2 != 0;
                int low = index & 0x1f;
                int high = -(-(index ^ 0x1f | low));
                scratchState = (((low | high) << 1) - (high ^ low)) % 128;
            } else {
                int index = stateIndex;
                int low = index & 0x67;
                int high = index ^ 0x67 | low;
                scratchState = ((low ^ high) + ((high & low) << 1)) % 128;
                connectPermitted = false;
            }
            setBluetoothGranted(connectPermitted);
            // Replaces the scratchState that setBluetoothGranted just wrote with stateIndex + 21.
            scratchState = (stateIndex + 21) % 128;
        } else {
            // classic bluetooth on older versions
            boolean legacyPermitted;
            // BLUETOOTH is an install-time permission below API 31, so it is normally granted when
            // the manifest declares it.
            if (ContextCompat.checkSelfPermission(context, "android.permission.BLUETOOTH") == 0) {
                int index = stateIndex;
                int doubled = (index ^ 0x45 | index & 0x45) << 1;
                int diff = -(~index & 0x45 | index & ~0x45);
                int legacyDynamic = ((doubled & diff) + (diff | doubled)) % 128;
                scratchState = legacyDynamic;
                stateIndex = ((legacyDynamic ^ 0x3d) + ((legacyDynamic & 0x3d) << 1)) % 128;
                legacyPermitted = true;
            } else {
                int index = stateIndex;
                scratchState = (((index | 0x17) << 1) - (index ^ 0x17)) % 128;
                legacyPermitted = false;
            }
            setBluetoothGranted(legacyPermitted);
            int legacyState = stateIndex;
            int legacyMasked = legacyState & 0x33;
            scratchState = (legacyMasked + (legacyState ^ 0x33 | legacyMasked)) % 128;
        }
        boolean coarseLocationPermitted;
        // Coarse and fine location are checked and stored separately; nothing here ties one flag
        // to the other.
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            int index = stateIndex;
            int masked = index & 0x6f;
            int doubled = (index ^ 0x6f | masked) << 1;
            int diff = -((index | 0x6f) & ~masked);
            int externalState = ((doubled & diff) + (diff | doubled)) % 128;
            scratchState = externalState;
            int shifted = (externalState ^ 0x37 | externalState & 0x37) << 1;
            int toggled = -(0x37 & ~externalState | externalState & ~0x37);
            stateIndex = ((shifted & toggled) + (shifted | toggled)) % 128;
            coarseLocationPermitted = true;
        } else {
            int current = scratchState;
            int masked = current & 0x13;
            // masked - ~x - 1 equals masked + x, so this is scratchState + 0x13.
            stateIndex = (masked - ~(current ^ 0x13 | masked) - 1) % 128;
            coarseLocationPermitted = false;
        }
        setCoarseLocationGranted(coarseLocationPermitted);
        boolean fineLocationPermitted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            int index = stateIndex;
            int toggled = index ^ 0x4d;
            int shifted = (index & 0x4d) << 1;
            scratchState = ((toggled & shifted) + (shifted | toggled)) % 128;
            fineLocationPermitted = true;
        } else {
            int current = scratchState;
            int altState = (current ^ 0x50) + ((current & 0x50) << 1);
            // ~a + (a << 1) equals a - 1, so stateIndex becomes (scratchState + 0x50 - 1) % 128,
            // that is, scratchState + 79.
            stateIndex = (~altState + (altState << 1)) % 128;
            fineLocationPermitted = false;
        }
        setFineLocationGranted(fineLocationPermitted);
        boolean wifiStatePermitted;
        if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_WIFI_STATE") == 0) {
            int index = stateIndex;
            int doubled = (index ^ 0x59 | index & 0x59) << 1;
            int diff = -(index & ~0x59 | ~index & 0x59);
            // doubled + diff works out to index + 0x59. A granted Wi-Fi permission is stored as
            // true only when index is even: index 4 gives 93, odd, so true.
            int wifiState = (doubled & diff) + (doubled | diff);
            scratchState = wifiState % 128;
            wifiStatePermitted = wifiState % 2 != 0;
            int low = index & 1;
            int high = -(-(index ^ 1 | low));
            scratchState = ((low ^ high) + ((high & low) << 1)) % 128;
        } else {
            int shifted = stateIndex + 70;
            // ~s + (s << 1) equals s - 1, so scratchState becomes stateIndex + 69.
            scratchState = (~shifted + (shifted << 1)) % 128;
            wifiStatePermitted = false;
        }
        setWifiStateGranted(wifiStatePermitted);
        int finalIndex = stateIndex;
        int finalMasked = finalIndex & 0x15;
        int finalCombined = -(-(finalIndex | 0x15));
        // Works out to stateIndex + 0x15 before the % 128.
        int finalState = ((finalMasked | finalCombined) << 1) - (finalCombined ^ finalMasked);
        scratchState = finalState % 128;
        if (finalState % 2 == 0) {
            int unused = 51 / 0;
        }
    }

    /**
     * orState plus shiftedDiff is scratchState + 0x47, so stateIndex becomes (scratchState + 71) %
     * 128.
     */
    private void setFineLocationGranted(boolean granted) {
        int state = scratchState;
        int andState = state & 0x47;
        int orState = (state | 0x47) & ~andState;
        int shiftedDiff = -(-(andState << 1));
        int rotated = ((orState | shiftedDiff) << 1) - (orState ^ shiftedDiff);
        stateIndex = rotated % 128;
        int parity = rotated % 2;
        this.fineLocationGranted = granted;
        if (parity != 0) {
            int unused = 45 / 0;
        }
    }
    
    /**
     * Sets phoneStateGranted and writes (stateIndex + 0x7d) % 128 into scratchState; the
     * expression is a disguised addition.
     */
    private void setPhoneStateGranted(boolean granted) {
        int state = stateIndex;
        int doubled = (state ^ 0x7d | state & 0x7d) << 1;
        int diff = -(~state & 0x7d | state & ~0x7d);
        int rotated = ((doubled | diff) << 1) - (diff ^ doubled);
        scratchState = rotated % 128;
        int parity = rotated % 2;
        this.phoneStateGranted = granted;
        if (parity == 0) {
            throw null;
        }
    }

    /**
     * Unlike the other setters it uses a plain addition, scratchState = (stateIndex + 75) % 128,
     * and leaves stateIndex unchanged.
     */
    private void setBluetoothGranted(boolean granted) {
        int state = stateIndex;
        this.bluetoothGranted = granted;
        scratchState = (state + 75) % 128;
    }

    /**
     * Returns the cached Wi-Fi flag. As a side effect scratchState moves first to stateIndex +
     * 0x75, then to stateIndex + 0x1b, both mod 128.
     */
    public final boolean isWifiStateGranted() {
        int state = stateIndex;
        int executionState = (state & 0x75) + (state | 0x75);
        scratchState = executionState % 128;
        if (executionState % 2 == 0) {
            throw null;
        }
        boolean temp = this.wifiStateGranted;
        scratchState = ((state ^ 0x1b) + ((state & 0x1b) << 1)) % 128;
        return temp;
    }

    /**
     * Returns the cached phone-state flag and sets stateIndex to (scratchState + 0x30 - 1) % 128,
     * since (m & b) + (m | b) equals m + b.
     */
    public final boolean isPhoneStateGranted() {
        int mask = scratchState;
        int shifted = (mask & 0x30) + (mask | 0x30) - 1;
        stateIndex = shifted % 128;
        int executionState = shifted % 2;
        boolean result = this.phoneStateGranted;
        if (executionState != 0) {
            int denom = 31 / 0;
        }
        return result;
    }

    /**
     * Sets scratchState to stateIndex + 0x51 and then stateIndex to that value + 0x13, both mod
     * 128, around reading the cached flag.
     */
    public final boolean isBluetoothGranted() {
        int state = stateIndex;
        int andBranch = state & 0x51;
        int executionState = (((state | 0x51) & ~andBranch) - ~(andBranch << 1) - 1) % 128;
        scratchState = executionState;
        boolean bluetooth = this.bluetoothGranted;
        int masked = executionState & 0x13;
        int next = ((executionState | 0x13) & ~masked) + (masked << 1);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return bluetooth;
    }

    /**
     * Chains scratchState = stateIndex + 0xd and stateIndex = scratchState + 0x40 - 1, each mod
     * 128, around reading the cached flag.
     */
    public final boolean isCoarseLocationGranted() {
        int state = stateIndex;
        int masked = state & 0xd;
        int combined = state ^ 0xd | masked;
        int updated = ((masked ^ combined) + ((combined & masked) << 1)) % 128;
        scratchState = updated;
        boolean coarseLocation = this.coarseLocationGranted;
        int doubled = ((updated | 0x40) << 1) - (updated ^ 0x40);
        int next = ~doubled + (doubled << 1);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return coarseLocation;
    }

    /**
     * Reads the flag before touching any state; stateIndex becomes (scratchState + 0x61) % 128.
     */
    public final boolean isFineLocationGranted() {
        int executionState = scratchState;
        boolean fineLocation = this.fineLocationGranted;
        int masked = executionState & 0x61;
        int doubled = (executionState ^ 0x61 | masked) << 1;
        int diff = -((executionState | 0x61) & ~masked);
        int next = (doubled & diff) + (diff | doubled);
        stateIndex = next % 128;
        if (next % 2 != 0) {
            int unused = 49 / 0;
        }
        return fineLocation;
    }
}
