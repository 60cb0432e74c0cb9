/*
 * Builds the calculator's HTML page as a lazy DOM. A static template tree is assembled once when
 * the class loads, and each instance gets its own document from that template through
 * buildDocument. The page shows a keypad image whose image map sends each key press as a button
 * query parameter to CalculatorPresentation.po, plus a display image with id digits that callers
 * reach through getElementDigits. Template nodes are numbered, and the digits lookup depends on
 * that image keeping number 229. The copy constructor and cloneNode deep-copy an existing
 * document, and syncWithDocument finds the digits image again in such a copy.
 */
package calculator.presentation;

import org.enhydra.xml.io.OutputOptions;
import org.enhydra.xml.lazydom.LazyDocument;
import org.enhydra.xml.lazydom.LazyElement;
import org.enhydra.xml.lazydom.TemplateDOM;
import org.enhydra.xml.lazydom.html.HTMLImageElementImpl;
import org.enhydra.xml.lazydom.html.LazyHTMLDocument;
import org.enhydra.xml.xmlc.XMLObject;
import org.enhydra.xml.xmlc.dom.XMLCDomFactory;
import org.enhydra.xml.xmlc.dom.XMLCDomFactoryCache;
import org.enhydra.xml.xmlc.dom.lazydom.LazyDomFactory;
import org.enhydra.xml.xmlc.dom.lazydom.LazyHTMLDomFactory;
import org.enhydra.xml.xmlc.html.HTMLObject;
import org.enhydra.xml.xmlc.html.HTMLObjectImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLImageElement;

/**
 * Each instance wraps one document. The template, factory and output options are static and shared
 * by all instances, while fLazyDocument, digitsElement and digitsElementId belong to each
 * instance.
 */
public  class CalculatorHTML extends HTMLObjectImpl implements XMLObject, HTMLObject {

    /**
     * Template number of the IMG whose id is digits. It matches the 229 passed to
     * createTemplateElement in buildTemplateSubDocument, and syncWithDocument writes the same
     * value. If the template is renumbered, all three places must change together; otherwise
     * getNodeById returns some other node and the cast in getElementDigits throws
     * ClassCastException for anything that is not an image element.
     */
    private int digitsElementId = 229;
    /**
     * Cached display image. It stays null until getElementDigits looks it up by number or
     * syncWithDocument finds it while walking a tree.
     */
    private HTMLImageElementImpl digitsElement;

    //
    // Constants for attribute names specified in the template document.
    //
    public static final String NAME_buttons = "buttons";
    /**
     * These strings equal the name attributes of the two MAP elements in the body: buttons for the
     * keypad map and enhydra for the one-area map. The bottom and right images refer to them
     * through usemap with a leading #.
     */
    public static final String NAME_enhydra = "enhydra";

    /** The associated template class. */
    public static final Class XMLC_GENERATED_CLASS = CalculatorHTML.class;

    /** The source file of the template class. */
    public static final String XMLC_SOURCE_FILE=   "calculator/presentation/Calculator.html";

    /** The factory for obtaining document objects. */
    private static final XMLCDomFactory fDOMFactory =  XMLCDomFactoryCache.getFactory(LazyHTMLDomFactory.class);

    /** The document this class adapts. */
    private LazyDocument fLazyDocument;

    /** The output options used for all sub-documents. */
    private static final OutputOptions fPreFormatOutputOptions;
    
    /** The template document. */
    private static final TemplateDOM fTemplateDocument;

    // Static initializer for the template docs.
    static {
        // fDOMFactory is declared above this block, so Java has already initialized it when
        // buildTemplateSubDocument runs. If that field were moved below the block, it would still
        // be null here and the first createDocument call would fail.
        LazyHTMLDocument document = buildTemplateSubDocument();
        // The finished tree is wrapped in a TemplateDOM once per class load. Every later
        // buildDocument call creates its document from this shared template instead of building
        // all 269 nodes again.
        fTemplateDocument = new TemplateDOM(document);

        // One OutputOptions object serves every document of this class, so it is configured
        // completely in this block before anything can use it.
        fPreFormatOutputOptions = new OutputOptions();
        fPreFormatOutputOptions.setFormat(OutputOptions.FORMAT_AUTO);
        // ISO-8859-1 matches the encoding that buildDocument passes to setDocument, so the options
        // and the document declare the same character set.
        fPreFormatOutputOptions.setEncoding("ISO-8859-1");
        fPreFormatOutputOptions.setPrettyPrinting(false);
        fPreFormatOutputOptions.setEnableXHTMLCompatibility(false);
        fPreFormatOutputOptions.setUseAposEntity(true);
        fPreFormatOutputOptions.setIndentSize(4);
        // Space preservation is turned on, which covers the single-space text nodes the template
        // puts between the maps and the table in BODY.
        fPreFormatOutputOptions.setPreserveSpace(true);
        fPreFormatOutputOptions.setOmitXMLHeader(false);
        // The doctype, the XML header and the encoding are all kept (none of the omit flags is
        // set), and span ids are not dropped.
        fPreFormatOutputOptions.setOmitDocType(false);
        fPreFormatOutputOptions.setOmitEncoding(false);
        fPreFormatOutputOptions.setDropHtmlSpanIds(false);
        fPreFormatOutputOptions.setOmitAttributeCharEntityRefs(false);
        // Public id, system id and MIME type are left null in the options; the MIME type of each
        // page comes from setDocument instead.
        fPreFormatOutputOptions.setPublicId(null);
        fPreFormatOutputOptions.setSystemId(null);
        fPreFormatOutputOptions.setMIMEType(null);
        // markReadOnly comes last so that every setter above has already run. The object is shared
        // by every instance, so after this point it is locked against changes.
        fPreFormatOutputOptions.markReadOnly();
    }


    /**
     * Constructor for CalculatorHTML.
     */
    public CalculatorHTML() {
        // The inherited adapter is set up first, so it exists before buildDocument stores a
        // document in it.
        super();
        // The no-argument form always builds a fresh document from the template, so
        // getElementDigits can read fLazyDocument right away.
        this.buildDocument();
    }

    /**
     * Constructor for CalculatorHTML.
     *
     * @param buildDOM If this is false then the document is NOT built.
     *
     */
    public CalculatorHTML(boolean buildDOM) {
        // Same setup as the no-argument constructor, but attaching a document depends on the flag.
        super();

        // Does this document need to be read in?
        if (buildDOM) {
            // When buildDOM is false, no document is attached and fLazyDocument stays null.
            // getElementDigits reads that field, so buildDocument has to run before the digits
            // image is requested.
            this.buildDocument();
        }

    }

    /**
     * CalculatorHTML copy constructor.
     *
     * @param src A reference to template source document.
     */
    public CalculatorHTML(CalculatorHTML src) {
        // The copy does not come from the template. It starts empty and takes a deep copy of the
        // source's current tree.
        super();

        // cloneNode(true) gives this object its own full copy of the source tree, so later edits
        // to one page do not show in the other. The MIME type and encoding are taken from the
        // source instead of being reset to the defaults of buildDocument.
        setDocument((Document)src.getDocument().cloneNode(true), 
                    src.getMIMEType(), 
                    src.getEncoding());
        // The cloned tree holds new node objects, so element state cached for the source cannot be
        // reused. This call refreshes the access state for the copy, and syncWithDocument below is
        // the part of that work that finds the digits image again.
        syncAccessMethods();
    }

