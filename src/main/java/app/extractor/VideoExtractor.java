/*
 * Finds a playable video address and a title in a web page. extract fetches the page once over
 * HttpURLConnection as UTF-8 text, then tries the og:video meta tag, the hd_src field and the
 * sd_src field in that order. Meta tags are matched as whole tags and searched for their property
 * and content attributes, and script fields by a name-colon-string pattern.
 */
package app.extractor;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Fetches a video page and finds the video's address and title in it: the og:video meta tag, else
 * the page's hd_src or sd_src field (HD first); the title is the og:title meta tag, or "".
 */
public final class VideoExtractor {
    /**
     * Matches each whole meta tag regardless of case or attribute order; attributes are read from
     * the tag text afterwards.
     */
    private static final Pattern META = Pattern.compile("<meta\\s[^>]*>", Pattern.CASE_INSENSITIVE);

    /**
     * Immutable result; title is never null, since extract turns a missing og:title into "".
     */
    public static final class Found {
        public final String url;
        public final String title;

        public Found(String url, String title) {
            this.url = url;
            this.title = title;
        }
    }

    /** Blocks on the network: call it off the main thread. */
    public Found extract(String pageUrl) throws IOException {
        // Blocks until the whole page is read.
        String html = fetch(pageUrl);
        String video = meta(html, "og:video");
        if (video == null) {
            video = field(html, "hd_src");
        }
        if (video == null) {
            video = field(html, "sd_src");
        }
        if (video == null) {
            // With none of the three sources present the call fails, and callers see an
            // IOException.
            throw new IOException("No video found at " + pageUrl);
        }
        String title = meta(html, "og:title");
        return new Found(new URL(new URL(pageUrl), video).toString(), title == null ? "" : title);
    }

    private static String fetch(String pageUrl) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(pageUrl).openConnection();
        // 15 seconds each, so a stalled server ends in a SocketTimeoutException, which is an
        // IOException.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int code = connection.getResponseCode();
            // Any 4xx or 5xx code fails before the body is read.
            if (code >= 400) {
                throw new IOException("HTTP " + code + " from " + pageUrl);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Stops at end of stream, when read returns -1; the buffer is never empty, so read
                // does not return 0 here.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                // Always decoded as UTF-8, whatever charset the response declares.
                return out.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every exception, releasing the connection.
            connection.disconnect();
        }
    }

    /** The content of the first meta tag with the given property. */
    private static String meta(String html, String property) {
        Matcher tags = META.matcher(html);
        while (tags.find()) {
            String tag = tags.group();
            if (property.equals(attribute(tag, "property"))) {
                String content = attribute(tag, "content");
                // Only &amp; is unescaped; other entities stay as written.
                return content == null ? null : content.replace("&amp;", "&");
            }
        }
        return null;
    }

    private static String attribute(String tag, String name) {
        // Only quoted values are found; an unquoted attribute gives null. The first match in the
        // tag wins.
        Matcher matcher = Pattern.compile("\\b" + name + "\\s*=\\s*[\"']([^\"']*)[\"']", Pattern.CASE_INSENSITIVE).matcher(tag);
        return matcher.find() ? matcher.group(1) : null;
    }

    /** A script field such as "hd_src":"https:\/\/...", with \/ unescaped. */
    private static String field(String html, String name) {
        // The quote after the name is optional, so both "hd_src":"..." and hd_src:"..." match; the
        // first occurrence in the page wins.
        Matcher matcher = Pattern.compile(name + "\"?\\s*:\\s*\"([^\"]+)\"").matcher(html);
        return matcher.find() ? matcher.group(1).replace("\\/", "/") : null;
    }
}
