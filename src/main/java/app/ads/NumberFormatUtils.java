/*
 * Static helpers that turn numbers into display strings, mostly rounded to two decimals.
 */
package app.ads;

import java.text.DecimalFormat;

public class NumberFormatUtils {

    public static String formatRounded(double input) {
        input = roundTo(input, 2);
        return formatNumber(input);
    }

    public static String metersToCentimetersString(String meters) {
        double centimeters = Double.parseDouble(meters) * 100;
        // Rounds to whole centimeters, so "1.234" gives 123.4 and then "123"; non-numeric input
        // throws NumberFormatException.
        centimeters = Math.round(centimeters);

        return formatNumber(centimeters);
    }

    public static String formatNumber(double input) {
        // Groups thousands and keeps at most two fraction digits, dropping trailing zeros, so
        // 1234.5 prints "1,234.5" in an English locale.
        DecimalFormat formatter = new DecimalFormat("#,##0.##");
        return formatter.format(input);
    }

    public static double roundTo(double input, int decimals) {
        double p = Math.pow(10, decimals);
        // Math.round gives a long, and dividing by p restores the scale: 3.14159 becomes 314.159,
        // rounds to 314, then 3.14.
        return Math.round(input * p) / p;
    }

    public static String sqrtToString(double input) {
        input = roundTo(Math.sqrt(input), 2); // rounded to 2 digits.
        return String.valueOf(input);
    }


    public static String squareMetersToFeetString(double meters) {
        return String.valueOf(roundTo(meters * 10.7639, 2));
    }

}
