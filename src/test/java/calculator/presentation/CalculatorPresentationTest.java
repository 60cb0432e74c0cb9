/*
 * Drives the calculator over HTTP as a browser would, against one application server on a free
 * loopback port that every test shares. Each client keeps its session cookie, so button presses
 * build up state in that session's calculator from one request to the next. JUnit makes a new
 * instance for each test, so each test starts with a new client, a new session and a display of 0.
 * The display is read back from the page's image names, mapping them to characters in the reverse
 * of the presentation object's mapping.
 */
package calculator.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lutris.appserver.server.httpPresentation.HttpPresentationServer;
import com.sun.net.httpserver.HttpServer;
import java.net.CookieManager;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The calculator as a browser uses it, through the application server on a free port. */
public class CalculatorPresentationTest {
    /**
     * A name's index is its digit, so "seven" gives 7.
     */
    private static final List<String> DIGIT_IMAGES =
        List.of("zero", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine");
    /**
     * Captures the name in each IMG src of the form media/name.jpeg. The template's placeholder
     * media/dummy.jpg does not match, because it ends in .jpg.
     */
    private static final Pattern IMAGE = Pattern.compile("<IMG [^>]*src=\"media/(\\w+)\\.jpeg\"");

    private static HttpServer server;

    /**
     * A client with no cookie yet, so its first request opens a new session.
     */
    private final HttpClient browser = newBrowser();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick the port. The prefix names the package of the presentation
        // objects and also the class-path folder that files are served from.
        server = HttpPresentationServer.start(0, "calculator/presentation");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static HttpClient newBrowser() {
        return HttpClient.newBuilder().cookieHandler(new CookieManager()).build();
    }

    private static HttpResponse<byte[]> get(HttpClient browser, String path) throws Exception {
        // The port is known only after the server has started, so the address is read from the
        // server.
        URI uri = URI.create("http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/" + path);
        HttpResponse<byte[]> response = browser.send(HttpRequest.newBuilder(uri).build(), HttpResponse.BodyHandlers.ofByteArray());
        assertEquals(path, 200, response.statusCode());
        return response;
    }

    private static String page(HttpClient browser, String query) throws Exception {
        // ISO-8859-1 turns each byte into one character, so the ASCII markup the tests look for
        // reads the same whatever encoding the page uses.
        return new String(get(browser, "CalculatorPresentation.po" + query).body(), StandardCharsets.ISO_8859_1);
    }

    /** Presses the buttons in turn; the display of the last page, read from its images. */
    private static String press(HttpClient browser, String... buttons) throws Exception {
        String page = null;
        // The server applies each press to the session's calculator, so only the last page needs
        // to be read.
        for (String button : buttons) {
            page = page(browser, "?button=" + button);
        }
        return display(page);
    }

    private static String display(String page) {
        StringBuilder display = new StringBuilder();
        Matcher image = IMAGE.matcher(page);
        // Images are matched in page order, so the names "one", "point", "five" give "1.5". Other
        // images of the page are skipped.
        while (image.find()) {
            String name = image.group(1);
            if (name.equals("point")) {
                display.append('.');
            } else if (name.equals("dash")) {
                display.append('-');
            } else if (DIGIT_IMAGES.contains(name)) {
                display.append(DIGIT_IMAGES.indexOf(name));
            }
        }
        return display.toString();
    }

    @Test
    public void openShowsZeroInTheDigitsPlace() throws Exception {
        // With an empty query the button parameter is null, which the calculator ignores, so the
        // page shows a fresh calculator.
        String page = page(browser, "");
        assertEquals("0", display(page));
        assertTrue(page, page.contains("<TD align=\"right\" width=\"150\"><IMG alt=\"\" height=\"37\" src=\"media/zero.jpeg\" width=\"20\"></TD>"));
        assertTrue(page, page.contains("href=\"CalculatorPresentation.po?button=negate\""));
        assertTrue(page, page.contains("<MAP name=\"enhydra\">"));
        // The placeholder with the digits id is removed after the digit images are put in front of
        // it.
        assertFalse(page, page.contains("id=\"digits\""));
    }

    @Test
    public void digitsAndPointBuildTheNumber() throws Exception {
        // The leading 0 is replaced rather than extended, so the number starts with 1.
        assertEquals("12.5", press(browser, "0", "1", "2", "point", "5"));
    }

    @Test
    public void equalsShowsTheResultWithoutTrailingZeros() throws Exception {
        // 1.5 times 4 is 6.0, and stripping trailing zeros shows 6.
        assertEquals("6", press(browser, "1", "point", "5", "times", "4", "equals"));
    }

    @Test
    public void negateFlipsTheSign() throws Exception {
        assertEquals("-5", press(browser, "5", "negate"));
        // The same client keeps the same session, so this press flips the -5 left by the first
        // call.
        assertEquals("5", press(browser, "negate"));
    }

    @Test
    public void clearForgetsThePendingOperation() throws Exception {
        assertEquals("0", press(browser, "5", "plus", "3", "clear"));
        // After clear no operator is pending, so equals leaves the display at 2.
        assertEquals("2", press(browser, "2", "equals"));
    }

    @Test
    public void eachBrowserHasItsOwnCalculator() throws Exception {
        press(browser, "7");
        // A new client sends no cookie and gets its own calculator, which leaves this test's
        // session at 7.
        assertEquals("0", display(page(newBrowser(), "")));
        assertEquals("7", display(page(browser, "")));
    }

    @Test
    public void operatorsWorkLeftToRight() throws Exception {
        // Pressing times while plus is pending and 3 has been entered works out 2 + 3 = 5 first.
        // Then 5 times 4 gives 20.
        assertEquals("5", press(browser, "2", "plus", "3", "times"));
        assertEquals("20", press(browser, "4", "equals"));
    }

    @Test
    public void secondPointInANumberIsIgnored() throws Exception {
        // The display already holds a point, so the second point is dropped.
        assertEquals("1.23", press(browser, "1", "point", "2", "point", "3"));
    }

    @Test
    public void unknownButtonLeavesTheDisplay() throws Exception {
        // An unknown button falls through to the switch's default case.
        assertEquals("4", press(browser, "4", "sqrt"));
    }

    @Test
    public void divideByZeroShowsZero() throws Exception {
        // Dividing by zero gives a result of zero.
        assertEquals("0", press(browser, "5", "divide", "0", "equals"));
    }

    @Test
    public void imagesAreServed() throws Exception {
        HttpResponse<byte[]> image = get(browser, "media/zero.jpeg");
        assertEquals("image/jpeg", image.headers().firstValue("Content-Type").orElse(null));
        // A JPEG file starts with the bytes FF D8. The content type comes from the file name.
        assertEquals((byte)0xFF, image.body()[0]);
        assertEquals((byte)0xD8, image.body()[1]);
    }
}
