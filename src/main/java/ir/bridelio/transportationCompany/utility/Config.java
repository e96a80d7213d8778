/*
 * Holds shared string constants that other code refers to by name; only the first is final.
 */
package ir.bridelio.transportationCompany.utility;

public class Config {

    public static final String PAY_MONTHLY_CHARGE_SUCCESS = "payMonthlyChargeSuccess";
    public  static  String DISPLAY_SHOW_CASE = "DISPLAY_SHOW_CASE";
    public static String REFRESH_PAGE = "REFRESH_PAGE";
    public static String CALLING = "CALLING";
}