    /**
     * This method builds the DOM for the associated document.
     * May be used to refresh template contents from the saved template.
     */
    public void buildDocument() {
        // Each call makes a new document from the shared template, so calling it again drops
        // earlier edits and gives back the page exactly as buildTemplateSubDocument built it. The
        // cast to LazyDomFactory relies on fDOMFactory having been obtained for
        // LazyHTMLDomFactory.
        fLazyDocument = (LazyHTMLDocument)((LazyDomFactory)fDOMFactory)
              .createDocument(fTemplateDocument);
        // Attaching the shared, read-only options gives every document built this way the same
        // output settings.
        fLazyDocument.setPreFormatOutputOptions(fPreFormatOutputOptions);
        // Declares the page as text/html in ISO-8859-1, the same encoding the shared output
        // options use.
        setDocument(fLazyDocument, "text/html", "ISO-8859-1");
    }

    /**
     * Builds a sub document for use as a template document.
     */
    private static LazyHTMLDocument buildTemplateSubDocument() {
        // Add an initial node to the document.
        LazyHTMLDocument document = (LazyHTMLDocument)fDOMFactory
              .createDocument(null, "HTML", null);
        // Template nodes get numbers in the order they are created: 0 for the document, 1 for the
        // HTML element, and so on up to 268 for the last text node. getElementDigits looks a node
        // up by such a number, so the numbering must stay in step with digitsElementId.
        document.makeTemplateNode(0);

        // The document element.
        Element node6 = document.getDocumentElement();
        ((LazyElement)node6).makeTemplateNode(1);
        ((LazyElement)node6).setPreFormattedText("<HTML>");

        // Element: <HEAD>
        Element node7 = document.createTemplateElement("HEAD", 2, "<HEAD>");
        // HEAD becomes the first child of HTML. BODY is appended to the same parent further down,
        // which gives the usual HEAD-then-BODY order.
        node6.appendChild(node7);

        // Element: <TITLE>
        Element node9 = document.createTemplateElement("TITLE", 3, "<TITLE>");
        // TITLE sits inside HEAD, and the text node created next holds the page title.
        node7.appendChild(node9);

        // Text: "Calculator Example"
        Node node8 = document.createTemplateTextNode("Calculator Example", 4, "Calculator Example");
        node9.appendChild(node8);

        // Element: <SCRIPT>
        Element node10 = document.createTemplateElement("SCRIPT", 5, "<SCRIPT language=\"JavaScript\" type=\"text/javascript\">");
        // SCRIPT follows TITLE inside HEAD. Each of its attributes is built as an Attr with its
        // own text child, and every attribute in this tree follows that pattern.
        node7.appendChild(node10);

        // Attribute: language
        Attr node12 = document.createTemplateAttribute("language", 6);
        // The Attr is attached to its element first and receives its value afterwards, as the text
        // child appended to it on the next step.
        node10.setAttributeNode(node12);

        // Text: "JavaScript"
        Node node11 = document.createTemplateTextNode("JavaScript", 7, "JavaScript");
        node12.appendChild(node11);

        // Attribute: type
        Attr node14 = document.createTemplateAttribute("type", 8);
        // type is the second attribute on SCRIPT, attached in the same order it has in the stored
        // start tag.
        node10.setAttributeNode(node14);

        // Text: "text/javascript"
        Node node13 = document.createTemplateTextNode("text/javascript", 9, "text/javascript");
        node14.appendChild(node13);

        // Text: script that prefetches the digit images
        Node node15 = document.createTemplateTextNode("<!--\n\nfunction maybePrefetch(){\n\n  new Image().src = \"media/zero.jpeg\";\n  new Image().src = \"media/one.jpeg\";\n  new Image().src = \"media/two.jpeg\";\n  new Image().src = \"media/three.jpeg\";\n  new Image().src = \"media/four.jpeg\";\n  new Image().src = \"media/five.jpeg\";\n  new Image().src = \"media/six.jpeg\";\n  new Image().src = \"media/seven.jpeg\";\n  new Image().src = \"media/eight.jpeg\";\n  new Image().src = \"media/nine.jpeg\";\n  new Image().src = \"media/point.jpeg\";\n  new Image().src = \"media/dash.jpeg\";\n\n}  \n//-->\n\n", 10, null);
        // The script text defines maybePrefetch, which creates an Image for each of twelve display
        // images (the digits zero to nine, point and dash), so the browser fetches them before the
        // display needs them. Unlike the other text nodes here, this one passes null as its third
        // argument.
        node10.appendChild(node15);

        // Element: <BODY>
        Element node16 = document.createTemplateElement("BODY", 11, "<BODY onload=\"maybePrefetch()\">");
        // BODY becomes the second child of HTML, after HEAD.
        node6.appendChild(node16);

        // Attribute: onload
        Attr node18 = document.createTemplateAttribute("onload", 12);
        node16.setAttributeNode(node18);

        // Text: "maybePrefetch()"
        Node node17 = document.createTemplateTextNode("maybePrefetch()", 13, "maybePrefetch()");
        // The onload handler calls maybePrefetch from the HEAD script once the page has loaded,
        // which starts the image fetches.
        node18.appendChild(node17);

        // Element: <MAP>
        Element node20 = document.createTemplateElement("MAP", 14, "<MAP name=\"enhydra\">");
        // The first MAP in BODY holds a single area over the right-hand image of the display row.
        node16.appendChild(node20);

        // Attribute: name
        Attr node22 = document.createTemplateAttribute("name", 15);
        node20.setAttributeNode(node22);

        // Text: "enhydra"
        Node node21 = document.createTemplateTextNode("enhydra", 16, "enhydra");
        // The value enhydra equals NAME_enhydra and the #enhydra usemap on the right image;
        // renaming one without the others breaks the link between the map and the image.
        node22.appendChild(node21);

        // Element: <AREA>
        Element node24 = document.createTemplateElement("AREA", 17, "\n<AREA alt=\"A Demo Enhydra Application\" coords=\"0,0,180,37\" href=\"http://www.enhydra.org\" shape=\"rect\">");
        // The stored start tag begins with a newline, which reproduces the line break before this
        // AREA in the template markup.
        node20.appendChild(node24);

        // Attribute: alt
        Attr node26 = document.createTemplateAttribute("alt", 18);
        node24.setAttributeNode(node26);

        // Text: "A Demo Enhydra Application"
        Node node25 = document.createTemplateTextNode("A Demo Enhydra Application", 19, "A Demo Enhydra Application");
        node26.appendChild(node25);

        // Attribute: coords
        Attr node28 = document.createTemplateAttribute("coords", 20);
        node24.setAttributeNode(node28);

        // Text: "0,0,180,37"
        Node node27 = document.createTemplateTextNode("0,0,180,37", 21, "0,0,180,37");
        // The rectangle 0,0,180,37 covers the whole right-hand image, which is 180 wide and 37
        // high as set on that IMG further down, so a click anywhere on it follows this area's
        // link.
        node28.appendChild(node27);

        // Attribute: href
        Attr node30 = document.createTemplateAttribute("href", 22);
        node24.setAttributeNode(node30);

        // Text: "http://www.enhydra.org"
        Node node29 = document.createTemplateTextNode("http://www.enhydra.org", 23, "http://www.enhydra.org");
        node30.appendChild(node29);

        // Attribute: shape
        Attr node32 = document.createTemplateAttribute("shape", 24);
        node24.setAttributeNode(node32);

        // Text: "rect"
        Node node31 = document.createTemplateTextNode("rect", 25, "rect");
        node32.appendChild(node31);

        // Text: " "
        Node node33 = document.createTemplateTextNode(" ", 26, " ");
        // Single-space text nodes separate the enhydra map, the button map and the table in BODY,
        // keeping the spacing of the template markup. This one is number 26; buildButtonMap
        // continues from 27.
        node16.appendChild(node33);

        // The button map is built in a separate method.
        buildButtonMap(document, node16);

        // Text: " "
        Node node199 = document.createTemplateTextNode(" ", 192, " ");
        // Numbering resumes at 192 because buildButtonMap used 27 through 191. Adding a node to
        // the button map would shift every later number, including 229 for the digits image.
        node16.appendChild(node199);

        // Element: <TABLE>
        Element node200 = document.createTemplateElement("TABLE", 193, "<TABLE bgcolor=\"#717A73\" border=\"0\" cellpadding=\"0\" cellspacing=\"0\" summary=\"Calculator\">");
        // The table lays the calculator out in three rows: a top image across all columns, a
        // display row of three cells, and the keypad image across all columns.
        node16.appendChild(node200);

        // Attribute: bgcolor
        Attr node202 = document.createTemplateAttribute("bgcolor", 194);
        node200.setAttributeNode(node202);

        // Text: "#717A73"
        Node node201 = document.createTemplateTextNode("#717A73", 195, "#717A73");
        node202.appendChild(node201);

        // Attribute: border
        Attr node204 = document.createTemplateAttribute("border", 196);
        node200.setAttributeNode(node204);

        // Text: "0"
        Node node203 = document.createTemplateTextNode("0", 197, "0");
        // Zero border here, plus zero padding and spacing below, lets the image pieces in
        // neighbouring cells meet without gaps.
        node204.appendChild(node203);

        // Attribute: cellpadding
        Attr node206 = document.createTemplateAttribute("cellpadding", 198);
        node200.setAttributeNode(node206);

        // Text: "0"
        Node node205 = document.createTemplateTextNode("0", 199, "0");
        node206.appendChild(node205);

        // Attribute: cellspacing
        Attr node208 = document.createTemplateAttribute("cellspacing", 200);
        node200.setAttributeNode(node208);

        // Text: "0"
        Node node207 = document.createTemplateTextNode("0", 201, "0");
        node208.appendChild(node207);

        // Attribute: summary
        Attr node210 = document.createTemplateAttribute("summary", 202);
        node200.setAttributeNode(node210);

        // Text: "Calculator"
        Node node209 = document.createTemplateTextNode("Calculator", 203, "Calculator");
        node210.appendChild(node209);

        // Element: <TR>
        Element node212 = document.createTemplateElement("TR", 204, "<TR>");
        // First row: a single cell spanning the three columns defined by the display row below.
        node200.appendChild(node212);

        // Element: <TD>
        Element node214 = document.createTemplateElement("TD", 205, "<TD colspan=\"3\">");
        node212.appendChild(node214);

        // Attribute: colspan
        Attr node216 = document.createTemplateAttribute("colspan", 206);
        // colspan 3 matches the three cells of the second row; the bottom row uses the same span.
        node214.setAttributeNode(node216);

        // Text: "3"
        Node node215 = document.createTemplateTextNode("3", 207, "3");
        node216.appendChild(node215);

        // Element: <IMG>
        Element node218 = document.createTemplateElement("IMG", 208, "<IMG alt=\"\" src=\"media/calc_top.jpeg\">");
        // calc_top carries no width or height attributes, unlike the three images of the display
        // row.
        node214.appendChild(node218);

        // Attribute: alt
        Attr node220 = document.createTemplateAttribute("alt", 209);
        node218.setAttributeNode(node220);

        // Text: ""
        Node node219 = document.createTemplateTextNode("", 210, "");
        node220.appendChild(node219);

        // Attribute: src
        Attr node222 = document.createTemplateAttribute("src", 211);
        node218.setAttributeNode(node222);

        // Text: "media/calc_top.jpeg"
        Node node221 = document.createTemplateTextNode("media/calc_top.jpeg", 212, "media/calc_top.jpeg");
        node222.appendChild(node221);

        // Element: <TR>
        Element node224 = document.createTemplateElement("TR", 213, "<TR>");
        // Second row: left image, display cell and right image, 96, 150 and 180 pixels wide, for
        // 426 in total.
        node200.appendChild(node224);

        // Element: <TD>
        Element node226 = document.createTemplateElement("TD", 214, "<TD>");
        node224.appendChild(node226);

        // Element: <IMG>
        Element node228 = document.createTemplateElement("IMG", 215, "<IMG alt=\"\" height=\"37\" src=\"media/calc_left.jpeg\" width=\"96\">");
        // The left image is 96 by 37, the same height as the other two pieces in this row.
        node226.appendChild(node228);

        // Attribute: alt
        Attr node230 = document.createTemplateAttribute("alt", 216);
        node228.setAttributeNode(node230);

        // Text: ""
        Node node229 = document.createTemplateTextNode("", 217, "");
        node230.appendChild(node229);

        // Attribute: height
        Attr node232 = document.createTemplateAttribute("height", 218);
        node228.setAttributeNode(node232);

        // Text: "37"
        Node node231 = document.createTemplateTextNode("37", 219, "37");
        // Height 37 is shared by the left image, the digits image and the right image, so the row
        // keeps one height.
        node232.appendChild(node231);

        // Attribute: src
        Attr node234 = document.createTemplateAttribute("src", 220);
        node228.setAttributeNode(node234);

        // Text: "media/calc_left.jpeg"
        Node node233 = document.createTemplateTextNode("media/calc_left.jpeg", 221, "media/calc_left.jpeg");
        node234.appendChild(node233);

        // Attribute: width
        Attr node236 = document.createTemplateAttribute("width", 222);
        node228.setAttributeNode(node236);

        // Text: "96"
        Node node235 = document.createTemplateTextNode("96", 223, "96");
        node236.appendChild(node235);

        // Element: <TD>
        Element node238 = document.createTemplateElement("TD", 224, "<TD align=\"right\" width=\"150\">");
        // The display cell is 150 wide and aligned right, so the digits image sits against its
        // right edge.
        node224.appendChild(node238);

        // Attribute: align
        Attr node240 = document.createTemplateAttribute("align", 225);
        node238.setAttributeNode(node240);

        // Text: "right"
        Node node239 = document.createTemplateTextNode("right", 226, "right");
        node240.appendChild(node239);

        // Attribute: width
        Attr node242 = document.createTemplateAttribute("width", 227);
        node238.setAttributeNode(node242);

        // Text: "150"
        Node node241 = document.createTemplateTextNode("150", 228, "150");
        // The cell width of 150 is fixed, while the digits image inside it is only 20 wide to
        // start with.
        node242.appendChild(node241);

        // Element: <IMG>
        Element node244 = document.createTemplateElement("IMG", 229, "<IMG alt=\"\" height=\"37\" id=\"digits\" src=\"media/dummy.jpg\" width=\"20\">");
        // This IMG is created with number 229, the value digitsElementId holds, and
        // getElementDigits fetches it by that number. It starts with the placeholder source
        // media/dummy.jpg and a width of 20.
        node238.appendChild(node244);

        // Attribute: alt
        Attr node246 = document.createTemplateAttribute("alt", 230);
        node244.setAttributeNode(node246);

        // Text: ""
        Node node245 = document.createTemplateTextNode("", 231, "");
        node246.appendChild(node245);

        // Attribute: height
        Attr node248 = document.createTemplateAttribute("height", 232);
        node244.setAttributeNode(node248);

        // Text: "37"
        Node node247 = document.createTemplateTextNode("37", 233, "37");
        node248.appendChild(node247);

        // Attribute: id
        Attr node250 = document.createTemplateAttribute("id", 234);
        node244.setAttributeNode(node250);

        // Text: "digits"
        Node node249 = document.createTemplateTextNode("digits", 235, "digits");
        // The id value digits must equal the string that syncWithDocument compares; otherwise
        // copied documents never get their digitsElement set.
        node250.appendChild(node249);

        // Attribute: src
        Attr node252 = document.createTemplateAttribute("src", 236);
        node244.setAttributeNode(node252);

        // Text: "media/dummy.jpg"
        Node node251 = document.createTemplateTextNode("media/dummy.jpg", 237, "media/dummy.jpg");
        node252.appendChild(node251);

        // Attribute: width
        Attr node254 = document.createTemplateAttribute("width", 238);
        // Width 20 is the starting width of the display image.
        node244.setAttributeNode(node254);

        // Text: "20"
        Node node253 = document.createTemplateTextNode("20", 239, "20");
        node254.appendChild(node253);

        // Element: <TD>
        Element node256 = document.createTemplateElement("TD", 240, "<TD align=\"right\">");
        // Third cell of the display row, aligned right, holding the 180-pixel right-hand image.
        node224.appendChild(node256);

        // Attribute: align
        Attr node258 = document.createTemplateAttribute("align", 241);
        node256.setAttributeNode(node258);

        // Text: "right"
        Node node257 = document.createTemplateTextNode("right", 242, "right");
        node258.appendChild(node257);

        // Element: <IMG>
        Element node260 = document.createTemplateElement("IMG", 243, "<IMG alt=\"\" border=\"0\" height=\"37\" src=\"media/calc_right.jpeg\" usemap=\"#enhydra\" width=\"180\">");
        // usemap #enhydra links this image to the one-area MAP built first in BODY.
        node256.appendChild(node260);

        // Attribute: alt
        Attr node262 = document.createTemplateAttribute("alt", 244);
        node260.setAttributeNode(node262);

        // Text: ""
        Node node261 = document.createTemplateTextNode("", 245, "");
        node262.appendChild(node261);

        // Attribute: border
        Attr node264 = document.createTemplateAttribute("border", 246);
        node260.setAttributeNode(node264);

        // Text: "0"
        Node node263 = document.createTemplateTextNode("0", 247, "0");
        // border 0 is set on this image, which also carries a usemap.
        node264.appendChild(node263);

        // Attribute: height
        Attr node266 = document.createTemplateAttribute("height", 248);
        node260.setAttributeNode(node266);

        // Text: "37"
        Node node265 = document.createTemplateTextNode("37", 249, "37");
        node266.appendChild(node265);

        // Attribute: src
        Attr node268 = document.createTemplateAttribute("src", 250);
        node260.setAttributeNode(node268);

        // Text: "media/calc_right.jpeg"
        Node node267 = document.createTemplateTextNode("media/calc_right.jpeg", 251, "media/calc_right.jpeg");
        node268.appendChild(node267);

        // Attribute: usemap
        Attr node270 = document.createTemplateAttribute("usemap", 252);
        node260.setAttributeNode(node270);

        // Text: "#enhydra"
        Node node269 = document.createTemplateTextNode("#enhydra", 253, "#enhydra");
        node270.appendChild(node269);

        // Attribute: width
        Attr node272 = document.createTemplateAttribute("width", 254);
        node260.setAttributeNode(node272);

        // Text: "180"
        Node node271 = document.createTemplateTextNode("180", 255, "180");
        // Width 180 matches the x2 of the enhydra area's coords, so the area covers the image
        // exactly.
        node272.appendChild(node271);

        // Element: <TR>
        Element node274 = document.createTemplateElement("TR", 256, "<TR>");
        // Third row: the keypad image across all three columns.
        node200.appendChild(node274);

        // Element: <TD>
        Element node276 = document.createTemplateElement("TD", 257, "<TD colspan=\"3\">");
        node274.appendChild(node276);

        // Attribute: colspan
        Attr node278 = document.createTemplateAttribute("colspan", 258);
        node276.setAttributeNode(node278);

        // Text: "3"
        Node node277 = document.createTemplateTextNode("3", 259, "3");
        node278.appendChild(node277);

        // Element: <IMG>
        Element node280 = document.createTemplateElement("IMG", 260, "<IMG alt=\"\" border=\"0\" src=\"media/calc_bottom.jpeg\" usemap=\"#buttons\">");
        // usemap #buttons ties the keypad image to the MAP built by buildButtonMap. The AREA
        // rectangles there, in this image's pixel coordinates, decide which key a click means.
        node276.appendChild(node280);

        // Attribute: alt
        Attr node282 = document.createTemplateAttribute("alt", 261);
        node280.setAttributeNode(node282);

        // Text: ""
        Node node281 = document.createTemplateTextNode("", 262, "");
        node282.appendChild(node281);

        // Attribute: border
        Attr node284 = document.createTemplateAttribute("border", 263);
        node280.setAttributeNode(node284);

        // Text: "0"
        Node node283 = document.createTemplateTextNode("0", 264, "0");
        node284.appendChild(node283);

        // Attribute: src
        Attr node286 = document.createTemplateAttribute("src", 265);
        node280.setAttributeNode(node286);

        // Text: "media/calc_bottom.jpeg"
        Node node285 = document.createTemplateTextNode("media/calc_bottom.jpeg", 266, "media/calc_bottom.jpeg");
        node286.appendChild(node285);

        // Attribute: usemap
        Attr node288 = document.createTemplateAttribute("usemap", 267);
        node280.setAttributeNode(node288);

        // Text: "#buttons"
        Node node287 = document.createTemplateTextNode("#buttons", 268, "#buttons");
        // #buttons with the # dropped equals NAME_buttons and the name given to the MAP in
        // buildButtonMap.
        node288.appendChild(node287);
        
        // The returned tree serves only as the template. Its one caller, the static block, wraps
        // it in a TemplateDOM, and pages are created from that wrapper.
        return document;
    }

