package com.gallania.amazing.http;

import static org.junit.Assert.*;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.List;
import lib.frame.module.http.HttpResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The envelope rules every server reply goes through: success is code 0, code 1111 asks for a new login. */
@RunWith(RobolectricTestRunner.class)
public class AmazingHttpResultTest {

    private static AmazingHttpResult<List<String>> parse(String json) {
        return new Gson().fromJson(json, new TypeToken<AmazingHttpResult<List<String>>>() {}.getType());
    }

    @Test
    public void successCarriesDataAndNoUserMessage() {
        AmazingHttpResult<List<String>> r = parse("{\"status\":7,\"code\":0,\"msg\":\"ok\",\"data\":[\"a\",\"b\"]}");
        assertTrue(r.isSuccess());
        assertFalse(r.isNeedlogin());
        assertEquals(7, r.getCode());
        assertEquals("", r.getUserMsg());
        List<String> data = HttpResult.getResults(r);
        assertEquals("b", data.get(1));
    }

    @Test
    public void failureShowsMessageAndCode1111AsksForLogin() {
        AmazingHttpResult<List<String>> r = parse("{\"status\":2010,\"code\":1111,\"msg\":\"login again\"}");
        assertFalse(r.isSuccess());
        assertTrue(r.isNeedlogin());
        assertEquals(2010, r.getCode());
        assertEquals("login again", r.getUserMsg());
        assertNull(HttpResult.getResults(null));
    }
}
