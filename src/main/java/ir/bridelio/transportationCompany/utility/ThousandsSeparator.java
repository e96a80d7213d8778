/*
 * Attaches a watcher to an EditText that, after each edit, strips the commas from its text,
 * regroups the integer digits in threes with commas, keeps any fractional part and puts the cursor
 * at the end. getDecimalFormattedString does the regrouping and can also be called on its own.
 */
package ir.bridelio.transportationCompany.utility;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;

import java.util.StringTokenizer;

public class ThousandsSeparator {
    public static void thousandsSeparator(final EditText editText_budget){
        editText_budget.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                try {
                    // The watcher is detached while the text is rewritten, so its own setText
                    // calls do not fire it again; it is re-attached on both the normal path and
                    // the exception path.
                    editText_budget.removeTextChangedListener(this);
                    String value = editText_budget.getText().toString();


                    if (value != null && !value.equals("")) {

                        // Replaces the whole text, so ".5" becomes "0." and the digit after the
                        // point is dropped.
                        if (value.startsWith(".")) {
                            editText_budget.setText("0.");
                        }
                        if (value.startsWith("0") && !value.startsWith("0.")) {
                            editText_budget.setText("");

                        }

                        // Read back from the field rather than from value, so the replacements
                        // above apply.
                        String cleanString = editText_budget.getText().toString().replaceAll(",", "");
                        if (!value.equals("")) {
                            editText_budget.setText(getDecimalFormattedString(cleanString));
                            editText_budget.setSelection(editText_budget.getText().toString().length());
                        }
                    }
                    editText_budget.addTextChangedListener(this);


                } catch (Exception ex) {
                    ex.printStackTrace();
                    Log.e("afterTextChanged", ex.getMessage());
                    editText_budget.addTextChangedListener(this);

                }
            }
        });
    }

    public static String getDecimalFormattedString(String value) {
        StringTokenizer tokenizer = new StringTokenizer(value, ".");
        String integerPart = value;
        String fractionPart = "";
        // Only the first two dot-separated parts are used, so "1.2.3" gives "1.2"; a single part,
        // even one with a trailing dot, stays whole.
        if (tokenizer.countTokens() > 1) {
            integerPart = tokenizer.nextToken();
            fractionPart = tokenizer.nextToken();
        }
        String formatted = "";
        int groupLength = 0;
        int lastDigit = integerPart.length() - 1;
        // A trailing dot is kept after the digits, so "12." stays "12.".
        if (integerPart.charAt(integerPart.length() - 1) == '.') {
            lastDigit--;
            formatted = ".";
        }
        for (int k = lastDigit; ; k--) {
            if (k < 0) {
                if (fractionPart.length() > 0)
                    formatted = formatted + "." + fractionPart;
                return formatted;
            }
            // A comma goes before every fourth digit counted from the right, so "1234567" becomes
            // "1,234,567".
            if (groupLength == 3) {
                formatted = "," + formatted;
                groupLength = 0;
            }
            formatted = integerPart.charAt(k) + formatted;
            groupLength++;
        }
    }
}
