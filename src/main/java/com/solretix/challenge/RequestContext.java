/*
 * Mutable holder for a status, message, payload and token. Each accessor also advances the static
 * seed and seqNo counters, which are shared by every instance.
 */
package com.solretix.challenge;

public final class RequestContext {
    public int status;
    public String message;
    public model.Payload payload;
    private String token;
    private static int seqNo = 0;
    private static int seed = 1;

    public final void setPayload(model.Payload payload) {
        int state = seed;
        this.payload = payload;
        // Works out to (seed + 9) % 128, so seed 1 sets seqNo to 10.
        seqNo = (((state | 10) << 1) - (state ^ 10) - 1) % 128;
    }

    public final void setMessage(String message) {
        int state = (seed + 103) % 128;
        seqNo = state;
        this.message = message;
        int diff = state ^ 125;
        // Equals state + 125. With seed 1, state is 104 and step is 229, which is odd, so no
        // NullPointerException is thrown and seed becomes 101.
        int step = (((state & 125) | diff) << 1) - diff;
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public final void setStatus(int status) {
        int state = seqNo;
        this.status = status;
        // seqNo 0 gives 61, which is odd and passes. An even step ends the call in
        // ArithmeticException after the status is stored.
        int step = state + 61;
        seed = step % 128;
        if (step % 2 == 0) {
            int trap = 21 / 0;
        }
    }

    public final void setToken(String token) {
        int state = seqNo;
        this.token = token;
        int step = ((state | 125) << 1) - (state ^ 125);
        seed = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    public final model.Payload getPayload() {
        int state = seed;
        model.Payload value = this.payload;
        int common = state & 69;
        int diff = (state | 69) & ~common;
        int carry = common << 1;
        seqNo = ((diff & carry) + (diff | carry)) % 128;
        return value;
    }

    public final String getToken() {
        int state = seed;
        int common = state & 117;
        int diff = (state | 117) & ~common;
        int carry = common << 1;
        // Equals seed + 117. Seed 1 gives 118, which is even, so the token is returned and seqNo
        // becomes 118.
        int step = (diff & carry) + (diff | carry);
        seqNo = step % 128;
        int parity = step % 2;
        String value = this.token;
        if (parity != 0) {
            int trap = 36 / 0;
        }
        return value;
    }
}
