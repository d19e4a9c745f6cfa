/*
 * Robolectric tests for SecondActivity's converter, driven only by clicking its keypad and buttons
 * and read back from its TextViews. One test walks the modes that convert_btn steps through and
 * checks that back finishes the activity; the other traces keypad edge cases.
 */
package altelix.app.realestate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
    private SecondActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(SecondActivity.class).setup().get();
    }

    private void press(int... keys) {
        for (int key : keys) {
            activity.findViewById(key).performClick();
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void convertsInThreeModesAndBackCloses() {
        press(R.id.passcode_num_1, R.id.passcode_num_0, R.id.passcode_num_0);
        assertEquals("100", text(R.id.input_number_text));
        // The first mode reads input as square metres: 100 gives 30.25 here (100 / 3.3058, the
        // square metres in a pyeong), a square side of 10 m or 1,000 cm, 119.6 sq yd and 1,076.39
        // sq ft.
        assertEquals("30.25", text(R.id.squareMeter_text));
        assertEquals("10.0 X 10.0", text(R.id.meter_text));
        assertEquals("1,000 X 1,000", text(R.id.centimeter_text));
        assertEquals("119.6", text(R.id.square_yard_text));
        assertEquals("1,076.39", text(R.id.square_feet_text));

        press(R.id.convert_btn);
        assertEquals(activity.getString(R.string.content_7), text(R.id.convert_type_text));
        // A mode change also resets the input to "0".
        assertEquals("0", text(R.id.input_number_text));
        press(R.id.passcode_num_1, R.id.passcode_num_0);
        // In the second mode the same field multiplies instead: 10 × 3.3058 shows as 33.06.
        assertEquals("33.06", text(R.id.squareMeter_text));

        press(R.id.convert_btn);
        assertEquals(activity.getString(R.string.content_13), text(R.id.convert_type_text));
        assertEquals(activity.getString(R.string.content_10), text(R.id.sqft_text_descript));
        press(R.id.passcode_num_1, R.id.passcode_num_0, R.id.passcode_num_7, R.id.passcode_num_6, R.id.passcode_num_4);
        // 10764 typed gives 1,000 here, a factor of 10.764, the square feet in a square metre.
        assertEquals("1,000", text(R.id.square_feet_text));

        press(R.id.convert_btn);
        assertEquals(activity.getString(R.string.content_6), text(R.id.convert_type_text));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keypadRules() {
        // A lone 0 and 00 on nothing typed keep "0"; the next digit replaces it.
        press(R.id.passcode_num_0, R.id.passcode_num_14, R.id.passcode_num_5, R.id.passcode_num_14);
        assertEquals("500", text(R.id.input_number_text));

        // One decimal point only; backspace drops the last character and recomputes.
        press(R.id.passcode_num_12, R.id.passcode_num_12, R.id.passcode_num_5);
        assertEquals("500.5", text(R.id.input_number_text));
        // passcode_num_10 is backspace: it drops 5, then the point, and 500 recomputes to 151.25
        // (500 / 3.3058).
        press(R.id.passcode_num_10, R.id.passcode_num_10);
        assertEquals("500", text(R.id.input_number_text));
        assertEquals("151.25", text(R.id.squareMeter_text));
        // The confirm key keeps the result shown.
        press(R.id.passcode_num_11);
        assertEquals("151.25", text(R.id.squareMeter_text));

        // Deleting the last digit resets everything to "0".
        press(R.id.passcode_num_10, R.id.passcode_num_10, R.id.passcode_num_10);
        assertEquals("0", text(R.id.input_number_text));
        assertEquals("0", text(R.id.squareMeter_text));

        // A decimal point on nothing typed reads "0.".
        press(R.id.passcode_num_12, R.id.passcode_num_5);
        assertEquals("0.5", text(R.id.input_number_text));

        // passcode_num_c clears the input and result fields alike.
        press(R.id.passcode_num_c);
        assertEquals("0", text(R.id.input_number_text));
        assertEquals("0", text(R.id.square_feet_text));
    }
}
