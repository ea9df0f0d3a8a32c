/* Stand-in for data binding's DataBinderMapper under the short name the code uses. */
package i.k;

import java.util.List;

public abstract class a {
    /** The mappers this one collects. */
    public abstract List<a> a();
}
