package calculator.presentation;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * The calculator's logic: a pocket calculator that works out its operations
 * left to right.
 */
public class Calculator {

    /** The number shown, as the display shows it. */
    private String display = "0";

    /** True while the buttons build the shown number; false once it is a result or an operand. */
    private boolean entering;

    /** The number before the pending operator. */
    private BigDecimal operand;

    /** The pending operator, or null. */
    private String operator;

    /**
     * The shown number: digits, at most one point, and a leading dash when it
     * is negative.
     */
    public String getDisplay() {
        return display;
    }

    /**
     * Applies a button of the page: 0..9, point, plus, minus, times, divide,
     * equals, negate or clear. No button, or an unknown one, changes nothing.
     */
    public void press(String button) {
        if (button == null) {
            return;
        }
        switch (button) {
        case "0": case "1": case "2": case "3": case "4":
        case "5": case "6": case "7": case "8": case "9":
            // Digits replace the display when a result or operand is shown, or when it is just
            // "0", so no leading zero stays: "0" then "1" gives "1". After a point, "0." is kept
            // and extended to "0.5".
            display = entering && !display.equals("0") ? display + button : button;
            entering = true;
            break;
        case "point":
            if (!entering) {
                display = "0.";
                entering = true;
            } else if (display.indexOf('.') < 0) {
                display = display + ".";
            }
            break;
        case "plus": case "minus": case "times": case "divide":
            // Only a second number that was entered works out the pending operation. Two operators
            // in a row just replace it. For example, 2 plus 3 times shows 5, and times then
            // applies to 5.
            if (operator != null && entering) {
                workOut();
            }
            // After workOut the display holds the result, so a chain carries the result on as the
            // next operand.
            operand = new BigDecimal(display);
            operator = button;
            entering = false;
            break;
        case "equals":
            if (operator != null) {
                workOut();
            }
            break;
        case "negate":
            // "0" is left alone, so the display never shows "-0".
            if (!display.equals("0")) {
                display = display.startsWith("-") ? display.substring(1) : "-" + display;
            }
            break;
        case "clear":
            display = "0";
            entering = false;
            operand = null;
            operator = null;
            break;
        default:
            break;
        }
    }

    /** Works out the pending operation and shows its result. */
    private void workOut() {
        BigDecimal number = new BigDecimal(display);
        BigDecimal result;
        switch (operator) {
        case "plus":
            // DECIMAL64 rounds to 16 significant digits, so 1 divide 3 gives 0.3333333333333333
            // instead of throwing for a non-terminating quotient.
            result = operand.add(number, MathContext.DECIMAL64);
            break;
        case "minus":
            result = operand.subtract(number, MathContext.DECIMAL64);
            break;
        case "times":
            result = operand.multiply(number, MathContext.DECIMAL64);
            break;
        default:
            // Dividing by zero has no result: the display shows 0, as after clear.
            result = number.signum() == 0 ? BigDecimal.ZERO : operand.divide(number, MathContext.DECIMAL64);
            break;
        }
        // The display takes only digits, a point and a dash. stripTrailingZeros turns 1.5 times 4
        // = 6.0 into 6, but it turns 60 into 6E+1, so toPlainString writes it back as "60".
        display = result.stripTrailingZeros().toPlainString();
        entering = false;
        // With no operator left, equals pressed again changes nothing.
        operand = null;
        operator = null;
    }
}
