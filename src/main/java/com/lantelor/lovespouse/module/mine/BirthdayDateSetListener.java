/*
 * Formats the date chosen in a DatePickerDialog and writes it into the owning DrRzActivity's
 * birthday text view. The zero-based month is shifted to 1–12, month and day below ten get a
 * decoded prefix, and the year, month and day are joined with decoded separators.
 */
package com.lantelor.lovespouse.module.mine;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import util.WindowUtils;

public final class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
  public final DrRzActivity activity;

  public BirthdayDateSetListener(DrRzActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
    String prefix;
    monthOfYear += 1; // the picker counts months from zero
    String month = String.valueOf(monthOfYear);
    // Only values 1 to 9 take the prefix: picker month index 2 becomes 3, then prefix + "3";
    // months 10 to 12 are used as they are.
    if (monthOfYear < 10) {
      prefix = DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString("")));
      month = prefix + monthOfYear;
    }

    String day = String.valueOf(dayOfMonth);
    if (dayOfMonth < 10) {
      prefix = DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString("")));
      day = prefix + dayOfMonth;
    }

    // WindowUtils.formatYear returns a builder, and month and day are appended to it, each
    // preceded by a decoded separator.
    activity.tvBirthday.setText(WindowUtils.formatYear(year).append(DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString("")))).append(month).append(DrRzActivity.decodeString(DrRzActivity.decodeString(DrRzActivity.decodeString("")))).append(day).toString());
  }
}
