package lib.frame.module.http;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The form fields of one POST, sent in the order they were put.
 */
public class RequestParams {
    private final Map<String, String> params = new LinkedHashMap<>();

    public void put(String key, String value) {
        params.put(key, value);
    }

    Map<String, String> getParams() {
        return params;
    }
}
