/*
 * Runs a keypad-driven area converter. Each key press edits the digit string in inputBuffer, and
 * updateResults parses it and fills the result views for the current input unit. unitIndex picks
 * that unit; the convert button cycles it, relabels the screen and zeroes everything. resetDisplay
 * must run before any key press, because prepareDigitInput and the key handlers call methods on
 * inputBuffer, which would be null before then. onCreate calls resetDisplay last for that reason.
 */
package altelix.app.realestate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.NumberFormatUtils;

public class SecondActivity extends Activity implements View.OnClickListener {



    @Override
    public void onBackPressed() {

        finish();

    }

    /**
     * Vibration length in milliseconds, given to the vibrator on every key press.
     */
    public long vibrateDuration = 20;
    /**
     * Backspace, confirm, decimal and double zero are bound to the passcode_num_10, 11, 12 and 14
     * layout ids, and onClick dispatches on those ids.
     */
    public LinearLayout num1Button, num2Button, num3Button, num4Button, num5Button,
            num6Button, num7Button, num8Button, num9Button,
            num0Button, backspaceButton, clearButton, confirmButton,
            doubleZeroButton, decimalButton;
    public TextView inputText, squareMeterText, centimeterText, meterText, squareYardText, squareFeetText
            ,convertTypeText, targetUnitText, unitText, sqftDescriptText;


