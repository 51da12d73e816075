// Stands in for the data-binding runtime's TextViewBindingAdapter (androidx.databinding:databinding-adapters,
// not served here): only setText, which the generated bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets the text unless it is unchanged; null counts as empty, so a null value clears the view.
     */
    public static void setText(TextView view, CharSequence text) {
        // Unlike the library, span-only changes never reach view.setText.
        if (TextUtils.equals(text == null ? "" : text, view.getText())) {
            return;
        }
        view.setText(text);
    }
}
