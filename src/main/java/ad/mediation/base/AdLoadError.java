/*
 * Immutable value for why an ad failed to load: an int code and a non-null message. Two errors are
 * equal when both code and message match, and hashCode mixes the same two fields, so errors behave
 * as map keys and set members. Only the message has a getter; the code is seen through equals,
 * hashCode and toString.
 */
package ad.mediation.base;

import kotlin.jvm.internal.Intrinsics;

public final class AdLoadError {
    private final int code;
    private final String msg;

    public AdLoadError(int code, String msg) {
        Intrinsics.checkParameterIsNotNull(msg, "msg");
        this.code = code;
        this.msg = msg;
    }

    public final String getMsg() {
        return this.msg;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof AdLoadError) {
                AdLoadError other = (AdLoadError) obj;
                // Equal only when both code and msg match.
                if (this.code != other.code || !Intrinsics.areEqual(this.msg, other.msg)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hash is code * 31 plus the hash of msg. For example, code 3 with msg "x" gives 93 + 120
        // = 213.
        int i = this.code * 31;
        String str = this.msg;
        return i + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        // The text is labelled AdError, not AdLoadError, so log searches must use that prefix;
        // e.g. code 3 with msg "x" prints AdError(code=3, msg=x).
        return "AdError(code=" + this.code + ", msg=" + this.msg + ")";
    }
}
