/* Stand-in for kotlinx.coroutines' Job under the short name the code uses. */
package l.a;

public interface w0 {
}
