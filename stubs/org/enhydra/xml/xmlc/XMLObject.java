/*
 * Stand-in for the XMLC runtime's XMLObject: a Document compiled by XMLC,
 * which can write itself out as the page's text.
 */
package org.enhydra.xml.xmlc;

import org.w3c.dom.Document;

public interface XMLObject extends Document {

    /** The document written out as its MIME type says. */
    String toDocument();

    String getMIMEType();

    /** The encoding the document's text is written in. */
    String getEncoding();
}
