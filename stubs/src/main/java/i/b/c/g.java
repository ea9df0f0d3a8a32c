/* Stand-in for appcompat's AlertDialog under the short name the code uses. */
package i.b.c;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class g extends AlertDialog {
    public g(Context context) {
        super(context);
    }
}
