/*
 * Reads text from a URL or an input stream. fetchText opens and connects a URLConnection and hands
 * its stream to readText. A null connection or stream gives an empty string, and any exception
 * becomes "##" plus its message, so callers must check that prefix to tell failure from content.
 */
package app.net.text;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

public class UrlTextFetcher {
    private static String readConcatenated(InputStream stream) throws IOException {
        // An InputStreamReader without a charset decodes with the platform default.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        String text = "";

        while (true) {
            String line = reader.readLine();
            if (line == null) {
                break;
            }

            // Line terminators are dropped, so the lines run together.
            text = text + line;
        }

        stream.close();
        return text;
    }

    public static String readText(InputStream stream) {
        StringBuilder builder = new StringBuilder();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));

        try {
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }

                // Each line is followed by a newline
                builder.append(line + "\n");
            }
        } catch (IOException e) {
            // On a read error, the text gathered so far is still returned.
            e.printStackTrace();
        } finally {
            try {
                // Runs on both success and failure, so the stream is closed either way.
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }

        return builder.toString();
    }

    public static String fetchText(String url) {
        try {
            URLConnection connection = new URL(url).openConnection();
            if (connection == null) {
                return "";
            }

            connection.connect();
            InputStream inputStream = connection.getInputStream();
            if (inputStream == null) {
                return "";
            }

            return readText(inputStream);
        } catch (Exception e) {
            // Failures are returned in-band, prefixed with "##"
            return "##" + e.getMessage();
        }
    }
}
