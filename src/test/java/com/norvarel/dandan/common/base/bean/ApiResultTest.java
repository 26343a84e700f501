/*
 * Parses JSON bodies in the server's format into ApiResult with Gson, then checks success,
 * message, server time, code and data, including a body with no code at all.
 */
package com.norvarel.dandan.common.base.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Map;

public class ApiResultTest {
    private final Gson gson = new Gson();

    private ApiResult<Map<String, String>> parse(String body) {
        // The TypeToken passes the full generic type, so Gson reads data as a Map of strings.
        return gson.fromJson(body, new TypeToken<ApiResult<Map<String, String>>>() {
        }.getType());
    }

    @Test
    public void parsesServerBody() {
        ApiResult<Map<String, String>> result = parse(
                "{\"code\":0,\"message\":\"ok\",\"current_time\":1700000000,\"data\":{\"name\":\"蛋蛋\"}}");
        assertTrue(result.isSuccess());
        assertEquals("ok", result.getMessage());
        assertEquals(1700000000L, result.getServerTime());
        assertEquals("蛋蛋", result.getData().get("name"));
    }

    @Test
    public void onlyCodeZeroIsSuccess() {
        // A non-zero code is not success.
        assertFalse(parse("{\"code\":3,\"message\":\"no\"}").isSuccess());
        // With no code the result reads -1, and the server time is also read from the key
        // currentTime, not only current_time.
        ApiResult<Map<String, String>> noCode = parse("{\"message\":\"x\",\"currentTime\":5}");
        assertFalse(noCode.isSuccess());
        assertEquals(-1, noCode.getCode());
        assertEquals(5L, noCode.getServerTime());
    }
}
