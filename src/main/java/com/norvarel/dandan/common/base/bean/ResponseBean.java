/*
 * Adds a generic, Gson-mapped data payload to the response envelope and fulfils IApiResult with
 * the inherited code, message, success and time accessors.
 */
package com.norvarel.dandan.common.base.bean;

import com.google.gson.annotations.SerializedName;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.norvarel.qukan.patch.InvokeResult;
import com.qtt.perfmonitor.trace.core.MethodBeat;

public class ResponseBean<T> extends BaseResponseBean implements IApiResult<T> {
    /**
     * Its own hook, consulted only by the three methods declared here; inherited methods use the
     * base class's field.
     */
    public static MethodTrampoline sMethodTrampoline;

    @SerializedName(value = "data")
    T data;

    @Override
    public T getData() {
        MethodBeat.i(6337);
        if (sMethodTrampoline != null) {
            // The return type passed is Object.class because the type argument T is erased at
            // runtime. The hook's value is cast unchecked to T.
            InvokeResult result = sMethodTrampoline.invoke(1, 1318, this, new Object[0], Object.class);
            if (result.intercepted && !result.passThrough) {
                T patchedData = (T) result.value;
                MethodBeat.o(6337);
                return patchedData;
            }
        }
        T currentData = this.data;
        MethodBeat.o(6337);
        return currentData;
    }

    public void setData(T data) {
        MethodBeat.i(6338);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1319, this, new Object[]{data}, Void.TYPE);
            if (result.intercepted && !result.passThrough) {
                MethodBeat.o(6338);
                return;
            }
        }
        this.data = data;
        MethodBeat.o(6338);
    }

    @Override
    public long getServerTime() {
        MethodBeat.i(6339);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1320, this, new Object[0], Long.TYPE);
            if (result.intercepted && !result.passThrough) {
                long patchedTime = ((Long) result.value).longValue();
                MethodBeat.o(6339);
                return patchedTime;
            }
        }
        // Delegates to the inherited getCurrentTime, so the server time is the current_time or
        // currentTime value parsed by Gson unless a hook intervenes.
        long serverTime = getCurrentTime();
        MethodBeat.o(6339);
        return serverTime;
    }
}
