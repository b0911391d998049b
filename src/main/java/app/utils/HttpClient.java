package app.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The analytics SDK's HTTP client: each call makes one GET and answers its status code and body.
 */
public final class HttpClient {
    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    /**
     * An error status gives an empty body; a failed connection throws.
     */
    public Response get(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            int code = connection.getResponseCode();
            String body = "";
            if (code < 400) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                    }
                    body = out.toString("UTF-8");
                }
            }
            return new Response(Integer.toString(code), body);
        } finally {
            connection.disconnect();
        }
    }

    /** A status code (as text, e.g. "200") and the body that came with it. */
    public static final class Response {
        public final String code;
        public final String body;

        public Response(String code, String body) {
            this.code = code;
            this.body = body;
        }
    }
}
