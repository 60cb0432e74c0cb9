package calculator.presentation;

import com.lutris.appserver.server.httpPresentation.HttpPresentation;
import com.lutris.appserver.server.httpPresentation.HttpPresentationComms;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLImageElement;

/**
 * The calculator's presentation object: it applies the request's button to
 * this session's calculator and writes the calculator page with its display.
 */
public class CalculatorPresentation implements HttpPresentation {

    /** The session data key of the session's calculator. */
    private static final String CALCULATOR = "calculator";

    /** The images of the digits 0..9, as the page's prefetch script names them. */
    private static final String[] DIGIT_IMAGES = {
        "zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine"
    };

    public void run(HttpPresentationComms comms) throws Exception {
        // The calculator lives in the session data, so a browser's presses add up across requests
        // and each session has its own calculator.
        Calculator calculator = (Calculator)comms.sessionData.get(CALCULATOR);
        if (calculator == null) {
            calculator = new Calculator();
            comms.sessionData.set(CALCULATOR, calculator);
        }
        // A request with no button gives null, which press ignores, so opening the page just shows
        // the display.
        calculator.press(comms.request.getParameter("button"));

        // Each request gets a new page, because showDisplay changes the page's nodes.
        CalculatorHTML page = new CalculatorHTML();
        showDisplay(page, calculator.getDisplay());
        comms.response.writeDOM(page);
    }

    /**
     * Replaces the page's digits image with one image for each character of
     * the display, in its table cell.
     */
    private static void showDisplay(CalculatorHTML page, String display) {
        HTMLImageElement digits = page.getElementDigits();
        Node cell = digits.getParentNode();
        for (char c : display.toCharArray()) {
            // A copy keeps the template image's other attributes. Dropping the id leaves no two
            // images sharing it, and none with the id "digits".
            HTMLImageElement image = (HTMLImageElement)digits.cloneNode(true);
            image.removeAttribute("id");
            image.setSrc("media/" + imageName(c) + ".jpeg");
            // Inserting before the template image keeps the characters in display order, left to
            // right.
            cell.insertBefore(image, digits);
        }
        // The template image goes only after the loop, since every copy is placed relative to it.
        cell.removeChild(digits);
    }

    private static String imageName(char c) {
        if (c == '.') {
            return "point";
        }
        if (c == '-') {
            return "dash";
        }
        // The display holds only digits besides point and dash. c - '0' maps '0'..'9' to 0..9, so
        // '7' gives "seven".
        return DIGIT_IMAGES[c - '0'];
    }
}
