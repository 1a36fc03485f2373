/*
 * Builds telemetry records of two kinds. forError creates an error record marked active, while
 * forEvent leaves a plain event inactive. toJson picks the "error" or "event" key from that flag,
 * then adds detail and a timestamp in whole seconds. Each factory and accessor also advances the
 * static seed and seqNo counters.
 */
package com.solretix.challenge;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class TelemetryEvent {
    private String detail;
    private String error;
    private String event;
    private String source;
    private String timestamp;
    private boolean active;
    private static int seqNo = 0;
    private static int seed = 1;

    public static TelemetryEvent forError(String error, String detail, String source) {
        TelemetryEvent telemetryEvent = new TelemetryEvent();
        telemetryEvent.error = error;
        telemetryEvent.detail = detail;
        telemetryEvent.source = source;
        // Whole seconds since the epoch as text, so 5999 ms becomes "5".
        telemetryEvent.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        telemetryEvent.active = true;
        // seqNo 0 gives 41, which is odd, so the record is returned; an even sum throws
        // NullPointerException.
        int step = seqNo + 41;
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return telemetryEvent;
    }

    public static TelemetryEvent forEvent(String event, String detail, String source) {
        TelemetryEvent telemetryEvent = new TelemetryEvent();
        telemetryEvent.event = event;
        telemetryEvent.detail = detail;
        telemetryEvent.source = source;
        telemetryEvent.timestamp = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        int state = seqNo;
        // Equals seqNo + 109. seqNo 0 gives 109, which is odd, so no ArithmeticException is
        // thrown.
        int step = ((state | 110) << 1) - (state ^ 110) - 1;
        seed = step % 128;
        if (step % 2 == 0) {
            int trap = 20 / 0;
        }
        return telemetryEvent;
    }

    final String getSource() {
        int state = seed;
        // Equals seed + 19. Seed 1 gives 20, which is even, so the source is returned and seed
        // becomes 37.
        int step = ((state | 19) << 1) - (state ^ 19);
        int next = step % 128;
        seqNo = next;
        if (step % 2 != 0) {
            throw null;
        }
        String value = this.source;
        next += 17;
        seed = next % 128;
        return value;
    }

    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // active is set only by forError; any other record is written under "event".
            if (!this.active) {
                json.put("event", this.event);
                int step = seed + 36;
                seqNo = (~step + (step << 1)) % 128;
            } else {
                int state = seed;
                int doubled = ((state ^ 9) | (state & 9)) << 1;
                int negated = -(((~state) & 9) | (state & ~9));
                int step = (doubled & negated) + (negated | doubled);
                seqNo = step % 128;
                json.put("error", this.error);
                if (step % 2 != 0) {
                    throw null;
                }
                int next = seed;
                int diff = next ^ 87;
                int shifted = ((next & 87) | diff) << 1;
                int negatedDiff = -diff;
                seqNo = ((shifted & negatedDiff) + (shifted | negatedDiff)) % 128;
            }
            // org.json drops a key whose value is null, so a null detail or error leaves that key
            // out.
            json.put("detail", this.detail);
            json.put("timestamp", this.timestamp);
            int state = seqNo;
            int diff = state ^ 105;
            int next = ((((state & 105) | diff) << 1) - diff) % 128;
            seed = next;
            seqNo = (((next | 103) << 1) - (next ^ 103)) % 128;
            return json;
        } catch (JSONException ignored) {
            return null;
        }
    }
}
