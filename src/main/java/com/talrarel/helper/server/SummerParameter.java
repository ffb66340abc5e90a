package com.talrarel.helper.server;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The parameters of one request (sent as form fields for POST, query for GET), plus flags
 * telling the request code how to treat it.
 */
public class SummerParameter {
    private final LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    private String log;
    private boolean disableCache;
    private boolean disableToast;
    private boolean showVirtualData;

    public SummerParameter() {
    }

    /** Sets key to value (sent as String.valueOf(value)); a null value removes the key. */
    public SummerParameter put(String key, Object value) {
        if (key == null) {
            return this;
        }
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return this;
    }

    public Object get(String key) {
        return params.get(key);
    }

    public boolean containsKey(String key) {
        return params.containsKey(key);
    }

    public Object remove(String key) {
        return params.remove(key);
    }

    /** The parameters in the order they were put; read-only. */
    public Map<String, Object> getParams() {
        return Collections.unmodifiableMap(params);
    }

    /** The parameters as texts, in the order they were put. */
    public Map<String, String> toStringMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            map.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return map;
    }

    /** A short description of the request, written to the log with it. */
    public void putLog(String log) {
        this.log = log;
    }

    public String getLog() {
        return log;
    }

    /** Always ask the server; never answer from a cached copy. */
    public void setDisableCache() {
        disableCache = true;
    }

    public boolean isDisableCache() {
        return disableCache;
    }

    /** The request code shows no toast for this request's errors. */
    public void disableToast() {
        disableToast = true;
    }

    public boolean isDisableToast() {
        return disableToast;
    }

    /** Marks a request whose screen may show virtual (demo) data. */
    public void setShowVirtualData() {
        showVirtualData = true;
    }

    public boolean isVirtualData() {
        return showVirtualData;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.toString();
    }
}
