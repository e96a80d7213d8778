// Stand-in for the persiandatepicker PersianCalendar: a GregorianCalendar (now by default) whose
// Persian date is read and set through the app's DateConverter.
package ir.hamsaa.persiandatepicker.util;

import ir.bridelio.transportationCompany.utility.DateConverter;

import java.util.GregorianCalendar;

public class PersianCalendar extends GregorianCalendar {

    public int getPersianYear() {
        return persian().getYear();
    }

    public int getPersianMonth() {
        return persian().getMonth();
    }

    public int getPersianDay() {
        return persian().getDay();
    }

    public void setPersianDate(int year, int month, int day) {
        DateConverter converter = new DateConverter();
        converter.persianToGregorian(year, month, day);
        set(converter.getYear(), converter.getMonth() - 1, converter.getDay());
    }

    private DateConverter persian() {
        DateConverter converter = new DateConverter();
        converter.gregorianToPersian(get(YEAR), get(MONTH) + 1, get(DAY_OF_MONTH));
        return converter;
    }
}
