/*
 * Stand-in for the Enhydra application server's response: it writes a page.
 */
package com.lutris.appserver.server.httpPresentation;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import org.enhydra.xml.xmlc.XMLObject;

public class HttpPresentationResponse {
    private final HttpExchange fExchange;

    HttpPresentationResponse(HttpExchange exchange) {
        fExchange = exchange;
    }

    /** Writes the page's text, in its encoding, as its MIME type. */
    public void writeDOM(XMLObject document) throws IOException {
        HttpPresentationServer.send(fExchange, 200, document.getMIMEType() + "; charset=" + document.getEncoding(),
                document.toDocument().getBytes(document.getEncoding()));
    }
}
