/*
 * Immutable value pairing a nonzero status code with a wait in milliseconds; equals, hashCode and
 * toString all use both fields, with status compared, hashed and named through helpers.
 */
package transport;

import u2.StatusNames;

import app.ui.converters.StatusHelpers;

public final class BackendResponse {
    public final int status;
    public final long nextRequestWaitMillis;

    public BackendResponse(int i, long j) {
        // Status 0 is rejected with a NullPointerException carrying "Null status".
        if (i == 0) {
            throw new NullPointerException("Null status");
        } else {
            this.status = i;
            this.nextRequestWaitMillis = j;
        }
    }

    public final boolean equals(Object obj) {
        boolean flag = true;
        if(obj == this) {
            return true;
        }
        if(!(obj instanceof BackendResponse)) {
            return false;
        }
        obj = (BackendResponse)obj;
        if(!StatusHelpers.equal(status, ((BackendResponse) (obj)).status) || nextRequestWaitMillis != ((BackendResponse) (obj)).nextRequestWaitMillis) {
            flag = false;
        }
        return flag;
    }

    public final int hashCode() {
        int i = status;
        // The long product keeps only its low 32 bits, and the wait is folded high into low: for
        // 1L << 32 the term is (1L << 32) ^ 1, which contributes 1 to the low bits.
        return ((int)((long)(StatusHelpers.hash(i) ^ 0xf4243) * 0xf4243L ^ (nextRequestWaitMillis ^ nextRequestWaitMillis >>> 32)));
    }

    public final String toString() {
        return (new StringBuilder("BackendResponse{status=")).append(StatusNames.nameOf(status)).append(", nextRequestWaitMillis=").append(nextRequestWaitMillis).append("}").toString();
    }
}
