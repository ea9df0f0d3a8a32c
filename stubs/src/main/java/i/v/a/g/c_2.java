/* Stand-in for sqlite-framework's FrameworkSQLiteOpenHelperFactory under the short name the code uses. */
package i.v.a.g;

/** Carried in the configuration only: AppDb_Impl builds its open helper (i.v.a.g.b) directly. */
public class c_2 {
}
