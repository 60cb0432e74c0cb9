/*
 * Stand-in for the XMLC runtime's output options (the runtime is not shipped
 * with this project): it keeps the options that a page's class sets, and
 * refuses changes once they are marked read-only.
 */
package org.enhydra.xml.io;

import java.util.HashMap;
import java.util.Map;

public class OutputOptions {
    /** Format: chosen from the document's type. */
    public static final int FORMAT_AUTO = 0;

    private final Map<String, Object> fOptions = new HashMap<>();
    private boolean fReadOnly;

    private void set(String name, Object value) {
        if (fReadOnly) {
            throw new IllegalStateException("output options are read-only: " + name);
        }
        fOptions.put(name, value);
    }

    public void setFormat(int format) { set("format", format); }
    public void setEncoding(String encoding) { set("encoding", encoding); }
    public void setPrettyPrinting(boolean prettyPrinting) { set("prettyPrinting", prettyPrinting); }
    public void setEnableXHTMLCompatibility(boolean enable) { set("enableXHTMLCompatibility", enable); }
    public void setUseAposEntity(boolean useAposEntity) { set("useAposEntity", useAposEntity); }
    public void setIndentSize(int indentSize) { set("indentSize", indentSize); }
    public void setPreserveSpace(boolean preserveSpace) { set("preserveSpace", preserveSpace); }
    public void setOmitXMLHeader(boolean omit) { set("omitXMLHeader", omit); }
    public void setOmitDocType(boolean omit) { set("omitDocType", omit); }
    public void setOmitEncoding(boolean omit) { set("omitEncoding", omit); }
    public void setDropHtmlSpanIds(boolean drop) { set("dropHtmlSpanIds", drop); }
    public void setOmitAttributeCharEntityRefs(boolean omit) { set("omitAttributeCharEntityRefs", omit); }
    public void setPublicId(String publicId) { set("publicId", publicId); }
    public void setSystemId(String systemId) { set("systemId", systemId); }
    public void setMIMEType(String mimeType) { set("MIMEType", mimeType); }

    public void markReadOnly() {
        fReadOnly = true;
    }
}
