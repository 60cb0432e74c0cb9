/*
 * Stand-in for the XMLC runtime's lazy DOM document, on Xerces's DOM. The
 * real one expands nodes from its template when they are first used; this
 * one holds a whole copy of the template (see TemplateDOM), and each node
 * keeps its template node id, in copies too, so that getNodeById finds it.
 */
package org.enhydra.xml.lazydom;

import org.apache.xerces.dom.DocumentImpl;
import org.enhydra.xml.io.OutputOptions;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Text;
import org.w3c.dom.UserDataHandler;

public class LazyDocument extends DocumentImpl {
    /** The user data key of a node's template node id. */
    private static final String NODE_ID = "org.enhydra.xml.lazydom.nodeId";

    /** Gives a node's copy the node's template node id. */
    private static final UserDataHandler COPY_NODE_ID = (operation, key, data, source, copy) -> {
        if (copy != null) {
            copy.setUserData(key, data, LazyDocument.COPY_NODE_ID);
        }
    };

    static void setNodeId(Node node, int nodeId) {
        node.setUserData(NODE_ID, nodeId, COPY_NODE_ID);
    }

    public Element createElement(String tagName) {
        return new LazyElement(this, tagName);
    }

    public Element createTemplateElement(String tagName, int nodeId, String preFormattedText) {
        LazyElement element = (LazyElement)createElement(tagName);
        element.makeTemplateNode(nodeId);
        element.setPreFormattedText(preFormattedText);
        return element;
    }

    public Attr createTemplateAttribute(String name, int nodeId) {
        Attr attr = createAttribute(name);
        setNodeId(attr, nodeId);
        return attr;
    }

    /** The pre-formatted text is not kept: see LazyElement.setPreFormattedText. */
    public Text createTemplateTextNode(String data, int nodeId, String preFormattedText) {
        Text text = createTextNode(data);
        setNodeId(text, nodeId);
        return text;
    }

    public void makeTemplateNode(int nodeId) {
        setNodeId(this, nodeId);
    }

    /** Not kept: the page is written as its HTMLObjectImpl says. */
    public void setPreFormatOutputOptions(OutputOptions outputOptions) {
    }

    /** The node made from the template node with this id, or null. */
    public Node getNodeById(int nodeId) {
        return findNode(this, nodeId);
    }

    private static Node findNode(Node node, Integer nodeId) {
        if (nodeId.equals(node.getUserData(NODE_ID))) {
            return node;
        }
        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
            Node found = findNode(attributes.item(i), nodeId);
            if (found != null) {
                return found;
            }
        }
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            Node found = findNode(child, nodeId);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A copy of the same class, so that its elements are made as in this one. */
    public Node cloneNode(boolean deep) {
        LazyDocument copy = newDocument();
        callUserDataHandlers(this, copy, UserDataHandler.NODE_CLONED);
        cloneNode(copy, deep);
        return copy;
    }

    protected LazyDocument newDocument() {
        return new LazyDocument();
    }
}
