package com.norvarel.dandan.common.base.bean;

import com.norvarel.qukan.patch.MethodTrampoline;
import com.norvarel.qukan.patch.d;

/**
 * Holds one API response in plain fields. Every accessor first checks sMethodTrampoline. When
 * invoke's result has b true and d false, the accessor returns that result's c and does not touch
 * the field.
 */
public abstract class AbstractApiResult<T> implements IApiResult<T> {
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
        // A null sMethodTrampoline fails instanceof, so while it is unset only the field path
        // runs.
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1296, this, new Object[0], int.class);
            if (localR8Result.b && !localR8Result.d) {
                // A null or non-Integer c throws here instead of falling back to the field.
                return ((Integer) localR8Result.c).intValue();
            }
        }
        return this.code;
    }

    public AbstractApiResult<T> setCode(int code) {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1297, this, new Object[] { Integer.valueOf(code) }, AbstractApiResult.class);
            if (localR8Result.b && !localR8Result.d) {
                // The returned object is c, not necessarily this, and in that case the code field
                // is left unchanged.
                return (AbstractApiResult) localR8Result.c;
            }
        }
        this.code = code;
        return this;
    }

    @Override
    public String getMessage() {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1298, this, new Object[0], String.class);
            if (localR8Result.b && !localR8Result.d) {
                return (String) localR8Result.c;
            }
        }
        return this.message;
    }

    public AbstractApiResult<T> setMessage(String message) {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1299, this, new Object[] { message }, AbstractApiResult.class);
            if (localR8Result.b && !localR8Result.d) {
                return (AbstractApiResult) localR8Result.c;
            }
        }
        this.message = message;
        return this;
    }

    public long getCurrentTime() {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1300, this, new Object[0], long.class);
            if (localR8Result.b && !localR8Result.d) {
                return ((Long) localR8Result.c).longValue();
            }
        }
        return this.currentTime;
    }

    public AbstractApiResult<T> setCurrentTime(long currentTime) {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1301, this, new Object[] { Long.valueOf(currentTime) }, AbstractApiResult.class);
            if (localR8Result.b && !localR8Result.d) {
                return (AbstractApiResult) localR8Result.c;
            }
        }
        this.currentTime = currentTime;
        return this;
    }

    @Override
    public T getData() {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1302, this, new Object[0], Object.class);
            if (localR8Result.b && !localR8Result.d) {
                // This is an unchecked cast, so a c of the wrong type only fails where the caller
                // uses the value.
                return (T) localR8Result.c;
            }
        }
        return this.data;
    }

    public AbstractApiResult<T> setData(T data) {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1303, this, new Object[] { data }, AbstractApiResult.class);
            if (localR8Result.b && !localR8Result.d) {
                return (AbstractApiResult) localR8Result.c;
            }
        }
        this.data = data;
        return this;
    }

    public String getUrl() {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1304, this, new Object[0], String.class);
            if (localR8Result.b && !localR8Result.d) {
                return (String) localR8Result.c;
            }
        }
        return this.url;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained.
     */
    public void setUrl(String url) {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1305, this, new Object[] { url }, Void.TYPE);
            if (localR8Result.b && !localR8Result.d) {
                return;
            }
        }
        this.url = url;
    }

    @Override
    public boolean isSuccess() {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1306, this, new Object[0], Boolean.TYPE);
            if (localR8Result.b && !localR8Result.d) {
                return ((Boolean) localR8Result.c).booleanValue();
            }
        }
        // code starts at -1, so a result whose code was never set reports failure. Only 0 counts
        // as success.
        return this.code == 0;
    }

    @Override
    public long getServerTime() {
        if (sMethodTrampoline instanceof MethodTrampoline) {
            d localR8Result = sMethodTrampoline.invoke(1, 1307, this, new Object[0], Long.TYPE);
            if (localR8Result.b && !localR8Result.d) {
                return ((Long) localR8Result.c).longValue();
            }
        }
        // This goes through getCurrentTime() rather than the field, so that method's own
        // sMethodTrampoline check still applies.
        return getCurrentTime();
    }
}
