/*
 * Unchecked exception that carries a business error code and an optional server time alongside its
 * message. Its two getters can be overridden by the static sMethodTrampoline hook and are wrapped
 * by MethodBeat entry and exit calls.
 */
package com.norvarel.dandan.common.base.bean;

import com.norvarel.qukan.patch.MethodTrampoline;
import com.norvarel.qukan.patch.InvokeResult;
import com.qtt.perfmonitor.trace.core.MethodBeat;

public class ApiException extends RuntimeException {
    public static MethodTrampoline sMethodTrampoline;

    private int code;
    private long serverTime;

    /**
     * Leaves serverTime at 0, so getServerTime returns 0 for exceptions built this way.
     */
    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(int code, String message, long serverTime) {
        super(message);
        this.code = code;
        this.serverTime = serverTime;
    }

    public int getCode() {
        MethodBeat.i(6327);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1308, this, new Object[0], int.class);
            if (result.intercepted && !result.passThrough) {
                int patchedCode = ((Integer) result.value).intValue();
                // MethodBeat.o is called with the same id as the entry call on both return paths,
                // which keeps each i/o pair matched.
                MethodBeat.o(6327);
                return patchedCode;
            }
        }
        int currentCode = this.code;
        MethodBeat.o(6327);
        return currentCode;
    }

    public long getServerTime() {
        MethodBeat.i(6328);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1309, this, new Object[0], Long.TYPE);
            if (result.intercepted && !result.passThrough) {
                long patchedTime = ((Long) result.value).longValue();
                MethodBeat.o(6328);
                return patchedTime;
            }
        }
        long time = this.serverTime;
        MethodBeat.o(6328);
        return time;
    }
}
