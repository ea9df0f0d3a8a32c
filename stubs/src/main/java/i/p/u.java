/* Stand-in for androidx.lifecycle.Observer under the short name the code uses. */
package i.p;

import androidx.lifecycle.Observer;

public interface u<T> extends Observer<T> {
    void a(Object value);

    @Override
    default void onChanged(T value) {
        a(value);
    }
}