    /**
     * Build the button map and append it to the given parent node.
     */
    private static void buildButtonMap(LazyDocument document, Node parentNode) {
        // Element: <MAP>
        Element node34 = document.createTemplateElement("MAP", 27, "<MAP name=\"buttons\">");
        // The keypad MAP is appended to the node passed in, which the only caller gives as BODY,
        // so it lands between two single-space text nodes. Its numbers run from 27 to 191,
        // continuing from number 26. Local names such as node199 repeat names from
        // buildTemplateSubDocument, but they are separate locals; the numbers, not the names,
        // identify nodes.
        parentNode.appendChild(node34);

        // Attribute: name
        Attr node36 = document.createTemplateAttribute("name", 28);
        // The value buttons equals NAME_buttons and the #buttons usemap on the keypad image.
        node34.setAttributeNode(node36);

        // Text: "buttons"
        Node node35 = document.createTemplateTextNode("buttons", 29, "buttons");
        node36.appendChild(node35);

        // Element: <AREA>
        Element node38 = document.createTemplateElement("AREA", 30, "\n<AREA alt=\"Clear\" coords=\"324,124,371,204\" href=\"CalculatorPresentation.po?button=clear\" shape=\"rect\">");
        // Each AREA is a rect with coords x1,y1,x2,y2 on the keypad image and an href to
        // CalculatorPresentation.po whose button parameter names the key. Clear is 47 by 80 pixels
        // (324 to 371 across, 124 to 204 down), about twice the height of a digit key, so it spans
        // the two lowest rows.
        node34.appendChild(node38);

        // Attribute: alt
        Attr node40 = document.createTemplateAttribute("alt", 31);
        node38.setAttributeNode(node40);

        // Text: "Clear"
        Node node39 = document.createTemplateTextNode("Clear", 32, "Clear");
        node40.appendChild(node39);

        // Attribute: coords
        Attr node42 = document.createTemplateAttribute("coords", 33);
        node38.setAttributeNode(node42);

        // Text: "324,124,371,204"
        Node node41 = document.createTemplateTextNode("324,124,371,204", 34, "324,124,371,204");
        // Key columns by x: about 70 to 118 for 1, 4, 7 and 0; 132 to 179 for 2, 5, 8 and point;
        // 192 to 250 for 3, 6, 9 and equals; 261 to 308 for times, minus and plus; 324 to 371 for
        // divide, negate and clear.
        node42.appendChild(node41);

        // Attribute: href
        Attr node44 = document.createTemplateAttribute("href", 35);
        node38.setAttributeNode(node44);

        // Text: "CalculatorPresentation.po?button=clear"
        Node node43 = document.createTemplateTextNode("CalculatorPresentation.po?button=clear", 36, "CalculatorPresentation.po?button=clear");
        // A click here requests CalculatorPresentation.po with button=clear in the query string.
        // The text after button= is the only thing that tells one key from another in the request.
        node44.appendChild(node43);

        // Attribute: shape
        Attr node46 = document.createTemplateAttribute("shape", 37);
        node38.setAttributeNode(node46);

        // Text: "rect"
        Node node45 = document.createTemplateTextNode("rect", 38, "rect");
        node46.appendChild(node45);

        // Element: <AREA>
        Element node48 = document.createTemplateElement("AREA", 39, "<AREA alt=\"Plus\" coords=\"262,124,308,203\" href=\"CalculatorPresentation.po?button=plus\" shape=\"rect\">");
        // Plus is also two rows tall, 124 to 203 down, and sits in the column left of clear.
        node34.appendChild(node48);

        // Attribute: alt
        Attr node50 = document.createTemplateAttribute("alt", 40);
        node48.setAttributeNode(node50);

        // Text: "Plus"
        Node node49 = document.createTemplateTextNode("Plus", 41, "Plus");
        node50.appendChild(node49);

        // Attribute: coords
        Attr node52 = document.createTemplateAttribute("coords", 42);
        node48.setAttributeNode(node52);

        // Text: "262,124,308,203"
        Node node51 = document.createTemplateTextNode("262,124,308,203", 43, "262,124,308,203");
        // Plus measures 46 by 79 pixels, nearly the same size as clear.
        node52.appendChild(node51);

        // Attribute: href
        Attr node54 = document.createTemplateAttribute("href", 44);
        node48.setAttributeNode(node54);

        // Text: "CalculatorPresentation.po?button=plus"
        Node node53 = document.createTemplateTextNode("CalculatorPresentation.po?button=plus", 45, "CalculatorPresentation.po?button=plus");
        node54.appendChild(node53);

        // Attribute: shape
        Attr node56 = document.createTemplateAttribute("shape", 46);
        node48.setAttributeNode(node56);

        // Text: "rect"
        Node node55 = document.createTemplateTextNode("rect", 47, "rect");
        node56.appendChild(node55);

        // Element: <AREA>
        Element node58 = document.createTemplateElement("AREA", 48, "<AREA alt=\"Negate\" coords=\"325,79,370,112\" href=\"CalculatorPresentation.po?button=negate\" shape=\"rect\">");
        // Negate sits in the second row, 79 to 112 down, directly above clear in the right column.
        node34.appendChild(node58);

        // Attribute: alt
        Attr node60 = document.createTemplateAttribute("alt", 49);
        node58.setAttributeNode(node60);

        // Text: "Negate"
        Node node59 = document.createTemplateTextNode("Negate", 50, "Negate");
        node60.appendChild(node59);

        // Attribute: coords
        Attr node62 = document.createTemplateAttribute("coords", 51);
        node58.setAttributeNode(node62);

        // Text: "325,79,370,112"
        Node node61 = document.createTemplateTextNode("325,79,370,112", 52, "325,79,370,112");
        node62.appendChild(node61);

        // Attribute: href
        Attr node64 = document.createTemplateAttribute("href", 53);
        node58.setAttributeNode(node64);

        // Text: "CalculatorPresentation.po?button=negate"
        Node node63 = document.createTemplateTextNode("CalculatorPresentation.po?button=negate", 54, "CalculatorPresentation.po?button=negate");
        node64.appendChild(node63);

        // Attribute: shape
        Attr node66 = document.createTemplateAttribute("shape", 55);
        node58.setAttributeNode(node66);

        // Text: "rect"
        Node node65 = document.createTemplateTextNode("rect", 56, "rect");
        node66.appendChild(node65);

        // Element: <AREA>
        Element node68 = document.createTemplateElement("AREA", 57, "<AREA alt=\"Divide\" coords=\"324,33,368,67\" href=\"CalculatorPresentation.po?button=divide\" shape=\"rect\">");
        // Divide is the top key of the right column, 33 to 67 down, in the same row as 7, 8, 9 and
        // times.
        node34.appendChild(node68);

        // Attribute: alt
        Attr node70 = document.createTemplateAttribute("alt", 58);
        node68.setAttributeNode(node70);

        // Text: "Divide"
        Node node69 = document.createTemplateTextNode("Divide", 59, "Divide");
        node70.appendChild(node69);

        // Attribute: coords
        Attr node72 = document.createTemplateAttribute("coords", 60);
        node68.setAttributeNode(node72);

        // Text: "324,33,368,67"
        Node node71 = document.createTemplateTextNode("324,33,368,67", 61, "324,33,368,67");
        node72.appendChild(node71);

        // Attribute: href
        Attr node74 = document.createTemplateAttribute("href", 62);
        node68.setAttributeNode(node74);

        // Text: "CalculatorPresentation.po?button=divide"
        Node node73 = document.createTemplateTextNode("CalculatorPresentation.po?button=divide", 63, "CalculatorPresentation.po?button=divide");
        node74.appendChild(node73);

        // Attribute: shape
        Attr node76 = document.createTemplateAttribute("shape", 64);
        node68.setAttributeNode(node76);

        // Text: "rect"
        Node node75 = document.createTemplateTextNode("rect", 65, "rect");
        node76.appendChild(node75);

        // Element: <AREA>
        Element node78 = document.createTemplateElement("AREA", 66, "<AREA alt=\"Subtract\" coords=\"262,77,308,112\" href=\"CalculatorPresentation.po?button=minus\" shape=\"rect\">");
        // Subtract sits in the second row of the fourth column, between times above and plus
        // below.
        node34.appendChild(node78);

        // Attribute: alt
        Attr node80 = document.createTemplateAttribute("alt", 67);
        node78.setAttributeNode(node80);

        // Text: "Subtract"
        Node node79 = document.createTemplateTextNode("Subtract", 68, "Subtract");
        node80.appendChild(node79);

        // Attribute: coords
        Attr node82 = document.createTemplateAttribute("coords", 69);
        node78.setAttributeNode(node82);

        // Text: "262,77,308,112"
        Node node81 = document.createTemplateTextNode("262,77,308,112", 70, "262,77,308,112");
        node82.appendChild(node81);

        // Attribute: href
        Attr node84 = document.createTemplateAttribute("href", 71);
        node78.setAttributeNode(node84);

        // Text: "CalculatorPresentation.po?button=minus"
        Node node83 = document.createTemplateTextNode("CalculatorPresentation.po?button=minus", 72, "CalculatorPresentation.po?button=minus");
        // The alt text reads Subtract, but the value sent is minus; alt text and button value are
        // separate strings and need not match.
        node84.appendChild(node83);

        // Attribute: shape
        Attr node86 = document.createTemplateAttribute("shape", 73);
        node78.setAttributeNode(node86);

        // Text: "rect"
        Node node85 = document.createTemplateTextNode("rect", 74, "rect");
        node86.appendChild(node85);

        // Element: <AREA>
        Element node88 = document.createTemplateElement("AREA", 75, "<AREA alt=\"Times\" coords=\"261,34,308,66\" href=\"CalculatorPresentation.po?button=times\" shape=\"rect\">");
        // Times is the top key of the fourth column, 34 to 66 down.
        node34.appendChild(node88);

        // Attribute: alt
        Attr node90 = document.createTemplateAttribute("alt", 76);
        node88.setAttributeNode(node90);

        // Text: "Times"
        Node node89 = document.createTemplateTextNode("Times", 77, "Times");
        node90.appendChild(node89);

        // Attribute: coords
        Attr node92 = document.createTemplateAttribute("coords", 78);
        node88.setAttributeNode(node92);

        // Text: "261,34,308,66"
        Node node91 = document.createTemplateTextNode("261,34,308,66", 79, "261,34,308,66");
        node92.appendChild(node91);

        // Attribute: href
        Attr node94 = document.createTemplateAttribute("href", 80);
        node88.setAttributeNode(node94);

        // Text: "CalculatorPresentation.po?button=times"
        Node node93 = document.createTemplateTextNode("CalculatorPresentation.po?button=times", 81, "CalculatorPresentation.po?button=times");
        node94.appendChild(node93);

        // Attribute: shape
        Attr node96 = document.createTemplateAttribute("shape", 82);
        node88.setAttributeNode(node96);

        // Text: "rect"
        Node node95 = document.createTemplateTextNode("rect", 83, "rect");
        node96.appendChild(node95);

        // Element: <AREA>
        Element node98 = document.createTemplateElement("AREA", 84, "<AREA alt=\"Equals\" coords=\"192,171,250,204\" href=\"CalculatorPresentation.po?button=equals\" shape=\"rect\">");
        // Equals is wider than the digit keys, 58 pixels from 192 to 250, and sits in the bottom
        // row next to point.
        node34.appendChild(node98);

        // Attribute: alt
        Attr node100 = document.createTemplateAttribute("alt", 85);
        node98.setAttributeNode(node100);

        // Text: "Equals"
        Node node99 = document.createTemplateTextNode("Equals", 86, "Equals");
        node100.appendChild(node99);

        // Attribute: coords
        Attr node102 = document.createTemplateAttribute("coords", 87);
        node98.setAttributeNode(node102);

        // Text: "192,171,250,204"
        Node node101 = document.createTemplateTextNode("192,171,250,204", 88, "192,171,250,204");
        // Rows by y: about 33 to 67 for 7, 8, 9, times and divide; 77 to 113 for 4, 5, 6, minus
        // and negate; 123 to 159 for 1, 2, 3; 170 to 205 for 0, point and equals, with plus and
        // clear covering the last two rows.
        node102.appendChild(node101);

        // Attribute: href
        Attr node104 = document.createTemplateAttribute("href", 89);
        node98.setAttributeNode(node104);

        // Text: "CalculatorPresentation.po?button=equals"
        Node node103 = document.createTemplateTextNode("CalculatorPresentation.po?button=equals", 90, "CalculatorPresentation.po?button=equals");
        node104.appendChild(node103);

        // Attribute: shape
        Attr node106 = document.createTemplateAttribute("shape", 91);
        node98.setAttributeNode(node106);

        // Text: "rect"
        Node node105 = document.createTemplateTextNode("rect", 92, "rect");
        node106.appendChild(node105);

        // Element: <AREA>
        Element node108 = document.createTemplateElement("AREA", 93, "<AREA alt=\"Point\" coords=\"132,170,179,205\" href=\"CalculatorPresentation.po?button=point\" shape=\"rect\">");
        // Point sits in the bottom row between zero and equals and sends button=point.
        node34.appendChild(node108);

        // Attribute: alt
        Attr node110 = document.createTemplateAttribute("alt", 94);
        node108.setAttributeNode(node110);

        // Text: "Point"
        Node node109 = document.createTemplateTextNode("Point", 95, "Point");
        node110.appendChild(node109);

        // Attribute: coords
        Attr node112 = document.createTemplateAttribute("coords", 96);
        node108.setAttributeNode(node112);

        // Text: "132,170,179,205"
        Node node111 = document.createTemplateTextNode("132,170,179,205", 97, "132,170,179,205");
        node112.appendChild(node111);

        // Attribute: href
        Attr node114 = document.createTemplateAttribute("href", 98);
        node108.setAttributeNode(node114);

        // Text: "CalculatorPresentation.po?button=point"
        Node node113 = document.createTemplateTextNode("CalculatorPresentation.po?button=point", 99, "CalculatorPresentation.po?button=point");
        node114.appendChild(node113);

        // Attribute: shape
        Attr node116 = document.createTemplateAttribute("shape", 100);
        node108.setAttributeNode(node116);

        // Text: "rect"
        Node node115 = document.createTemplateTextNode("rect", 101, "rect");
        node116.appendChild(node115);

        // Element: <AREA>
        Element node118 = document.createTemplateElement("AREA", 102, "<AREA alt=\"Zero\" coords=\"72,170,118,204\" href=\"CalculatorPresentation.po?button=0\" shape=\"rect\">");
        // Number keys send their digit as the button value (button=0 here), while the alt text
        // spells out the word.
        node34.appendChild(node118);

        // Attribute: alt
        Attr node120 = document.createTemplateAttribute("alt", 103);
        node118.setAttributeNode(node120);

        // Text: "Zero"
        Node node119 = document.createTemplateTextNode("Zero", 104, "Zero");
        node120.appendChild(node119);

        // Attribute: coords
        Attr node122 = document.createTemplateAttribute("coords", 105);
        node118.setAttributeNode(node122);

        // Text: "72,170,118,204"
        Node node121 = document.createTemplateTextNode("72,170,118,204", 106, "72,170,118,204");
        // Zero is 46 by 34 pixels, the usual size of a number key.
        node122.appendChild(node121);

        // Attribute: href
        Attr node124 = document.createTemplateAttribute("href", 107);
        node118.setAttributeNode(node124);

        // Text: "CalculatorPresentation.po?button=0"
        Node node123 = document.createTemplateTextNode("CalculatorPresentation.po?button=0", 108, "CalculatorPresentation.po?button=0");
        node124.appendChild(node123);

        // Attribute: shape
        Attr node126 = document.createTemplateAttribute("shape", 109);
        node118.setAttributeNode(node126);

        // Text: "rect"
        Node node125 = document.createTemplateTextNode("rect", 110, "rect");
        node126.appendChild(node125);

        // Element: <AREA>
        Element node128 = document.createTemplateElement("AREA", 111, "<AREA alt=\"One\" coords=\"70,123,118,159\" href=\"CalculatorPresentation.po?button=1\" shape=\"rect\">");
        // One is the bottom-left key of the three digit rows, directly above zero.
        node34.appendChild(node128);

        // Attribute: alt
        Attr node130 = document.createTemplateAttribute("alt", 112);
        node128.setAttributeNode(node130);

        // Text: "One"
        Node node129 = document.createTemplateTextNode("One", 113, "One");
        node130.appendChild(node129);

        // Attribute: coords
        Attr node132 = document.createTemplateAttribute("coords", 114);
        node128.setAttributeNode(node132);

        // Text: "70,123,118,159"
        Node node131 = document.createTemplateTextNode("70,123,118,159", 115, "70,123,118,159");
        node132.appendChild(node131);

        // Attribute: href
        Attr node134 = document.createTemplateAttribute("href", 116);
        node128.setAttributeNode(node134);

        // Text: "CalculatorPresentation.po?button=1"
        Node node133 = document.createTemplateTextNode("CalculatorPresentation.po?button=1", 117, "CalculatorPresentation.po?button=1");
        node134.appendChild(node133);

        // Attribute: shape
        Attr node136 = document.createTemplateAttribute("shape", 118);
        node128.setAttributeNode(node136);

        // Text: "rect"
        Node node135 = document.createTemplateTextNode("rect", 119, "rect");
        node136.appendChild(node135);

        // Element: <AREA>
        Element node138 = document.createTemplateElement("AREA", 120, "<AREA alt=\"Two\" coords=\"132,125,178,158\" href=\"CalculatorPresentation.po?button=2\" shape=\"rect\">");
        // Example: a click at (150, 140) lies within x 132 to 178 and y 125 to 158, so it lands on
        // this area and requests button=2.
        node34.appendChild(node138);

        // Attribute: alt
        Attr node140 = document.createTemplateAttribute("alt", 121);
        node138.setAttributeNode(node140);

        // Text: "Two"
        Node node139 = document.createTemplateTextNode("Two", 122, "Two");
        node140.appendChild(node139);

        // Attribute: coords
        Attr node142 = document.createTemplateAttribute("coords", 123);
        node138.setAttributeNode(node142);

        // Text: "132,125,178,158"
        Node node141 = document.createTemplateTextNode("132,125,178,158", 124, "132,125,178,158");
        node142.appendChild(node141);

        // Attribute: href
        Attr node144 = document.createTemplateAttribute("href", 125);
        node138.setAttributeNode(node144);

        // Text: "CalculatorPresentation.po?button=2"
        Node node143 = document.createTemplateTextNode("CalculatorPresentation.po?button=2", 126, "CalculatorPresentation.po?button=2");
        node144.appendChild(node143);

        // Attribute: shape
        Attr node146 = document.createTemplateAttribute("shape", 127);
        node138.setAttributeNode(node146);

        // Text: "rect"
        Node node145 = document.createTemplateTextNode("rect", 128, "rect");
        node146.appendChild(node145);

        // Element: <AREA>
        Element node148 = document.createTemplateElement("AREA", 129, "<AREA alt=\"Three\" coords=\"193,124,240,159\" href=\"CalculatorPresentation.po?button=3\" shape=\"rect\">");
        // Three ends the third row of number keys at x 240; plus starts at 262.
        node34.appendChild(node148);

        // Attribute: alt
        Attr node150 = document.createTemplateAttribute("alt", 130);
        node148.setAttributeNode(node150);

        // Text: "Three"
        Node node149 = document.createTemplateTextNode("Three", 131, "Three");
        node150.appendChild(node149);

        // Attribute: coords
        Attr node152 = document.createTemplateAttribute("coords", 132);
        node148.setAttributeNode(node152);

        // Text: "193,124,240,159"
        Node node151 = document.createTemplateTextNode("193,124,240,159", 133, "193,124,240,159");
        node152.appendChild(node151);

        // Attribute: href
        Attr node154 = document.createTemplateAttribute("href", 134);
        node148.setAttributeNode(node154);

        // Text: "CalculatorPresentation.po?button=3"
        Node node153 = document.createTemplateTextNode("CalculatorPresentation.po?button=3", 135, "CalculatorPresentation.po?button=3");
        node154.appendChild(node153);

        // Attribute: shape
        Attr node156 = document.createTemplateAttribute("shape", 136);
        node148.setAttributeNode(node156);

        // Text: "rect"
        Node node155 = document.createTemplateTextNode("rect", 137, "rect");
        node156.appendChild(node155);

        // Element: <AREA>
        Element node158 = document.createTemplateElement("AREA", 138, "<AREA alt=\"Four\" coords=\"70,78,117,113\" href=\"CalculatorPresentation.po?button=4\" shape=\"rect\">");
        // Four opens the second row, 78 to 113 down, above one.
        node34.appendChild(node158);

        // Attribute: alt
        Attr node160 = document.createTemplateAttribute("alt", 139);
        node158.setAttributeNode(node160);

        // Text: "Four"
        Node node159 = document.createTemplateTextNode("Four", 140, "Four");
        node160.appendChild(node159);

        // Attribute: coords
        Attr node162 = document.createTemplateAttribute("coords", 141);
        node158.setAttributeNode(node162);

        // Text: "70,78,117,113"
        Node node161 = document.createTemplateTextNode("70,78,117,113", 142, "70,78,117,113");
        node162.appendChild(node161);

        // Attribute: href
        Attr node164 = document.createTemplateAttribute("href", 143);
        node158.setAttributeNode(node164);

        // Text: "CalculatorPresentation.po?button=4"
        Node node163 = document.createTemplateTextNode("CalculatorPresentation.po?button=4", 144, "CalculatorPresentation.po?button=4");
        node164.appendChild(node163);

        // Attribute: shape
        Attr node166 = document.createTemplateAttribute("shape", 145);
        node158.setAttributeNode(node166);

        // Text: "rect"
        Node node165 = document.createTemplateTextNode("rect", 146, "rect");
        node166.appendChild(node165);

        // Element: <AREA>
        Element node168 = document.createTemplateElement("AREA", 147, "<AREA alt=\"Five\" coords=\"133,78,178,112\" href=\"CalculatorPresentation.po?button=5\" shape=\"rect\">");
        // Five is the middle key of the number pad, 133 to 178 across and 78 to 112 down.
        node34.appendChild(node168);

        // Attribute: alt
        Attr node170 = document.createTemplateAttribute("alt", 148);
        node168.setAttributeNode(node170);

        // Text: "Five"
        Node node169 = document.createTemplateTextNode("Five", 149, "Five");
        node170.appendChild(node169);

        // Attribute: coords
        Attr node172 = document.createTemplateAttribute("coords", 150);
        node168.setAttributeNode(node172);

        // Text: "133,78,178,112"
        Node node171 = document.createTemplateTextNode("133,78,178,112", 151, "133,78,178,112");
        node172.appendChild(node171);

        // Attribute: href
        Attr node174 = document.createTemplateAttribute("href", 152);
        node168.setAttributeNode(node174);

        // Text: "CalculatorPresentation.po?button=5"
        Node node173 = document.createTemplateTextNode("CalculatorPresentation.po?button=5", 153, "CalculatorPresentation.po?button=5");
        node174.appendChild(node173);

        // Attribute: shape
        Attr node176 = document.createTemplateAttribute("shape", 154);
        node168.setAttributeNode(node176);

        // Text: "rect"
        Node node175 = document.createTemplateTextNode("rect", 155, "rect");
        node176.appendChild(node175);

        // Element: <AREA>
        Element node178 = document.createTemplateElement("AREA", 156, "<AREA alt=\"Six\" coords=\"193,80,240,113\" href=\"CalculatorPresentation.po?button=6\" shape=\"rect\">");
        // Six ends the second number row, next to minus.
        node34.appendChild(node178);

        // Attribute: alt
        Attr node180 = document.createTemplateAttribute("alt", 157);
        node178.setAttributeNode(node180);

        // Text: "Six"
        Node node179 = document.createTemplateTextNode("Six", 158, "Six");
        node180.appendChild(node179);

        // Attribute: coords
        Attr node182 = document.createTemplateAttribute("coords", 159);
        node178.setAttributeNode(node182);

        // Text: "193,80,240,113"
        Node node181 = document.createTemplateTextNode("193,80,240,113", 160, "193,80,240,113");
        node182.appendChild(node181);

        // Attribute: href
        Attr node184 = document.createTemplateAttribute("href", 161);
        node178.setAttributeNode(node184);

        // Text: "CalculatorPresentation.po?button=6"
        Node node183 = document.createTemplateTextNode("CalculatorPresentation.po?button=6", 162, "CalculatorPresentation.po?button=6");
        node184.appendChild(node183);

        // Attribute: shape
        Attr node186 = document.createTemplateAttribute("shape", 163);
        node178.setAttributeNode(node186);

        // Text: "rect"
        Node node185 = document.createTemplateTextNode("rect", 164, "rect");
        node186.appendChild(node185);

        // Element: <AREA>
        Element node188 = document.createTemplateElement("AREA", 165, "<AREA alt=\"Seven\" coords=\"71,33,117,66\" href=\"CalculatorPresentation.po?button=7\" shape=\"rect\">");
        // Seven is the top-left key, 71 to 117 across and 33 to 66 down.
        node34.appendChild(node188);

        // Attribute: alt
        Attr node190 = document.createTemplateAttribute("alt", 166);
        node188.setAttributeNode(node190);

        // Text: "Seven"
        Node node189 = document.createTemplateTextNode("Seven", 167, "Seven");
        node190.appendChild(node189);

        // Attribute: coords
        Attr node192 = document.createTemplateAttribute("coords", 168);
        node188.setAttributeNode(node192);

        // Text: "71,33,117,66"
        Node node191 = document.createTemplateTextNode("71,33,117,66", 169, "71,33,117,66");
        node192.appendChild(node191);

        // Attribute: href
        Attr node194 = document.createTemplateAttribute("href", 170);
        node188.setAttributeNode(node194);

        // Text: "CalculatorPresentation.po?button=7"
        Node node193 = document.createTemplateTextNode("CalculatorPresentation.po?button=7", 171, "CalculatorPresentation.po?button=7");
        node194.appendChild(node193);

        // Attribute: shape
        Attr node196 = document.createTemplateAttribute("shape", 172);
        node188.setAttributeNode(node196);

        // Text: "rect"
        Node node195 = document.createTemplateTextNode("rect", 173, "rect");
        node196.appendChild(node195);

        // Element: <AREA>
        Element node198 = document.createTemplateElement("AREA", 174, "<AREA alt=\"Eight\" coords=\"132,33,177,67\" href=\"CalculatorPresentation.po?button=8\" shape=\"rect\">");
        // Eight sits in the top row between seven and nine.
        node34.appendChild(node198);

        // Attribute: alt
        Attr node200 = document.createTemplateAttribute("alt", 175);
        node198.setAttributeNode(node200);

        // Text: "Eight"
        Node node199 = document.createTemplateTextNode("Eight", 176, "Eight");
        node200.appendChild(node199);

        // Attribute: coords
        Attr node202 = document.createTemplateAttribute("coords", 177);
        node198.setAttributeNode(node202);

        // Text: "132,33,177,67"
        Node node201 = document.createTemplateTextNode("132,33,177,67", 178, "132,33,177,67");
        node202.appendChild(node201);

        // Attribute: href
        Attr node204 = document.createTemplateAttribute("href", 179);
        node198.setAttributeNode(node204);

        // Text: "CalculatorPresentation.po?button=8"
        Node node203 = document.createTemplateTextNode("CalculatorPresentation.po?button=8", 180, "CalculatorPresentation.po?button=8");
        node204.appendChild(node203);

        // Attribute: shape
        Attr node206 = document.createTemplateAttribute("shape", 181);
        node198.setAttributeNode(node206);

        // Text: "rect"
        Node node205 = document.createTemplateTextNode("rect", 182, "rect");
        node206.appendChild(node205);

        // Element: <AREA>
        Element node208 = document.createTemplateElement("AREA", 183, "<AREA alt=\"Nine\" coords=\"193,33,239,66\" href=\"CalculatorPresentation.po?button=9\" shape=\"rect\">");
        // Nine ends the top number row, next to times.
        node34.appendChild(node208);

        // Attribute: alt
        Attr node210 = document.createTemplateAttribute("alt", 184);
        node208.setAttributeNode(node210);

        // Text: "Nine"
        Node node209 = document.createTemplateTextNode("Nine", 185, "Nine");
        node210.appendChild(node209);

        // Attribute: coords
        Attr node212 = document.createTemplateAttribute("coords", 186);
        node208.setAttributeNode(node212);

        // Text: "193,33,239,66"
        Node node211 = document.createTemplateTextNode("193,33,239,66", 187, "193,33,239,66");
        // Checked case by case, no two rectangles in this map overlap, so the order of the AREA
        // elements does not change which one a click hits.
        node212.appendChild(node211);

        // Attribute: href
        Attr node214 = document.createTemplateAttribute("href", 188);
        node208.setAttributeNode(node214);

        // Text: "CalculatorPresentation.po?button=9"
        Node node213 = document.createTemplateTextNode("CalculatorPresentation.po?button=9", 189, "CalculatorPresentation.po?button=9");
        node214.appendChild(node213);

        // Attribute: shape
        Attr node216 = document.createTemplateAttribute("shape", 190);
        node208.setAttributeNode(node216);

        // Text: "rect"
        Node node215 = document.createTemplateTextNode("rect", 191, "rect");
        // This is the last node of the button map, number 191. The next node in BODY order is the
        // single-space text numbered 192.
        node216.appendChild(node215);
    }

