/*
 * Stand-in for the XMLC runtime's lazy DOM element: a Xerces element that
 * can be marked with its template node id.
 */
package org.enhydra.xml.lazydom;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementImpl;

public class LazyElement extends ElementImpl {

    public LazyElement(CoreDocumentImpl ownerDocument, String tagName) {
        super(ownerDocument, tagName);
    }

    public void makeTemplateNode(int nodeId) {
        LazyDocument.setNodeId(this, nodeId);
    }

    /**
     * The real lazy DOM writes an unchanged template node from this text; the
     * stand-in writes every page from its DOM, which gives the same text, so
     * the text is not kept.
     */
    public void setPreFormattedText(String text) {
    }
}
