/*
 * Stand-in for the Enhydra application server's presentation object type:
 * the server makes one for each request of Name.po and runs it.
 */
package com.lutris.appserver.server.httpPresentation;

public interface HttpPresentation {

    void run(HttpPresentationComms comms) throws Exception;
}
