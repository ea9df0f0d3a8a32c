/* Stand-in for androidx.activity's ActivityResultCallback under the short name the code uses. */
package i.a.e;

import androidx.activity.result.ActivityResultCallback;

public interface b<O> extends ActivityResultCallback<O> {
    void a(Object result);

    @Override
    default void onActivityResult(O result) {
        a(result);
    }
}
