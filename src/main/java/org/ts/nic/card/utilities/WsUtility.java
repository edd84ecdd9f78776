package org.ts.nic.card.utilities;

import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Plain HTTP(S) call whose answer is the raw response body.
 */
public class WsUtility {

    /**
     * Sends body (as application/json, when not empty) to url with the given method ("GET" or
     * "POST") and returns the response body as it is. A failure is returned, not thrown, as the
     * exception's toString(), which callers recognise by the part before the first ":" (e.g.
     * "java.net.ConnectException: ..."). Like Android's own HTTP stack, an answer of 400 or above
     * counts as "java.io.FileNotFoundException: <url>".
     */
    public static String executePostHttps(String url, String body, String method) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(60000);
            connection.setRequestMethod(method);
            if (!"GET".equalsIgnoreCase(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                OutputStream os = connection.getOutputStream();
                if (body != null) {
                    os.write(body.getBytes(StandardCharsets.UTF_8));
                }
                os.flush();
                os.close();
            }
            int responseCode = connection.getResponseCode();
            if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                return new FileNotFoundException(url).toString();
            }
            return Utility.readStream(connection.getInputStream());
        } catch (Exception e) {
            return e.toString();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