    @SuppressLint("CutPasteId")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);

        num1Button = findViewById(R.id.passcode_num_1);
        num2Button = findViewById(R.id.passcode_num_2);
        num3Button = findViewById(R.id.passcode_num_3);
        num4Button = findViewById(R.id.passcode_num_4);
        num5Button = findViewById(R.id.passcode_num_5);
        num6Button = findViewById(R.id.passcode_num_6);
        num7Button = findViewById(R.id.passcode_num_7);
        num8Button = findViewById(R.id.passcode_num_8);
        num9Button = findViewById(R.id.passcode_num_9);
        backspaceButton = findViewById(R.id.passcode_num_10);
        num0Button = findViewById(R.id.passcode_num_0);
        confirmButton = findViewById(R.id.passcode_num_11);
        decimalButton = findViewById(R.id.passcode_num_12);
        doubleZeroButton = findViewById(R.id.passcode_num_14);
        clearButton = findViewById(R.id.passcode_num_c);


        inputText = findViewById(R.id.input_number_text);

        convertTypeText = findViewById(R.id.convert_type_text);
        targetUnitText = findViewById(R.id.target_unit_text);

        centimeterText = findViewById(R.id.centimeter_text);
        meterText = findViewById(R.id.meter_text);
        squareYardText = findViewById(R.id.square_yard_text);
        squareFeetText = findViewById(R.id.square_feet_text);

        unitText = findViewById(R.id.unit_text);
        sqftDescriptText = findViewById(R.id.sqft_text_descript);

        findViewById(R.id.convert_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 변환 단위 변경하기

                unitIndex++;
                if(unitIndex>2) {
                    unitIndex=0;
                }
                switch(unitIndex) {
                    case 0:
                        // 제곱미터 > 평
                        convertTypeText.setText(getResources().getString(R.string.content_6));
                        targetUnitText.setText(getResources().getString(R.string.content_11));
                        unitText.setText(getResources().getString(R.string.content_4));
                        sqftDescriptText.setText(getResources().getString(R.string.content_12));
                        break;
                    // sqftDescriptText isn't set here, so it keeps its previous text. After a
                    // normal cycle, that is the text case 0 set.
                    case 1:
                        // 평 > 제곱미터
                        convertTypeText.setText(getResources().getString(R.string.content_7));
                        targetUnitText.setText(getResources().getString(R.string.content_10));
                        unitText.setText(getResources().getString(R.string.content_5));
                        break;
                    case 2:
                        // 제곱피트 > 평
                        convertTypeText.setText(getResources().getString(R.string.content_13));

                        unitText.setText(getResources().getString(R.string.content_14));

                        targetUnitText.setText(getResources().getString(R.string.content_11));
                        sqftDescriptText.setText(getResources().getString(R.string.content_10));
                        break;
                }
                // The shown number was entered in the old unit, so everything is zeroed rather
                // than relabelled with stale results.
                resetDisplay();

            }
        });

        squareMeterText = findViewById(R.id.squareMeter_text);

        num1Button.setOnClickListener(this);
        num2Button.setOnClickListener(this);
        num3Button.setOnClickListener(this);
        num4Button.setOnClickListener(this);
        num5Button.setOnClickListener(this);
        num6Button.setOnClickListener(this);
        num7Button.setOnClickListener(this);
        num8Button.setOnClickListener(this);
        num9Button.setOnClickListener(this);
        backspaceButton.setOnClickListener(this);
        num0Button.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        decimalButton.setOnClickListener(this);
        doubleZeroButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        resetDisplay();
    }

    @Override
    public void onClick(View v) {
        //Vibration
        Vibrator vibrator = (Vibrator)getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(vibrateDuration);

        switch (v.getId() /*to get clicked view id**/) {
            case R.id.passcode_num_1:
                // Runs before appending so a lone "0" is replaced, not extended. With the buffer
                // at "0", pressing 1 gives "1", not "01".
                prepareDigitInput(1);
                inputBuffer += "1";
                updateResults();
                break;
            case R.id.passcode_num_2:
                prepareDigitInput(2);
                inputBuffer += "2";
                updateResults();
                break;
            case R.id.passcode_num_3:
                prepareDigitInput(3);
                inputBuffer += "3";
                updateResults();
                break;
            case R.id.passcode_num_4:
                prepareDigitInput(4);
                inputBuffer += "4";
                updateResults();
                break;
            case R.id.passcode_num_5:
                prepareDigitInput(5);
                inputBuffer += "5";
                updateResults();
                break;
            case R.id.passcode_num_6:
                prepareDigitInput(6);
                inputBuffer += "6";
                updateResults();
                break;
            case R.id.passcode_num_7:
                prepareDigitInput(7);
                inputBuffer += "7";
                updateResults();
                break;
            case R.id.passcode_num_8:
                prepareDigitInput(8);
                inputBuffer += "8";
                updateResults();
                break;
            case R.id.passcode_num_9:
                prepareDigitInput(9);
                inputBuffer += "9";
                updateResults();
                break;
            case R.id.passcode_num_10:

                // Trims the shown text rather than inputBuffer and stores the result back. For
                // example, "12.5" becomes "12.", which parses as 12. Trimming "7" leaves "", and
                // updateResults then resets everything to "0".
                String sResult = inputText.getText().toString();
                if(!sResult.isEmpty()) {
                    int length = sResult.length()-1;
                    sResult = sResult.substring(0, length);
                    inputBuffer = sResult;
                    updateResults();
                }
                break;
            case R.id.passcode_num_0:
                // On a "0" buffer, prepareDigitInput(0) sets the "-1" marker, which this branch
                // turns back into "0", so repeated zeros on an empty entry stay a single "0".
                // Otherwise a zero is appended to any non-empty buffer.
                prepareDigitInput(0);
                if(inputBuffer.equals("-1")) {
                    inputBuffer = "0";
                    inputText.setText("0");
                } else {
                    if(inputBuffer.length()>0) {
                        inputBuffer += "0";
                        updateResults();
                    }
                }
                break;
            case R.id.passcode_num_11:
                // The float parse only feeds the debug log. The results are redrawn by
                // updateResults exactly as after a digit.
                if(inputBuffer.length()>0) {

                    String sValue = inputText.getText().toString();
                    float result = Float.valueOf(sValue);

                    Log.d("sd", "sResult =>" + sValue);
                    Log.d("sd", "(float) sResult =>" + result);
                    Log.d("sd", "unit =>" + unitText.getText());

                    updateResults();

                } else {
                    inputBuffer = "0";
                }
                break;

            // A point is added at most once. Only the input text is refreshed, not the results,
            // which is harmless because "12." parses to the same value as "12".
            case R.id.passcode_num_12: // decimal
                if(inputBuffer.length()>0) {
                    if(!inputBuffer.contains(".")) {
                        inputBuffer += ".";
                    }
                } else {
                    inputBuffer = "0";
                }
                inputText.setText(inputBuffer);
                break;

            case R.id.passcode_num_14: // double zero
                // Skipped on "0", so a zero entry never grows to "000". For example, "12" becomes
                // "1200".
                if(inputBuffer.length()>0 && !inputBuffer.equals("0")) {
                    inputBuffer += "00";
                    updateResults();
                }
                break;

            case R.id.passcode_num_c:
                inputBuffer = "0";
                resetDisplay();
                break;
        }
    }
    /**
     * Raw typed characters, possibly ending in "." or holding the "-1" marker. Null until
     * resetDisplay first runs.
     */
    public String inputBuffer;
    public int unitIndex = 0;
    // input unit - 0 : square meters, 1 : pyeong, 2 : square feet
    public final void updateResults() {

        // Writes the buffer to the screen, then parses the screen text, so the shown text and the
        // results come from the same string.
        inputText.setText(inputBuffer);

        String parseStr = inputText.getText().toString();

        if(parseStr.length()>0) {
            double dValue = Double.valueOf(parseStr);

            double result = 0;
            String meter = "";
            String meterFormatted = "";

            switch(unitIndex) {
                case 0:
                    // 제곱미터 => 평
                    result = dValue / 3.305785;
                    meter = NumberFormatUtils.sqrtToString(dValue);
                    meterFormatted = NumberFormatUtils.metersToCentimetersString(meter);

                    squareMeterText.setText(NumberFormatUtils.formatNumber(result));
                    centimeterText.setText(meterFormatted + " X " + meterFormatted);
                    meterText.setText(meter + " X " + meter);
                    squareYardText.setText(NumberFormatUtils.formatNumber(dValue * 1.19599));
                    squareFeetText.setText(NumberFormatUtils.formatNumber(dValue * 10.7639));
                    break;

                case 1:
                    // 평 => 제곱미터
                    result = dValue * 3.305785;
                    meter = NumberFormatUtils.sqrtToString(result);
                    meterFormatted = NumberFormatUtils.metersToCentimetersString(meter);

                    squareMeterText.setText(NumberFormatUtils.formatNumber(result));
                    centimeterText.setText(meterFormatted + " X " + meterFormatted);
                    meterText.setText(meter + " X " + meter);
                    squareYardText.setText(NumberFormatUtils.formatNumber(result * 1.19599));
                    squareFeetText.setText(NumberFormatUtils.formatNumber(result * 10.7639));
                    break;

                case 2:
                    // 제곱피트 => 평
                    result = dValue / 10.764;
                    meter = NumberFormatUtils.sqrtToString(result);
                    meterFormatted = NumberFormatUtils.metersToCentimetersString(meter);

                    squareMeterText.setText(NumberFormatUtils.formatNumber(dValue / 35.5832));
                    centimeterText.setText(meterFormatted + " X " + meterFormatted);
                    meterText.setText(meter + " X " + meter);
                    squareYardText.setText(NumberFormatUtils.formatNumber(result * 1.19599));
                    squareFeetText.setText(NumberFormatUtils.formatNumber(result));
                    break;
            }
        } else {
            // Reached when the text is empty, for example after backspacing the last character, so
            // every view falls back to "0".
            resetDisplay();
        }
    }

    public final void prepareDigitInput(int digit) {

        // The replacement happens only for an exact "0", so entries like "0." keep their leading
        // zero when a digit follows.
        if(inputBuffer.equals("0")) {
            if(digit>0) {
                inputBuffer = "";
                inputText.setText(inputBuffer);
            } else {
                // "-1" marks that a zero was pressed on an empty entry. Only the num_0 branch in
                // onClick consumes it, and the screen keeps showing "0".
                inputBuffer = "-1";
                inputText.setText("0");
            }
        }
    }

    /**
     * Sets every view and inputBuffer to "0". Clear, unit changes and an empty parse all use it,
     * and onCreate calls it to give inputBuffer its first value.
     */
    public final void resetDisplay() {
        inputText.setText("0");
        squareMeterText.setText("0");
        centimeterText.setText("0");
        meterText.setText("0");
        squareYardText.setText("0");
        squareFeetText.setText("0");

        inputBuffer = "0";
    }
}
