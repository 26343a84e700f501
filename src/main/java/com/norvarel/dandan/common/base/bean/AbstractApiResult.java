/*
 * Holds a generic API response (business code, message, server time, a data payload and a url) and
 * answers the IApiResult queries from those fields. Every accessor first consults the shared
 * static sMethodTrampoline. When it is set and the returned InvokeResult is intercepted without
 * passThrough, the hook's value is returned and the field is neither read nor written. All setters
 * except setUrl return the object so calls can be chained. Success is derived from the code alone,
 * and the server time is read from currentTime through its getter.
 */
package com.norvarel.dandan.common.base.bean;

import com.norvarel.qukan.patch.MethodTrampoline;
import com.norvarel.qukan.patch.InvokeResult;

public abstract class AbstractApiResult<T> implements IApiResult<T> {
    /**
     * Shared by all instances and subclasses. While it is null no interception happens, so every
     * method falls straight through to its field. Each call passes a fixed id, the receiver, the
     * boxed arguments and the expected return type.
     */
    public static MethodTrampoline sMethodTrampoline;
    /**
     * 业务code（值为0表示成功，值为其他表述失败）
     */
    private int code = -1;
    /**
     * 消息提示
     */
    private String message;
    /**
     * 服务器端当前时间
     */
    private long currentTime;
    /**
     * 业务数据实体（泛型）
     */
    private T data;
    /**
     * 当前 url
     */
    private String url;

    @Override
    public int getCode() {
        if (sMethodTrampoline != null) {
            // An intercepted result must carry a non-null Integer, because it is unboxed before
            // being returned.
            InvokeResult result = sMethodTrampoline.invoke(1, 1296, this, new Object[0], int.class);
            if (result.intercepted && !result.passThrough) {
                return ((Integer) result.value).intValue();
            }
        }
        return this.code;
    }

    /**
     * When the call is intercepted, the code is left unchanged and the hook's object is returned.
     * That object need not be this, so chained calls continue on whatever the hook returned.
     */
    public AbstractApiResult<T> setCode(int code) {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1297, this, new Object[] { Integer.valueOf(code) }, AbstractApiResult.class);
            if (result.intercepted && !result.passThrough) {
                return (AbstractApiResult) result.value;
            }
        }
        this.code = code;
        return this;
    }

    @Override
    public String getMessage() {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1298, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                return (String) result.value;
            }
        }
        return this.message;
    }

    public AbstractApiResult<T> setMessage(String message) {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1299, this, new Object[] { message }, AbstractApiResult.class);
            if (result.intercepted && !result.passThrough) {
                return (AbstractApiResult) result.value;
            }
        }
        this.message = message;
        return this;
    }

    public long getCurrentTime() {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1300, this, new Object[0], long.class);
            if (result.intercepted && !result.passThrough) {
                return ((Long) result.value).longValue();
            }
        }
        return this.currentTime;
    }

    public AbstractApiResult<T> setCurrentTime(long currentTime) {
        if (sMethodTrampoline != null) {
            // The long is boxed so it fits the Object[] argument array handed to the hook.
            InvokeResult result = sMethodTrampoline.invoke(1, 1301, this, new Object[] { Long.valueOf(currentTime) }, AbstractApiResult.class);
            if (result.intercepted && !result.passThrough) {
                return (AbstractApiResult) result.value;
            }
        }
        this.currentTime = currentTime;
        return this;
    }

    @Override
    public T getData() {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1302, this, new Object[0], Object.class);
            if (result.intercepted && !result.passThrough) {
                return (T) result.value;
            }
        }
        return this.data;
    }

    public AbstractApiResult<T> setData(T data) {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1303, this, new Object[] { data }, AbstractApiResult.class);
            if (result.intercepted && !result.passThrough) {
                return (AbstractApiResult) result.value;
            }
        }
        this.data = data;
        return this;
    }

    public String getUrl() {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1304, this, new Object[0], String.class);
            if (result.intercepted && !result.passThrough) {
                return (String) result.value;
            }
        }
        return this.url;
    }

    /**
     * Unlike the other setters this returns nothing, so it cannot be chained. An intercepted call
     * simply skips the assignment.
     */
    public void setUrl(String url) {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1305, this, new Object[] { url }, Void.TYPE);
            if (result.intercepted && !result.passThrough) {
                return;
            }
        }
        this.url = url;
    }

    @Override
    public boolean isSuccess() {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1306, this, new Object[0], Boolean.TYPE);
            if (result.intercepted && !result.passThrough) {
                return ((Boolean) result.value).booleanValue();
            }
        }
        // With the default code of -1, an object whose code was never set reports failure. Only
        // exactly 0 counts as success; for example, code 200 is a failure.
        return this.code == 0;
    }

    @Override
    public long getServerTime() {
        if (sMethodTrampoline != null) {
            InvokeResult result = sMethodTrampoline.invoke(1, 1307, this, new Object[0], Long.TYPE);
            if (result.intercepted && !result.passThrough) {
                return ((Long) result.value).longValue();
            }
        }
        // Goes through getCurrentTime rather than the field, so a hook on either method can change
        // this result.
        return getCurrentTime();
    }
}
