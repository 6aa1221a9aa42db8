/*
 * Checks how HttpUrl.Builder renders scheme, host, port and path, and how HttpUrl.percentDecode
 * decodes part of a string.
 */
package net.norvilor;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class HttpUrlTest {

    private static String render(String scheme, String host, int port, String... segments) {
        HttpUrl.Builder builder = new HttpUrl.Builder();
        builder.scheme = scheme;
        builder.host = host;
        builder.port = port;
        if (segments.length > 0) {
            // The builder's starting path is replaced only when segments are given; with none, the
            // tests expect a bare slash.
            builder.pathSegments.clear();
            java.util.Collections.addAll(builder.pathSegments, segments);
        }
        return builder.toString();
    }

    @Test
    public void rendersPortsOnlyWhenNotTheDefault() {
        // A port of -1 and the scheme's own default (443 for https) are both expected to leave the
        // port out.
        assertEquals("https://example.com/", render("https", "example.com", -1));
        assertEquals("https://example.com/", render("https", "example.com", 443));
        assertEquals("http://example.com:8080/a/b", render("http", "example.com", 8080, "a", "b"));
        // An IPv6 host is expected in brackets, and 80 is dropped as http's default.
        assertEquals("http://[::1]/", render("http", "::1", 80));
    }

    @Test
    public void percentDecodesEscapesPlusesAndBrokenEscapes() {
        assertEquals("a/b c", HttpUrl.percentDecode("a%2Fb+c", 0, 7, true));
        assertEquals("a/b+c", HttpUrl.percentDecode("a%2fb+c", 0, 7, false));
        assertEquals("%zz%4", HttpUrl.percentDecode("%zz%4", 0, 5, false));
        assertEquals("é", HttpUrl.percentDecode("%C3%A9", 0, 6, false));
        // Only indexes 1 to 5 are decoded: the end bound is exclusive.
        assertEquals("plain", HttpUrl.percentDecode("xplainx", 1, 6, false));
    }
}
