/*
 * Sends one blocking HTTP POST per fetch call: setParams supplies the name-value pairs, fetch
 * URL-encodes them into the body, checks the status and reads the whole answer as UTF-8 text. The
 * parameters stay on the instance, so each loader creates a fresh client, sets its parameters and
 * then fetches, always from a background thread because the call blocks until the answer arrives.
 */
package app.data;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Posts the parameters as a form to a URL and returns the answer's body. Any failure, an answer
 * other than 200 included, gives null, which the callers treat as "nothing loaded".
 */
public class ApiClient {

    List<BasicNameValuePair> params = new ArrayList<>();

    public void setParams(List<BasicNameValuePair> params) {
        this.params = params;
    }

    public String fetch(String url) {
        try {
            // Pairs are joined as name=value with '&' between them, both sides encoded; pairs (a,
            // 1) and (b, "x y") give a=1&b=x+y, and an empty list sends an empty body.
            StringBuilder form = new StringBuilder();
            for (BasicNameValuePair pair : params) {
                if (form.length() > 0) form.append('&');
                form.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(pair.getValue(), "UTF-8"));
            }

            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // Writing the body sends the request; getResponseCode below then waits for the
            // server's answer.
            OutputStream output = connection.getOutputStream();
            output.write(form.toString().getBytes("UTF-8"));
            output.close();

            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }

            InputStream input = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // Reads in 1 KB chunks until read returns -1 at the end of the stream, then decodes
            // the collected bytes at once.
            byte[] data = new byte[1024];
            int count;
            while ((count = input.read(data)) != -1) {
                body.write(data, 0, count);
            }
            input.close();
            connection.disconnect();
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
