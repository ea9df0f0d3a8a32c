/* Stand-in for Kotlin's lambda base class under the short name the code calls. */
package k.o.b;

public abstract class g extends kotlin.jvm.internal.Lambda<Object> {
    public g(int arity) {
        super(arity);
    }
}