    /**
     * Override copy of parent
     */
    public Node cloneNode(boolean deep) {
        // cloneDeepCheck receives the caller's flag first. The copy itself goes through the copy
        // constructor, which always clones the whole tree.
        cloneDeepCheck(deep);
        // Returning a CalculatorHTML instead of a plain node keeps getElementDigits and the other
        // members of this class available on the copy.
        return new CalculatorHTML(this);
    }

    /**
     * Returns the factory that was used to construct this adapter
     * and used to obtain node objects of an appropriate type.
     *
     * @return	Value of fDOMFactory.
     */
    protected final XMLCDomFactory getDomFactory() {
        // Every instance returns the same static factory, the one that also built the template.
        return fDOMFactory;
    }

    /**
     * Method to access element object digitsElement.
     *
     * @return The digitsElement.
     */
    public HTMLImageElement getElementDigits() {
        // Lazy lookup: the first call fetches the image by its number and caches it, and later
        // calls return the cached node without searching.
        if (digitsElement == null)  {
            // A negative id skips the lookup and leaves the result null; in the code here
            // digitsElementId only ever holds 229.
            if (digitsElementId >= 0) {
                // getNodeById resolves number 229 in this instance's lazy document. The cast holds
                // only while 229 still names the digits IMG in buildTemplateSubDocument.
                digitsElement = (HTMLImageElementImpl)fLazyDocument
                    .getNodeById(digitsElementId);
            }
        }
        // Returns null if no lookup took place; otherwise it is the same node on every call until
        // something replaces the cached field.
        return digitsElement;
    }

