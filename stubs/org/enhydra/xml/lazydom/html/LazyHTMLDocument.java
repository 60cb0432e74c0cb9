/*
 * Stand-in for the XMLC runtime's lazy HTML document: a LazyDocument whose
 * IMG elements are HTMLImageElementImpl, in new documents and copies alike.
 */
package org.enhydra.xml.lazydom.html;

import org.enhydra.xml.lazydom.LazyDocument;
import org.w3c.dom.Element;

public class LazyHTMLDocument extends LazyDocument {

    public Element createElement(String tagName) {
        if (tagName.equalsIgnoreCase("IMG")) {
            return new HTMLImageElementImpl(this, tagName);
        }
        return super.createElement(tagName);
    }

    protected LazyDocument newDocument() {
        return new LazyHTMLDocument();
    }
}
