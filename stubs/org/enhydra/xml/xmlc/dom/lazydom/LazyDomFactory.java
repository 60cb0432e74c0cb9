/*
 * Stand-in for the XMLC runtime's lazy DOM factory: it makes LazyDocuments,
 * new or from a template.
 */
package org.enhydra.xml.xmlc.dom.lazydom;

import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.TemplateDOM;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentType;

public class LazyDomFactory implements XMLCDomFactory {

    /** The pages made here are HTML, which has no namespace; nor do they have a document type. */
    public Document createDocument(String namespaceURI, String qualifiedName, DocumentType doctype) {
        LazyDocument document = newDocument();
        document.appendChild(document.createElement(qualifiedName));
        return document;
    }

    public Document createDocument(TemplateDOM templateDOM) {
        return templateDOM.createDocument();
    }

    protected LazyDocument newDocument() {
        return new LazyDocument();
    }
}
