/*
 * Stand-in for the XMLC runtime's HTMLObjectImpl, the base of a page's class:
 * it adapts the page's document, handing every Document method on to it, and
 * writes the page as HTML with the JDK's own serializer.
 */
package org.enhydra.xml.xmlc.html;

import java.io.StringWriter;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMException;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.w3c.dom.UserDataHandler;

public abstract class HTMLObjectImpl implements HTMLObject {
    private Document fDocument;
    private String fMIMEType;
    private String fEncoding;

    protected void setDocument(Document document, String mimeType, String encoding) {
        fDocument = document;
        fMIMEType = mimeType;
        fEncoding = encoding;
    }

    public Document getDocument() {
        return fDocument;
    }

    public String getMIMEType() {
        return fMIMEType;
    }

    public String getEncoding() {
        return fEncoding;
    }

    /** Points the page's element fields at the elements of its document. */
    protected void syncAccessMethods() {
        syncWithDocument(fDocument);
    }

    protected abstract void syncWithDocument(Node node);

    protected abstract XMLCDomFactory getDomFactory();

    /** A page is copied whole or not at all. */
    protected void cloneDeepCheck(boolean deep) {
        if (!deep) {
            throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "a page can only be cloned deep");
        }
    }

    /**
     * Unlike the XMLC runtime, which writes a page with its own DOM formatter and that formatter's
     * output options, this stub sets only the html output method and the stored encoding on a
     * default JDK transformer, so its text can differ in layout from what XMLC writes.
     */
    public String toDocument() {
        try {
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.METHOD, "html");
            transformer.setOutputProperty(OutputKeys.ENCODING, fEncoding);
            StringWriter text = new StringWriter();
            transformer.transform(new DOMSource(fDocument), new StreamResult(text));
            return text.toString();
        } catch (TransformerException e) {
            throw new IllegalStateException("can't write the page", e);
        }
    }

    // The Document methods, handed on to the adapted document.
    public String getNodeName() { return fDocument.getNodeName(); }
    public String getNodeValue() { return fDocument.getNodeValue(); }
    public void setNodeValue(String value) { fDocument.setNodeValue(value); }
    public short getNodeType() { return fDocument.getNodeType(); }
    public Node getParentNode() { return fDocument.getParentNode(); }
    public NodeList getChildNodes() { return fDocument.getChildNodes(); }
    public Node getFirstChild() { return fDocument.getFirstChild(); }
    public Node getLastChild() { return fDocument.getLastChild(); }
    public Node getPreviousSibling() { return fDocument.getPreviousSibling(); }
    public Node getNextSibling() { return fDocument.getNextSibling(); }
    public NamedNodeMap getAttributes() { return fDocument.getAttributes(); }
    public Document getOwnerDocument() { return fDocument.getOwnerDocument(); }
    public Node insertBefore(Node child, Node refChild) { return fDocument.insertBefore(child, refChild); }
    public Node replaceChild(Node child, Node oldChild) { return fDocument.replaceChild(child, oldChild); }
    public Node removeChild(Node child) { return fDocument.removeChild(child); }
    public Node appendChild(Node child) { return fDocument.appendChild(child); }
    public boolean hasChildNodes() { return fDocument.hasChildNodes(); }
    public void normalize() { fDocument.normalize(); }
    public boolean isSupported(String feature, String version) { return fDocument.isSupported(feature, version); }
    public String getNamespaceURI() { return fDocument.getNamespaceURI(); }
    public String getPrefix() { return fDocument.getPrefix(); }
    public void setPrefix(String prefix) { fDocument.setPrefix(prefix); }
    public String getLocalName() { return fDocument.getLocalName(); }
    public boolean hasAttributes() { return fDocument.hasAttributes(); }
    public String getBaseURI() { return fDocument.getBaseURI(); }
    public short compareDocumentPosition(Node other) { return fDocument.compareDocumentPosition(other); }
    public String getTextContent() { return fDocument.getTextContent(); }
    public void setTextContent(String text) { fDocument.setTextContent(text); }
    public boolean isSameNode(Node other) { return fDocument.isSameNode(other); }
    public String lookupPrefix(String namespaceURI) { return fDocument.lookupPrefix(namespaceURI); }
    public boolean isDefaultNamespace(String namespaceURI) { return fDocument.isDefaultNamespace(namespaceURI); }
    public String lookupNamespaceURI(String prefix) { return fDocument.lookupNamespaceURI(prefix); }
    public boolean isEqualNode(Node other) { return fDocument.isEqualNode(other); }
    public Object getFeature(String feature, String version) { return fDocument.getFeature(feature, version); }
    public Object setUserData(String key, Object data, UserDataHandler handler) { return fDocument.setUserData(key, data, handler); }
    public Object getUserData(String key) { return fDocument.getUserData(key); }
    public DocumentType getDoctype() { return fDocument.getDoctype(); }
    public DOMImplementation getImplementation() { return fDocument.getImplementation(); }
    public Element getDocumentElement() { return fDocument.getDocumentElement(); }
    public Element createElement(String tagName) { return fDocument.createElement(tagName); }
    public DocumentFragment createDocumentFragment() { return fDocument.createDocumentFragment(); }
    public Text createTextNode(String data) { return fDocument.createTextNode(data); }
    public Comment createComment(String data) { return fDocument.createComment(data); }
    public CDATASection createCDATASection(String data) { return fDocument.createCDATASection(data); }
    public ProcessingInstruction createProcessingInstruction(String target, String data) { return fDocument.createProcessingInstruction(target, data); }
    public Attr createAttribute(String name) { return fDocument.createAttribute(name); }
    public EntityReference createEntityReference(String name) { return fDocument.createEntityReference(name); }
    public NodeList getElementsByTagName(String tagName) { return fDocument.getElementsByTagName(tagName); }
    public Node importNode(Node node, boolean deep) { return fDocument.importNode(node, deep); }
    public Element createElementNS(String namespaceURI, String qualifiedName) { return fDocument.createElementNS(namespaceURI, qualifiedName); }
    public Attr createAttributeNS(String namespaceURI, String qualifiedName) { return fDocument.createAttributeNS(namespaceURI, qualifiedName); }
    public NodeList getElementsByTagNameNS(String namespaceURI, String localName) { return fDocument.getElementsByTagNameNS(namespaceURI, localName); }
    public Element getElementById(String id) { return fDocument.getElementById(id); }
    public String getInputEncoding() { return fDocument.getInputEncoding(); }
    public String getXmlEncoding() { return fDocument.getXmlEncoding(); }
    public boolean getXmlStandalone() { return fDocument.getXmlStandalone(); }
    public void setXmlStandalone(boolean standalone) { fDocument.setXmlStandalone(standalone); }
    public String getXmlVersion() { return fDocument.getXmlVersion(); }
    public void setXmlVersion(String version) { fDocument.setXmlVersion(version); }
    public boolean getStrictErrorChecking() { return fDocument.getStrictErrorChecking(); }
    public void setStrictErrorChecking(boolean strict) { fDocument.setStrictErrorChecking(strict); }
    public String getDocumentURI() { return fDocument.getDocumentURI(); }
    public void setDocumentURI(String uri) { fDocument.setDocumentURI(uri); }
    public Node adoptNode(Node node) { return fDocument.adoptNode(node); }
    public DOMConfiguration getDomConfig() { return fDocument.getDomConfig(); }
    public void normalizeDocument() { fDocument.normalizeDocument(); }
    public Node renameNode(Node node, String namespaceURI, String qualifiedName) { return fDocument.renameNode(node, namespaceURI, qualifiedName); }
}
