/* Stand-in for androidx.core's ContextCompat under the short name the code calls. */
package i.h.c;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a {
    private a() {
    }

    public static int b(Context context, int colorId) {
        return ContextCompat.getColor(context, colorId);
    }
}
