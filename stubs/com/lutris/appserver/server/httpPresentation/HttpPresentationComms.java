/*
 * Stand-in for the Enhydra application server's request state, as a
 * presentation object gets it: the request, the response and the session's data.
 */
package com.lutris.appserver.server.httpPresentation;

import com.lutris.appserver.server.session.SessionData;

public class HttpPresentationComms {
    public final HttpPresentationRequest request;
    public final HttpPresentationResponse response;
    public final SessionData sessionData;

    HttpPresentationComms(HttpPresentationRequest request, HttpPresentationResponse response,
                          SessionData sessionData) {
        this.request = request;
        this.response = response;
        this.sessionData = sessionData;
    }
}
