/*
 * Sends HTTP GET requests with Apache HttpClient and returns the response body as text.
 */
package com.garralin.cloudquery.util;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.apache.http.HttpStatus;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

public class HttpClientUtil {

    /**
     * GET with params appended to the query; answers the body as UTF-8 text on status 200, else null.
     */
    public static String doGetString(String url, Map<String, String> params, Map<String, String> headers)
            throws IOException, URISyntaxException {
        // URIBuilder keeps any query already in url and encodes each added parameter.
        URIBuilder builder = new URIBuilder(url);
        if (params != null) {
            // addParameter appends, so a name already in url's query is sent twice rather than
            // replaced.
            params.forEach(builder::addParameter);
        }
        HttpGet get = new HttpGet(builder.build());
        if (headers != null) {
            // setHeader replaces any earlier header of the same name.
            headers.forEach(get::setHeader);
        }
        // A fresh client per call, closed together with the response, so no connection is kept
        // between calls.
        try (CloseableHttpClient client = HttpClients.createDefault();
             CloseableHttpResponse response = client.execute(get)) {
            // Any other status, including 201 or 204, answers null without reading the body.
            if (response.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
                return null;
            }
            // The whole body is read into memory; UTF-8 is used only when the response names no
            // charset.
            return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
        }
    }
}
