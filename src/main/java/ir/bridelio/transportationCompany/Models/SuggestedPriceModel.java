package ir.bridelio.transportationCompany.Models;

/**
 * backgroundColor is the adapter's background code (white or blue), not a colour value; price
 * is stored as given.
 */
public class SuggestedPriceModel {

    int price, backgroundColor;

    // Constructor
    public SuggestedPriceModel(int price, int backgroundColor) {
        this.price = price;
        this.backgroundColor = backgroundColor;
    }

    //------------------------------------- واگذاری توابع دسترسی

    public int getPrice() {
        return price;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }
}
