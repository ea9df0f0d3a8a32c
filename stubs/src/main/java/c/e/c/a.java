/* Stand-in for the download library's HTTP client under the short name the code uses. */
package c.e.c;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public final class a {
    public a() {
    }

    /** Opens url, asking for the bytes from offset on when offset is above zero. */
    public HttpURLConnection open(String url, long offset) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        return connection;
    }
}
