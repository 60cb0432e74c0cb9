/*
 * Stand-in for the XMLC runtime's lazy HTML DOM factory: it makes
 * LazyHTMLDocuments.
 */
package org.enhydra.xml.xmlc.dom.lazydom;

import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.html.LazyHTMLDocument;

public class LazyHTMLDomFactory extends LazyDomFactory {

    protected LazyDocument newDocument() {
        return new LazyHTMLDocument();
    }
}
