/*
 * Stand-in for the XMLC runtime's HTMLObject: an XMLObject of an HTML page.
 */
package org.enhydra.xml.xmlc.html;

import org.enhydra.xml.xmlc.XMLObject;

/**
 * This stub extends only XMLObject; the XMLC interface also extends HTMLDocument.
 */
public interface HTMLObject extends XMLObject {
}
