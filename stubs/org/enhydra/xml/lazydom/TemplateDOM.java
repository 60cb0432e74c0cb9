/*
 * Stand-in for the XMLC runtime's template DOM: it holds the template
 * document from which a page's class makes each new document.
 */
package org.enhydra.xml.lazydom;

public class TemplateDOM {
    private final LazyDocument fTemplateDocument;

    public TemplateDOM(LazyDocument templateDocument) {
        fTemplateDocument = templateDocument;
    }

    /** A new document with the template's content and node ids. */
    public LazyDocument createDocument() {
        return (LazyDocument)fTemplateDocument.cloneNode(true);
    }
}
