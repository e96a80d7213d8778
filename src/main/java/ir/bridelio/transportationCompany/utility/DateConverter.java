/*
 * Converts dates between the Gregorian and Jalali calendars through a Julian day number. The
 * private helpers pass their results through shared instance fields: JalCal sets gYear, march and
 * leap, JD2JG sets gYear, gMonth and gDay, and JD2Jal sets jYear, jMonth and jDay. The public
 * methods copy the final values into year, month and day for the getters and toString, so an
 * instance keeps only the last conversion.
 */
package ir.bridelio.transportationCompany.utility;

/**
 * in class baraye tabdile tarikh miladi be shamsi estefade shode ast.
 * */
public class DateConverter {

    private int year;
    private int month;
    private int day;
    /**
     * Scratch values written by the helpers and read by their callers; each helper call overwrites
     * them.
     */
    private int gYear;
    private int gMonth;
    private int gDay;
    private int jYear;
    private int jMonth;
    private int jDay;
    private int march;
    private int leap;

    /**
     * az miladi be julian
     * */
    private int JG2JD(int gregorianYear, int gregorianMonth, int gregorianDay, int mode) {
        int julianDay;

        // Relies on integer division truncating toward zero: (month - 14) / 12 is -1 for January
        // and February and 0 otherwise, which counts those two months with the previous year.
        julianDay = ((1461 * ((gregorianYear + 4800) + ((gregorianMonth - 14) / 12))) / 4) + ((367 * (gregorianMonth - 2 - 12 * ((gregorianMonth - 14) / 12))) / 12) - ((3 * (((gregorianYear + 4900) + ((gregorianMonth - 14) / 12)) / 100)) / 4) + gregorianDay - 32075;
        // Mode 0 subtracts the century correction; any other mode, such as the 1 that Jal2JD
        // passes, skips it.
        if (mode == 0)
            julianDay = julianDay - ((gregorianYear + 100100 + (gregorianMonth - 8) / 6) / 100) * 3 / 4 + 752;

        return julianDay;
    }

    /**
     * az julian be miladi
     * */
    private void JD2JG(int julianDay, int mode) {
        int quarterDay = julianDay * 4;
        int j = 139361631 + quarterDay;

        if (mode == 0) {
            j = j + (quarterDay + 183187720) / 146097 * 3 / 4 * 4 - 3908;
        }

        int i = j % 1461 / 4 * 5 + 308;
        gDay = i % 153 / 5 + 1;
        gMonth = i / 153 % 12 + 1;
        gYear = j / 1461 - 100100 + (8 - gMonth) / 6;
    }

    /**
     * az julian be shamsi
     * */
    private void JD2Jal(int julianDay) {
        JD2JG(julianDay, 0);
        jYear = gYear - 621;
        JalCal(jYear);
        // Farvardin 1 of the first-guess Jalali year, as a day number, so offset counts days from
        // the start of that year.
        int farvardinFirst = JG2JD(gYear, 3, march, 0);
        int offset = julianDay - farvardinFirst;

        if (offset >= 0) {
            // Offsets 0 to 185 fall in the six 31-day months: offset 40 gives month 2 day 10, and
            // offset 185 gives month 6 day 31.
            if (offset <= 185) {
                jMonth = 1 + (offset / 31);
                jDay = 1 + (offset % 31);
                return;
            } else {
                offset = offset - 186;
            }
        } else {
            // A day before Farvardin 1 belongs to months 7 to 12 of the previous year; leap is
            // still the value JalCal set for the later year.
            jYear = jYear - 1;
            offset = offset + 179;
            if (leap == 1)
                offset = offset + 1;
        }

        // From month 7 on, months are 30 days long: offset 186 becomes 0, giving month 7 day 1;
        // offset -1 becomes 178, giving month 12 day 29, or 179 and day 30 when leap is 1.
        jMonth = 7 + (offset / 30);
        jDay = 1 + (offset % 30);
    }

    /**
     * az shamsi be julian
     * */
    private int Jal2JD(int jalaliYear, int jalaliMonth, int jalaliDay) {
        JalCal(jalaliYear);
        // Counts 31 days for each earlier month, minus one for each month past 7: month 8 day 1
        // gives 7 * 31 - 1 + 0 = 216 days after Farvardin 1.
        return JG2JD(gYear, 3, march, 1) + (jalaliMonth - 1) * 31 - (jalaliMonth / 7) * (jalaliMonth - 7) + jalaliDay - 1;
    }

