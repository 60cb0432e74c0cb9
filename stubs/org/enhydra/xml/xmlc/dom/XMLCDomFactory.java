/*
 * Stand-in for the XMLC runtime's DOM factory: it makes the documents of a
 * page's class.
 */
package org.enhydra.xml.xmlc.dom;

import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public interface XMLCDomFactory {

    /** A new document whose document element is named qualifiedName. */
    Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype);
}