    /**
     * Walks the subtree under parent depth-first and caches the element whose id is digits. This
     * gives documents that were not built from the template, such as copies, their digitsElement.
     */
    protected void syncWithDocument(Node parent) {
        if (parent instanceof Element) {
            String value;
            // DOM getAttribute returns an empty string rather than null when the attribute is
            // absent, so value is never null here.
            value = ((Element)parent).getAttribute("id");
            // The length test turns away elements without an id before the comparison; only the
            // exact, case-sensitive value digits matches.
            if ((value.length() != 0) && value.equals("digits")) { 
                // Setting the number back to 229 keeps it consistent with the template numbering,
                // while the element cached on the next line is what getElementDigits returns from
                // now on.
                digitsElementId = 229;
                // If several elements carry the id digits, each one overwrites the previous, so
                // the last match in document order is kept.
                digitsElement =  (HTMLImageElementImpl) parent;
            }
        }
        // Non-element nodes such as the document and text nodes are not checked, but their
        // children still are. Attributes are not children in the DOM, so their text nodes are
        // never visited.
        Node child = parent.getFirstChild();
        while(child != null) {
            // Recursion depth equals the depth of the tree, which for this page is only a few
            // levels (document, HTML, BODY, TABLE, TR, TD, IMG).
            syncWithDocument(child);
            child = child.getNextSibling();
        }
    }

}
