/*
 * Drops any query, keeps the text from the last dot when that dot follows the last slash, and
 * appends it to the hex of an MD5 digest of the whole URL.
 */
package unnamed;

import java.security.MessageDigest;

// Names the cache file of a downloaded URL: a hash of the URL, keeping the URL's extension.
public class UrlFileNamer {

    public String toFileName(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String extension = "";
        int dot = path.lastIndexOf('.');
        // "a/b.mp3?x=1" keeps ".mp3"; "a.b/c" keeps nothing.
        if (dot > path.lastIndexOf('/')) {
            extension = path.substring(dot);
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return name + extension;
        } catch (Exception e) {
            // If hashing fails, the hex of String.hashCode is used instead.
            return Integer.toHexString(url.hashCode()) + extension;
        }
    }
}
