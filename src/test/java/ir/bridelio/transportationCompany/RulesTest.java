/*
 * Checks under Robolectric two rules the app relies on: converting dates between the Persian and
 * Gregorian calendars, and grouping thousands in amount fields. The date helpers each run one
 * conversion on a new DateConverter and compare its string form, which the expected values show as
 * year-month-day with two-digit month and day.
 */
package ir.bridelio.transportationCompany;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ir.bridelio.transportationCompany.utility.DateConverter;
import ir.bridelio.transportationCompany.utility.ThousandsSeparator;

/** The date and amount rules that the create-load dates and the amount fields rest on. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * A new converter is made on each call, so no result can depend on an earlier conversion.
     */
    private static String toPersian(int y, int m, int d) {
        DateConverter converter = new DateConverter();
        converter.gregorianToPersian(y, m, d);
        return converter.toString();
    }

    private static String toGregorian(int y, int m, int d) {
        DateConverter converter = new DateConverter();
        converter.persianToGregorian(y, m, d);
        return converter.toString();
    }

    @Test
    public void datesConvertBothWaysAcrossNewYearAndLeapYears() {
        assertEquals("1405-09-22", toPersian(2026, 12, 13));
        // The Gregorian leap day falls on the tenth of the last Persian month.
        assertEquals("1402-12-10", toPersian(2024, 2, 29));
        assertEquals("2024-03-20", toGregorian(1403, 1, 1));
        // The first and last days of 1403 fall 365 days apart, so 1403 must have 366 days, with 30
        // days in its last month.
        assertEquals("2025-03-20", toGregorian(1403, 12, 30));
        assertEquals("2026-12-13", toGregorian(1405, 9, 22));
    }

    @Test
    public void amountFieldsGroupThousandsAsTyped() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        // After this call, each setText on the field is reformatted, as the asserts below expect.
        ThousandsSeparator.thousandsSeparator(amount);
        amount.setText("1234567");
        assertEquals("1,234,567", amount.getText().toString());
        amount.setText("0");
        // A lone zero is cleared rather than shown.
        assertEquals("", amount.getText().toString());
        amount.setText(".5");
        assertEquals("0.", amount.getText().toString());
        // Only the integer part is grouped and the fraction is kept as given.
        assertEquals("1,234,567.5", ThousandsSeparator.getDecimalFormattedString("1234567.5"));
    }
}
