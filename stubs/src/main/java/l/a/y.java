/* Stand-in for kotlinx.coroutines' CoroutineScope under the short name the code uses. */
package l.a;

public interface y {
    /** The dispatcher that jobs launched in this scope run on, unless given another. */
    w dispatcher();
}
