/*
 * Text transformation that shows a view's text in upper case, using the locale the resources
 * configuration had when the object was built; focus changes do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class UpperCaseTransformation implements TransformationMethod {
    private Locale locale;

    public UpperCaseTransformation(Context context){
        // Read only once here, so a later locale change does not reach this instance.
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Null text stays null; only the displayed text is changed, not the text the view stores.
        return null != source ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceTxt, boolean focused, int direction, Rect previouslyFocusedRect) {

    }
}
