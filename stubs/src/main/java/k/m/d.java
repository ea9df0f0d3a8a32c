/* Stand-in for Kotlin's Continuation under the short name the code calls. */
package k.m;

/**
 * Kotlin's Continuation also has resumeWith; this stub has only the context.
 */
public interface d<T> {
    /** The context this continuation runs in. */
    Object f();
}
