/* Stand-in for Room's RoomSQLiteQuery under the short name the code uses. */
package i.t;

public class n_2 {
    public final String sql;
    /**
     * Unlike Room's query, this stub binds no arguments.
     */
    public final int argCount;

    private n_2(String sql, int argCount) {
        this.sql = sql;
        this.argCount = argCount;
    }

    public static n_2 u(String sql, int argCount) {
        return new n_2(sql, argCount);
    }

    public void w() {
        // Queries are not pooled here, so there is nothing to give back.
    }
}
