/*
 * Stand-in for the Enhydra application server's session data: what the
 * application keeps for one browser, by key.
 */
package com.lutris.appserver.server.session;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SessionData {
    private final Map<String, Object> fData = new ConcurrentHashMap<>();

    /** The value kept under the key, or null. */
    public Object get(String key) {
        return fData.get(key);
    }

    public void set(String key, Object value) {
        fData.put(key, value);
    }
}
