package torrilor.jiemeng3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the remote config pages.
 */
public class DMethod {

    /**
     * Fetches url (UTF-8) and returns group 1 of the first match of regex, or null when nothing
     * matches. Throws when the page can't be had.
     */
    public static String getBlogNetData(String url, String regex) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try (InputStream in = conn.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            Matcher matcher = Pattern.compile(regex).matcher(new String(out.toByteArray(), StandardCharsets.UTF_8));
            return matcher.find() ? matcher.group(1) : null;
        } finally {
            conn.disconnect();
        }
    }
}
