/*
 * Stand-in for the XMLC runtime's HTML image element: a lazy DOM element
 * whose HTMLImageElement properties are its attributes.
 */
package org.enhydra.xml.lazydom.html;

import org.apache.xerces.dom.CoreDocumentImpl;
import org.enhydra.xml.lazydom.LazyElement;
import org.w3c.dom.html.HTMLImageElement;

public class HTMLImageElementImpl extends LazyElement implements HTMLImageElement {

    public HTMLImageElementImpl(CoreDocumentImpl ownerDocument, String tagName) {
        super(ownerDocument, tagName);
    }

    public String getName() { return getAttribute("name"); }
    public void setName(String name) { setAttribute("name", name); }
    public String getAlign() { return getAttribute("align"); }
    public void setAlign(String align) { setAttribute("align", align); }
    public String getAlt() { return getAttribute("alt"); }
    public void setAlt(String alt) { setAttribute("alt", alt); }
    public String getBorder() { return getAttribute("border"); }
    public void setBorder(String border) { setAttribute("border", border); }
    public String getHeight() { return getAttribute("height"); }
    public void setHeight(String height) { setAttribute("height", height); }
    public String getHspace() { return getAttribute("hspace"); }
    public void setHspace(String hspace) { setAttribute("hspace", hspace); }
    public String getLongDesc() { return getAttribute("longdesc"); }
    public void setLongDesc(String longDesc) { setAttribute("longdesc", longDesc); }
    public String getLowSrc() { return getAttribute("lowsrc"); }
    public void setLowSrc(String lowSrc) { setAttribute("lowsrc", lowSrc); }
    public String getSrc() { return getAttribute("src"); }
    public void setSrc(String src) { setAttribute("src", src); }
    public String getUseMap() { return getAttribute("usemap"); }
    public void setUseMap(String useMap) { setAttribute("usemap", useMap); }
    public String getVspace() { return getAttribute("vspace"); }
    public void setVspace(String vspace) { setAttribute("vspace", vspace); }
    public String getWidth() { return getAttribute("width"); }
    public void setWidth(String width) { setAttribute("width", width); }
    public String getId() { return getAttribute("id"); }
    public void setId(String id) { setAttribute("id", id); }
    public String getTitle() { return getAttribute("title"); }
    public void setTitle(String title) { setAttribute("title", title); }
    public String getLang() { return getAttribute("lang"); }
    public void setLang(String lang) { setAttribute("lang", lang); }
    public String getDir() { return getAttribute("dir"); }
    public void setDir(String dir) { setAttribute("dir", dir); }
    public String getClassName() { return getAttribute("class"); }
    public void setClassName(String className) { setAttribute("class", className); }
    public boolean getIsMap() { return hasAttribute("ismap"); }
    public void setIsMap(boolean isMap) {
        if (isMap) {
            setAttribute("ismap", "ismap");
        } else {
            removeAttribute("ismap");
        }
    }
}
