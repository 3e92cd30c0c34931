/*
 * Supplies a TextWatcher that keeps an EditText holding a non-negative decimal amount by rewriting
 * its text after each change.
 */
package common.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class TextInputs {

    /**
     * 1、不能以小数点开始，以“0”（0后面跟的不是小数点）开头
     * 2、值为0.** - 999999.**;
     * 3、小数点后只能接2位
     */
    public static class DecimalTextWatcher implements TextWatcher {
        private EditText editText;
        private String previousText;
        private int decimalDigits;
        private Context context;

        public DecimalTextWatcher(Context context,final EditText editText) {
            this.context = context;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Saved before every edit, so an edit that breaks a rule can be undone by restoring
            // this text.
            previousText = charSequence.toString();
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            String formatString = editable.toString();
            if (formatString.startsWith(".")) {
                // A leading dot gets a zero in front: ".5" becomes "0.5".
                editText.setText("0" + formatString);
                moveCursorToEnd();
            } else if (formatString.length() == 1) {
                // nothing to do
            } else if (formatString.startsWith("0") && !".".equals(String.valueOf(formatString.charAt(1)))) {
                // Drops one leading zero when the next character is not a dot: "05" becomes "5",
                // while "0.5" goes on to the else branch.
                editText.setText(formatString.substring(1, formatString.length()));
                moveCursorToEnd();
            } else {
                // More than two digits after the dot restores the previous text: for "12.345" the
                // dot is at 2, so 6 - 1 - 2 = 3, which is over 2.
                if (formatString.contains(".") && (formatString.length() - 1 - formatString.indexOf(".") > 2)) {
                    editText.setText(previousText);
                    moveCursorToEnd();
                }
                // Values of one million or more are rejected the same way; an empty text skips the
                // parse.
                if (formatString.length() > 0 && Double.parseDouble(formatString) >= 1000000) {
                    editText.setText(previousText);
                    moveCursorToEnd();
                }
            }
        }


        //move the cursor to the end
        private void moveCursorToEnd() {
            // Each rewrite puts the cursor back at the end of the new text.
            editText.setSelection(editText.getText().length());
        }

    }

}
