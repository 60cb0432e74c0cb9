/*
 * Checks the page class compiled from the calculator template. A fresh page still holds the
 * template's placeholder digits image with its id, the button links and the image prefetch script.
 * A deep copy of a built page has its own digits element, so a change to the copy leaves the
 * original as it was.
 */
package calculator.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.w3c.dom.html.HTMLImageElement;

public class CalculatorHTMLTest {

    @Test
    public void freshPageHasItsDigitsImageAndButtonLinks() {
        CalculatorHTML page = new CalculatorHTML();
        assertEquals("media/dummy.jpg", page.getElementDigits().getSrc());

        String text = page.toDocument();
        assertTrue(text, text.contains("id=\"digits\""));
        assertTrue(text, text.contains("src=\"media/dummy.jpg\""));
        assertTrue(text, text.contains("href=\"CalculatorPresentation.po?button=clear\""));
        assertTrue(text, text.contains("new Image().src = \"media/dash.jpeg\";"));
    }

    @Test
    public void copyHasItsOwnDigitsImage() {
        // The page is made with false and then built with buildDocument, and only the built
        // document is copied.
        CalculatorHTML page = new CalculatorHTML(false);
        page.buildDocument();
        CalculatorHTML copy = (CalculatorHTML)page.cloneNode(true);

        HTMLImageElement digits = copy.getElementDigits();
        // Different objects show that the copy's getElementDigits finds the element in the copy's
        // own tree, not in the original's.
        assertNotSame(page.getElementDigits(), digits);
        digits.setSrc("media/nine.jpeg");
        // The original keeps the template's placeholder even after the copy's image has changed.
        assertEquals("media/dummy.jpg", page.getElementDigits().getSrc());
        assertTrue(copy.toDocument().contains("src=\"media/nine.jpeg\""));
    }
}