    /**
     * sets the Gregorian year, the March day of Farvardin 1 and the leap state of a Jalali year
     * */
    private void JalCal(int jalaliYear) {
        // Reset so that a year at or past the last break, which no loop step matches, leaves both
        // at 0.
        march = 0;
        leap = 0;

        int[] breaks = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181, 1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

        gYear = jalaliYear + 621;
        int leapsBeforeBreak = -14;
        int previousBreak = breaks[0];

        for (int counter = 1; counter <= 19; counter++) {

            int nextBreak = breaks[counter];
            int breakGap = (nextBreak - previousBreak);

            if (jalaliYear < nextBreak) {
                int yearsSinceBreak = jalaliYear - previousBreak;
                // Leaps so far: 8 for each full 33 years since the start of the span, plus
                // (remainder + 3) / 4.
                int leapJalali = leapsBeforeBreak + (yearsSinceBreak / 33) * 8 + ((yearsSinceBreak % 33) + 3) / 4;
                if (breakGap % 33 == 4 && breakGap - yearsSinceBreak == 4)
                    leapJalali = leapJalali + 1;

                march = leapJalali + 20 - (gYear / 4 - (gYear / 100 + 1) * 3 / 4 - 150);
                if ((breakGap - yearsSinceBreak) < 6)
                    yearsSinceBreak = yearsSinceBreak - breakGap + (breakGap + 4) / 33 * 33;
                leap = ((yearsSinceBreak + 1) % 33 - 1) % 4;
                if (leap == -1)
                    leap = 4;
                break;
            }
            leapsBeforeBreak = leapsBeforeBreak + (breakGap / 33) * 8 + (breakGap % 33) / 4;
            previousBreak = nextBreak;
        }

    }

    @Override
    public String toString() {
        // Zero-pads the last result, so 1402, 5, 3 becomes "1402-05-03".
        return String.format("%04d-%02d-%02d", getYear(), getMonth(), getDay());
    }

    public void gregorianToPersian(int year, int month, int day) {
        JD2Jal(JG2JD(year, month, day, 0));
        this.year = jYear;
        this.month = jMonth;
        this.day = jDay;
    }

    public void persianToGregorian(int year, int month, int day) {
        // JalCal inside Jal2JD also writes gYear, but JD2JG runs after it and overwrites it.
        JD2JG(Jal2JD(year, month, day), 0);
        this.year = gYear;
        this.month = gMonth;
        this.day = gDay;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    public String getPersianDayName(String englishName) {
        // Only the seven exact English names match; anything else returns an empty string.
        String persianName = "";
        switch (englishName) {
            case "Saturday":
                persianName = "شنبه";
                break;
            case "Sunday":
                persianName = "یکشنبه";
                break;
            case "Monday":
                persianName = "دوشنبه";
                break;
            case "Tuesday":
                persianName = "سه شنبه";
                break;
            case "Wednesday":
                persianName = "چهارشنبه";
                break;
            case "Thursday":
                persianName = "پنجشنبه";
                break;
            case "Friday":
                persianName = "جمعه";
                break;
        }
        return persianName;
    }

    public String getPersianMonthName(int persianMonth) {
        String persianMonthName = "";
        switch (persianMonth) {
            case 1:
                persianMonthName = "فروردین";
                break;
            case 2:
                persianMonthName = "اردیبهشت";
                break;
            case 3:
                persianMonthName = "خرداد";
                break;
            case 4:
                persianMonthName = "تیر";
                break;
            case 5:
                persianMonthName = "مرداد";
                break;
            case 6:
                persianMonthName = "شهریور";
                break;
            case 7:
                persianMonthName = "مهر";
                break;
            case 8:
                persianMonthName = "آبان";
                break;
            case 9:
                persianMonthName = "آذر";
                break;
            case 10:
                persianMonthName = "دی";
                break;
            case 11:
                persianMonthName = "بهمن";
                break;
            case 12:
                persianMonthName = "اسفند";
                break;
        }
        return persianMonthName;
    }
}
