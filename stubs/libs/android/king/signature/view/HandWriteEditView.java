// Stand-in for android.king.signature.view.HandWriteEditView (signature-pad library, not served by the
// registries here), written from the app's layouts: the text field the grid pad writes into, so it takes no
// soft keyboard.
package android.king.signature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class HandWriteEditView extends EditText {

    public HandWriteEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowSoftInputOnFocus(false);
    }
}
