// Stand-in for the persiandatepicker PersianDatePickerDialog: an AlertDialog with year, month and
// day pickers in the Persian calendar.
package ir.hamsaa.persiandatepicker;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.appcompat.app.AlertDialog;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public class PersianDatePickerDialog {

    private final Context context;
    private String positive, negative, today;
    private boolean todayVisible;
    private int minYear = -1, maxYear = -1, actionTextColor;
    private Listener listener;

    public PersianDatePickerDialog(Context context) {
        this.context = context;
    }

    public PersianDatePickerDialog setPositiveButtonString(String text) {
        positive = text;
        return this;
    }

    public PersianDatePickerDialog setNegativeButton(String text) {
        negative = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButton(String text) {
        today = text;
        return this;
    }

    public PersianDatePickerDialog setTodayButtonVisible(boolean visible) {
        todayVisible = visible;
        return this;
    }

    // -1 means no limit, taken as 100 years from today.
    public PersianDatePickerDialog setMinYear(int year) {
        minYear = year;
        return this;
    }

    public PersianDatePickerDialog setMaxYear(int year) {
        maxYear = year;
        return this;
    }

    public PersianDatePickerDialog setActionTextColor(int color) {
        actionTextColor = color;
        return this;
    }

    public PersianDatePickerDialog setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PersianCalendar now = new PersianCalendar();
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        NumberPicker year = picker(row, minYear > 0 ? minYear : now.getPersianYear() - 100,
                maxYear > 0 ? maxYear : now.getPersianYear() + 100);
        // Months are plain numbers from 1 to 12 here, where the library's picker shows the Persian
        // month names.
        NumberPicker month = picker(row, 1, 12);
        NumberPicker day = picker(row, 1, 31);
        NumberPicker.OnValueChangeListener fitDays = (p, o, n) -> day.setMaxValue(monthLength(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(fitDays);
        month.setOnValueChangedListener(fitDays);
        setDate(now, year, month, day);

        boolean[] selected = {false};
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setPositiveButton(positive, (d, w) -> {
                    selected[0] = true;
                    PersianCalendar date = new PersianCalendar();
                    date.setPersianDate(year.getValue(), month.getValue(), day.getValue());
                    listener.onDateSelected(date);
                })
                .setNegativeButton(negative, null)
                .setNeutralButton(todayVisible ? today : null, null)
                .setOnDismissListener(d -> {
                    if (!selected[0]) listener.onDismissed();
                })
                .create();
        dialog.show();
        for (int which : new int[]{DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL}) {
            dialog.getButton(which).setTextColor(actionTextColor);
        }
        // Set here so that the today button keeps the dialog open.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(v -> setDate(new PersianCalendar(), year, month, day));
    }

    private NumberPicker picker(LinearLayout row, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        row.addView(picker);
        return picker;
    }

    private void setDate(PersianCalendar date, NumberPicker year, NumberPicker month, NumberPicker day) {
        year.setValue(date.getPersianYear());
        month.setValue(date.getPersianMonth());
        day.setMaxValue(monthLength(date.getPersianYear(), date.getPersianMonth()));
        day.setValue(date.getPersianDay());
    }

    private static int monthLength(int year, int month) {
        if (month <= 6) return 31;
        if (month < 12) return 30;
        // Esfand has 30 days only in a leap year, where day 30 does not roll over into the next year.
        PersianCalendar last = new PersianCalendar();
        last.setPersianDate(year, 12, 30);
        return last.getPersianDay() == 30 ? 30 : 29;
    }
}
