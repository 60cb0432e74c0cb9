/*
 * Stand-in for the Enhydra application server's request: the parameters of
 * the request's query.
 */
package com.lutris.appserver.server.httpPresentation;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class HttpPresentationRequest {
    private final Map<String, String> fParameters = new HashMap<>();

    HttpPresentationRequest(String rawQuery) {
        if (rawQuery != null) {
            for (String parameter : rawQuery.split("&")) {
                String[] nameValue = parameter.split("=", 2);
                fParameters.putIfAbsent(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                        nameValue.length == 2 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
            }
        }
    }

    /** The parameter's first value, or null when the request has none. */
    public String getParameter(String name) {
        return fParameters.get(name);
    }
}
