/*
 * Gson-mapped response envelope holding a business code, a message and a server time, and
 * serializable through java.io.Serializable. Every method opens with MethodBeat.i and closes with
 * MethodBeat.o, using one id per method. In between, it offers the call to the class's static
 * sMethodTrampoline, and an intercepted, non-passThrough result replaces the method's own work.
 * Setters return the object for chaining, and isSuccess reads the code field directly rather than
 * through getCode.
 */
package com.norvarel.dandan.common.base.bean;

import com.google.gson.annotations.SerializedName;
import com.norvarel.qukan.patch.MethodTrampoline;
import com.norvarel.qukan.patch.InvokeResult;
import com.qtt.perfmonitor.trace.core.MethodBeat;

import java.io.Serializable;

public class BaseResponseBean implements Serializable {
    /**
     * Hidden, not shared, by the field of the same name in ResponseBean, so methods declared here
     * consult only this one, even on a ResponseBean.
     */
    public static MethodTrampoline sMethodTrampoline;

    /**
     * Defaults to -1 when the JSON has no code key, because Gson keeps the field initializer when
     * it builds the object through the no-arg constructor. A missing code therefore reads as
     * failure.
     */
    @SerializedName(value = "code")
    int code = -1;

    /**
     * Stays null when the key is absent from the JSON.
     */
    @SerializedName(value = "message")
    String message;

    /**
     * Read from either current_time or currentTime in the JSON; Gson writes it back as
     * current_time.
     */
    @SerializedName(value = "current_time", alternate = {"currentTime"})
    long currentTime;

    public int getCode() {
        MethodBeat.i(6329);
        if (sMethodTrampoline != null) {
            // Integer.TYPE is the same as int.class. An intercepted value must be a non-null
            // Integer before it is unboxed.
            InvokeResult result = sMethodTrampoline.invoke(1, 1310, this, new Object[0], Integer.TYPE);
            if (result.intercepted && !result.passThrough) {
                int patchedCode = ((Integer) result.value).intValue();
                MethodBeat.o(6329);
                return patchedCode;
            }
        }
        int currentCode = this.code;
        MethodBeat.o(6329);
        return currentCode;
    }

    public BaseResponseBean setCode(int code) {
        MethodBeat.i(6330);
        if (sMethodTrampoline != null) {
            // An intercepted call returns the hook's object and skips the assignment, so the code
            // may stay unchanged.
            InvokeResult result = sMethodTrampoline.invoke(1, 1311, this, new Object[]{Integer.valueOf(code)}, BaseResponseBean.class);
            if (result.intercepted && !result.passThrough) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) result.value;
                MethodBeat.o(6330);
                return baseResponseBean;
            }
        }
        this.code = code;
        MethodBeat.o(6330);
        return this;
    }

    public String getMessage() {
        MethodBeat.i(6331);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1312, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                String str = (String) result.value;
                MethodBeat.o(6331);
                return str;
            }
        }
        String currentMessage = this.message;
        MethodBeat.o(6331);
        return currentMessage;
    }

    public BaseResponseBean setMessage(String message) {
        MethodBeat.i(6332);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1313, this, new Object[]{message}, BaseResponseBean.class);
            if (result.intercepted && !result.passThrough) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) result.value;
                MethodBeat.o(6332);
                return baseResponseBean;
            }
        }
        this.message = message;
        MethodBeat.o(6332);
        return this;
    }

    public long getCurrentTime() {
        MethodBeat.i(6333);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1314, this, new Object[0], Long.TYPE);
            if (result.intercepted && !result.passThrough) {
                long patchedTime = ((Long) result.value).longValue();
                MethodBeat.o(6333);
                return patchedTime;
            }
        }
        long time = this.currentTime;
        MethodBeat.o(6333);
        return time;
    }

    public BaseResponseBean setCurrentTime(long currentTime) {
        MethodBeat.i(6334);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1315, this, new Object[]{Long.valueOf(currentTime)}, BaseResponseBean.class);
            if (result.intercepted && !result.passThrough) {
                BaseResponseBean baseResponseBean = (BaseResponseBean) result.value;
                MethodBeat.o(6334);
                return baseResponseBean;
            }
        }
        this.currentTime = currentTime;
        MethodBeat.o(6334);
        return this;
    }

    public boolean isSuccess() {
        MethodBeat.i(6335);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1316, this, new Object[0], Boolean.TYPE);
            if (result.intercepted && !result.passThrough) {
                boolean patchedSuccess = ((Boolean) result.value).booleanValue();
                MethodBeat.o(6335);
                return patchedSuccess;
            }
        }
        // Compares the field itself, so a hook on getCode does not change this answer; for
        // example, code -1 gives false.
        boolean success = this.code == 0;
        MethodBeat.o(6335);
        return success;
    }

    @Override
    public String toString() {
        MethodBeat.i(6336);
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1317, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                String str = (String) result.value;
                MethodBeat.o(6336);
                return str;
            }
        }
        // Omits the subclass data field and always uses the BaseResponseBean prefix, so a
        // ResponseBean prints the same text as its base.
        String s = "BaseResponseBean{code=" + this.code + ", message='" + this.message + '\'' + ", currentTime=" + this.currentTime + '}';
        MethodBeat.o(6336);
        return s;
    }
}
