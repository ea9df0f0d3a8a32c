/* Stand-in for androidx.lifecycle.AndroidViewModel under the short name the code uses. */
package i.p;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

public class a extends AndroidViewModel {
    public a(Application application) {
        super(application);
    }
}
