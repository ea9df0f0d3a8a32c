/* Stand-in for data binding's base-adapters mapper, which binds no layouts of its own. */
package androidx.databinding.library.baseAdapters;

import java.util.Collections;
import java.util.List;

public class DataBinderMapperImpl extends i.k.a {
    @Override
    public List<i.k.a> a() {
        return Collections.emptyList();
    }
}
