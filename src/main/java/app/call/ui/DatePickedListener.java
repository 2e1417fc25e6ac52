/*
 * Copies a date chosen in an Android date picker dialog into one Compose state as ISO text, and
 * clears a second state.
 */
package app.call.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.time.LocalDate;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final androidx.compose.runtime.MutableState dateState;
    public final androidx.compose.runtime.MutableState errorState;

    public DatePickedListener(androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2) {
        this.dateState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        // The dialog counts months from 0, so i2 + 1 moves into LocalDate's 1 to 12 range; month 0
        // with day 5 gives text ending in -01-05.
        this.dateState.setValue(LocalDate.of(i, i2 + 1, i3).toString());
        // Any error value left in the second state is cleared once a date has been stored.
        this.errorState.setValue(null);
    }
}
