/*
 * Holds a URL built from a Builder's scheme, host, port and path segments. The constructor
 * resolves an unset port to the scheme's default and percent-decodes each path segment. url keeps
 * the Builder's rendered string, and that string alone backs equals, hashCode and toString.
 * percentDecode and hexDigitValue do the decoding, and defaultPort is shared by the constructor
 * and Builder.
 */
package net.norvilor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okio.Buffer;

public final class HttpUrl {
    public final String host;
    public final int port;
    public final List<String> pathSegments;
    public final String url;

    private HttpUrl(Builder builder) {
        percentDecode("", 0, 0, false);
        percentDecode("", 0, 0, false);
        this.host = builder.host;
        int port = builder.port;
        // A builder port of -1 means no port was set: for scheme https the stored port becomes
        // 443, and for an unknown scheme it stays -1.
        this.port = port == -1 ? defaultPort(builder.scheme) : port;
        // Segments are decoded with '+' kept literal, so "a+b%20c" becomes "a+b" followed by byte
        // 32, a space, then "c".
        this.pathSegments = percentDecodeAll(builder.pathSegments, false);
        this.url = builder.toString();
    }

    // Decodes %XX escapes in encoded[pos, limit); when plusIsSpace is set, '+' is decoded as a space.
    public static String percentDecode(String encoded, int pos, int limit, boolean plusIsSpace) {
        // The scan copies nothing until the first '%' (or '+' when plusIsSpace is set); with no
        // escape the result is a plain substring.
        int index = pos;
        while (index < limit) {
            char charAt = encoded.charAt(index);
            if (charAt == '%' || (charAt == '+' && plusIsSpace)) {
                Buffer decoded = new Buffer();
                // Copies the untouched prefix encoded[pos, index) before decoding the rest.
                decoded.writeUtf8(encoded, pos, index);
                while (index < limit) {
                    int codePointAt = encoded.codePointAt(index);
                    int secondDigit;
                    // A '%' needs two more characters before limit; "%4" at the very end fails
                    // this test, and the '%' is copied as it is.
                    if (codePointAt == '%' && (secondDigit = index + 2) < limit) {
                        int hexDigitValue = hexDigitValue(encoded.charAt(index + 1));
                        int hexDigitValue2 = hexDigitValue(encoded.charAt(secondDigit));
                        if (hexDigitValue != -1 && hexDigitValue2 != -1) {
                            // Two hex digits form one byte, so "%2f" gives (2 << 4) + 15 = 47.
                            // Bytes stay raw in the buffer, so escapes forming one multi-byte
                            // UTF-8 sequence become a single character at readUtf8().
                            decoded.writeByte((hexDigitValue << 4) + hexDigitValue2);
                            index = secondDigit;
                            index += Character.charCount(codePointAt);
                            continue;
                        }
                    } else if (codePointAt == '+' && plusIsSpace) {
                        decoded.writeByte(' ');
                        index += Character.charCount(codePointAt);
                        continue;
                    }
                    // Reached for ordinary code points and for a '%' whose next two characters are
                    // not both hex, such as "%zz", which stays literal.
                    decoded.writeUtf8CodePoint(codePointAt);
                    index += Character.charCount(codePointAt);
                }
                return decoded.readUtf8();
            }
            index++;
        }
        return encoded.substring(pos, limit);
    }

    /**
     * Decodes each element in order; a null entry stays null, and the returned list cannot be
     * modified.
     */
    public final List<String> percentDecodeAll(List<String> encodedList, boolean plusIsSpace) {
        List<String> decodedList = new ArrayList<>(encodedList.size());
        for (String encoded : encodedList) {
            decodedList.add(encoded != null ? percentDecode(encoded, 0, encoded.length(), plusIsSpace) : null);
        }
        return Collections.unmodifiableList(decodedList);
    }

    /**
     * Returns 0-15 for a hex digit in either case, or -1 otherwise, which percentDecode treats as
     * an invalid escape.
     */
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c >= 'a' && c <= 'f') {
            return (c - 'a') + 10;
        }
        if (c < 'A' || c > 'F') {
            return -1;
        }
        return (c - 'A') + 10;
    }

    /**
     * Only http and https have defaults. The -1 returned for other schemes is stored by the
     * constructor, and Builder.toString() counts it as matching.
     */
    public static int defaultPort(String scheme) {
        if (scheme.equals("http")) {
            return 80;
        }
        return scheme.equals("https") ? 443 : -1;
    }

    public boolean equals(Object obj) {
        return (obj instanceof HttpUrl) && ((HttpUrl) obj).url.equals(this.url);
    }

    public int hashCode() {
        return this.url.hashCode();
    }

    public String toString() {
        return this.url;
    }

    public static final class Builder {
        public String host;
        public final List<String> pathSegments = new ArrayList<>();
        public int port = -1;
        public String scheme;

        public Builder() {
            // Starting with one empty segment renders the path as "/" when no segment is added.
            this.pathSegments.add("");
        }

        public String toString() {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.scheme);
            stringBuilder.append("://");
            if (this.host.indexOf(':') != -1) {
                stringBuilder.append('[');
                stringBuilder.append(this.host);
                stringBuilder.append(']');
            } else {
                stringBuilder.append(this.host);
            }
            int i = this.port;
            if (i == -1) {
                i = HttpUrl.defaultPort(this.scheme);
            }
            // The port is written only when it differs from the scheme's default: http with 8080
            // adds ":8080", while http with 80 or -1 adds nothing.
            if (i != HttpUrl.defaultPort(this.scheme)) {
                stringBuilder.append(':');
                stringBuilder.append(i);
            }
            List list = this.pathSegments;
            int size = list.size();
            // Every segment, including an empty one, gets a leading '/'.
            for (int i2 = 0; i2 < size; i2++) {
                stringBuilder.append('/');
                stringBuilder.append((String) list.get(i2));
            }
            return stringBuilder.toString();
        }
    }
}
