/*
 * Sends HTTP GET and POST requests to a configurable API base URL and returns each response body
 * as text. Every public method builds a connection, writes an optional body, reads the reply
 * through doResponse and disconnects in a finally block. A session cookie lives in one static
 * field: doResponse captures it from a successful reply's Set-Cookie header, and buildConnection
 * sends it on every later JSON request. So a call that sets the session must succeed before calls
 * that depend on it. Any status other than 200 raises WalletException instead of returning a body.
 */
package com.valdafen.houbankfinance.api;

import com.valdafen.houbankfinance.ui.WalletApplication;
import com.valdafen.houbankfinance.utils.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class RequestUtils {

    public static final int READ_TIME_OUT_NORMAL = 60000;
    public static final int CONNECT_TIME_OUT_NORMAL = 60000;

    public static final String REQUEST_POST = "POST";
    public static final String REQUEST_GET = "GET";
    /**
     * 数据为JSON格式
     */
    public static final String CONTENT_TYPE = "application/json";
    /**
     * 发送图片
     */
    public static final String CONTENT_SEND_PICTURE_TYPE = "multipart/form-data";
    public static final String LANGUAGE = "utf-8";
    public static final String USER_AGENT = "android";
    public static final String PLATFORM = "android";
    public static final String ACCEPT = "*/*";

    public static final String CONNECTION = "keep-alive";

    public static final String TAG = "RequestUtils";

    /**
     * Holds the name=value part of the last JSESSIONID cookie seen; it starts empty, so requests
     * made before any capture send an empty Cookie header.
     */
    private static String JSESSIONID = "";

    /**
     * The url is a path relative to the base that buildConnection prepends, and no request headers
     * beyond the defaults are added.
     */
    public static String get(String url) throws IOException, WalletException {
        HttpURLConnection httpUrlConnection = null;
        try {
            Log.d(TAG, "GET,URL:" + url);
            httpUrlConnection = buildConnection(url, REQUEST_GET, null);

            return doResponse(httpUrlConnection, LANGUAGE);
        } finally {
            closeConnect(httpUrlConnection);
        }
    }

    /**
     * Entries in params become extra request headers, not query parameters.
     */
    public static String get(String url, Map<String, String> params) throws IOException, WalletException {
        HttpURLConnection httpUrlConnection = null;
        try {
            Log.d(TAG, "GET,URL:" + url);
            httpUrlConnection = buildConnection(url, REQUEST_GET, params);
            return doResponse(httpUrlConnection, LANGUAGE);
        } finally {
            closeConnect(httpUrlConnection);
        }
    }

    /**
     * The data goes out twice, as the query string and as the body. For example, url "login" with
     * data "a=1" requests "login?a=1" and writes "a=1", still labelled application/json.
     */
    public static String post(String url, String data) throws IOException, WalletException {
        HttpURLConnection httpUrlConnection = null;
        try {
            url = url + "?" + data;
            Log.d(TAG, "POST URL:" + url + " DATA:" + data);
            httpUrlConnection = buildConnection(url, REQUEST_POST, null);
            sendData(httpUrlConnection, data, LANGUAGE);
            return doResponse(httpUrlConnection, LANGUAGE);
        } finally {
            closeConnect(httpUrlConnection);
        }
    }

    /**
     * The url is left unchanged here, so data travels only in the body, while params are added as
     * headers.
     */
    public static String post(String url, String data, Map<String, String> params) throws IOException, WalletException {
        HttpURLConnection httpUrlConnection = null;

        try {
            Log.d(TAG, "POST,,URL:" + url);
            httpUrlConnection = buildConnection(url, REQUEST_POST, params);
            sendData(httpUrlConnection, data, LANGUAGE);
            String result = doResponse(httpUrlConnection, LANGUAGE);
            return result;
        } finally {
            closeConnect(httpUrlConnection);
        }
    }

    private static final String PREFIX = "--";
    private static final String LINE_END = "\r\n";

    /**
     * A fresh random UUID serves as the multipart boundary; the same string goes to the
     * Content-Type header and to the body writer so the two match.
     */
    public static String post(String url, String params, File img) throws IOException, WalletException {
        HttpURLConnection httpUrlConnection = null;

        try {
            url = url + "?" + params;
            Log.e(TAG, "POST URL:" + url + " DATA:" + params);
            UUID uuid = UUID.randomUUID();
            httpUrlConnection = buildConnectionToSendAvatar(url, REQUEST_POST, uuid.toString());
            sendData(httpUrlConnection, img, uuid.toString());
            return doResponse(httpUrlConnection, LANGUAGE);
        } finally {
            closeConnect(httpUrlConnection);
        }
    }

    /**
     * The base comes from the system property wallet.api.base, falling back to the default, and is
     * joined by plain concatenation: "user/info" becomes base plus "user/info". The version header
     * needs WalletApplication.app to be available before any request.
     */
    private static HttpURLConnection buildConnection(String urlString, String method, Map<String, String> params) throws IOException {
        urlString = System.getProperty("wallet.api.base", "https://www.wallet-api.example/mobile/") + urlString;
        Log.d(TAG, "url:" + urlString);
        Log.d("Wallet", "url: " + urlString);
        HttpURLConnection httpUrlConnection = null;
        URL url = new URL(urlString);
        httpUrlConnection = (HttpURLConnection) url.openConnection();
        httpUrlConnection.setConnectTimeout(CONNECT_TIME_OUT_NORMAL);
        httpUrlConnection.setReadTimeout(READ_TIME_OUT_NORMAL);
        httpUrlConnection.setRequestMethod(method);
        httpUrlConnection.setRequestProperty("Content-Type", CONTENT_TYPE);
        httpUrlConnection.setRequestProperty("accept", ACCEPT);
        httpUrlConnection.setRequestProperty("User-Agent", USER_AGENT);
        httpUrlConnection.setRequestProperty("Cookie", JSESSIONID);
        httpUrlConnection.setRequestProperty("platform", PLATFORM);
        httpUrlConnection.setRequestProperty("version", WalletApplication.app.getVersionName());
        // Custom headers are applied after the defaults, so a key such as "Cookie" replaces the
        // default value, because setRequestProperty overwrites.
        if (params != null) {
            Iterator<String> keys = params.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                httpUrlConnection.setRequestProperty(key, params.get(key));
            }
        }
        return httpUrlConnection;
    }

    /**
     * Output must be enabled before getOutputStream is called. Closing the writer finishes the
     * body, so doResponse can then read the status.
     */
    private static void sendData(HttpURLConnection httpUrlConnection, String data, String language) throws IOException {
        httpUrlConnection.setDoOutput(true);
        httpUrlConnection.setDoInput(true);
        PrintWriter printWriter = new PrintWriter(new OutputStreamWriter(httpUrlConnection.getOutputStream(), language));
        printWriter.print(data);
        printWriter.flush();
        printWriter.close();
    }

    /**
     * A null file writes nothing, so the request is sent with no body. Otherwise the layout is:
     * --boundary CRLF, part headers, blank line, file bytes, CRLF, --boundary-- CRLF.
     */
    private static void sendData(HttpURLConnection httpUrlConnection, File file, String boundary) throws IOException {
        if (file != null) {
            /**
             * 当文件不为空，把文件包装并且上传
             */
            OutputStream outputSteam = httpUrlConnection.getOutputStream();
            DataOutputStream dos = new DataOutputStream(outputSteam);
            StringBuffer sb = new StringBuffer();
            sb.append(PREFIX);
            sb.append(boundary);
            sb.append(LINE_END);
            /**
             * name 为表单字段名
             * filename是文件的名字，包含后缀名的 比如:abc.png
             */
            Log.d(TAG, "file.getName():" + file.getName());
            // The form field name is always "img", whatever the file is called.
            sb.append("Content-Disposition: form-data; name=\"" + "img" + "\"; filename=\"" + file.getName() + "\"" + LINE_END);
            sb.append("Content-Type: application/octet-stream; charset=" + LANGUAGE + LINE_END);
            sb.append(LINE_END);
            // getBytes() uses the platform default charset, so non-ASCII file names are encoded
            // according to it.
            dos.write(sb.toString().getBytes());
            InputStream is = new FileInputStream(file);
            try {
                Log.d(TAG, "file.available():" + is.available());
                // The file is copied in 1024-byte chunks; any shorter read, normally the final
                // chunk, is printed to standard output.
                byte[] bytes = new byte[1024];
                int len = 0;
                while ((len = is.read(bytes)) != -1) {
                    dos.write(bytes, 0, len);
                    if (len != bytes.length) System.out.println("len--" + len);
                }
            } finally {
                is.close();
            }
            // This CRLF ends the file part before the closing boundary, which carries the trailing
            // "--".
            dos.write(LINE_END.getBytes());
            /**
             * 请求结束标志
             */
            byte[] end_data = (PREFIX + boundary + PREFIX + LINE_END).getBytes();
            dos.write(end_data);
            dos.flush();
            dos.close();
        }
    }

    /**
     * getResponseCode sends the request if it has not gone out yet. Any code other than 200, even
     * 201 or 204, throws with the code as a string and the status message, and no cookie is
     * captured in that case.
     */
    private static String doResponse(HttpURLConnection httpUrlConnection, String charSet) throws IOException, WalletException {
        StringBuilder builder = new StringBuilder();
        int responseCode = httpUrlConnection.getResponseCode();
        Log.d(TAG, "responseCode:" + responseCode);
        if (responseCode != HttpURLConnection.HTTP_OK) {
            throw new WalletException(new Result(String.valueOf(responseCode), httpUrlConnection.getResponseMessage()));
        }
        setSessionId(httpUrlConnection);
        InputStream is = httpUrlConnection.getInputStream();
        BufferedReader reader = new BufferedReader(new InputStreamReader(is, charSet));
        String string;
        // Lines are rejoined with "\n", so original terminators and a final newline are lost; for
        // example, "a\r\nb\n" becomes "a\nb".
        while ((string = reader.readLine()) != null) {
            if (builder.length() > 0) builder.append("\n");
            builder.append(string);
        }
        is.close();
        reader.close();
        return builder.toString();
    }

    /**
     * Handles null because the finally blocks run even when building the connection threw before
     * it was assigned.
     */
    private static void closeConnect(HttpURLConnection httpUrlConnection) {
        if (httpUrlConnection != null)
            httpUrlConnection.disconnect();
    }

    /**
     * Unlike buildConnection, this method sets no Cookie, platform, version or User-Agent header,
     * so uploads go without the stored session.
     */
    private static HttpURLConnection buildConnectionToSendAvatar(String urlString, String method, String boundary) throws IOException {
        urlString = System.getProperty("wallet.api.base", "https://www.wallet-api.example/mobile/") + urlString;
        Log.d(TAG, "url:" + urlString);
        HttpURLConnection httpUrlConnection = null;
        URL url = new URL(urlString);
        httpUrlConnection = (HttpURLConnection) url.openConnection();
        httpUrlConnection.setConnectTimeout(CONNECT_TIME_OUT_NORMAL);
        httpUrlConnection.setReadTimeout(READ_TIME_OUT_NORMAL);
        httpUrlConnection.setRequestMethod(method);
        // The JVM's HttpURLConnection (unlike Android's) writes no body without it.
        httpUrlConnection.setDoOutput(true);
        httpUrlConnection.setRequestProperty("connection", CONNECTION);
        httpUrlConnection.setRequestProperty("Charset", LANGUAGE);
        httpUrlConnection.setRequestProperty("Content-Type", CONTENT_SEND_PICTURE_TYPE + ";boundary=" + boundary);
        return httpUrlConnection;
    }

    /**
     * Only a header value containing "JSESSIONID" replaces the stored cookie. Everything from the
     * first semicolon on is dropped: "JSESSIONID=abc; Path=/" is stored as "JSESSIONID=abc", and a
     * value with no semicolon is kept whole.
     */
    private static void setSessionId(HttpURLConnection httpUrlConnection) {
        String cookieVal = httpUrlConnection.getHeaderField("Set-Cookie");
        if (cookieVal != null && cookieVal.contains("JSESSIONID")) {
            int semi = cookieVal.indexOf(";");
            JSESSIONID = semi < 0 ? cookieVal : cookieVal.substring(0, semi);
        }
    }

}
