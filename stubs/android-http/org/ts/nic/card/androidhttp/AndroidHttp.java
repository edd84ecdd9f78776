/*
 * Host-side stand-in (stubs/android-http) for one behaviour of Android's HTTP stack: it drops one
 * trailing newline from a request header value, while the JDK's HttpURLConnection (which Robolectric
 * hands the app) throws on it. Many screens build their "autho" header with Base64.NO_CLOSE, which
 * ends in "\n". install() sets, once per JVM, a URL stream handler for "http" that wraps the JDK's
 * HttpURLConnection and trims one trailing newline from values given to setRequestProperty; the
 * other calls the app makes are handed to the JDK's connection unchanged.
 */
package org.ts.nic.card.androidhttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class AndroidHttp {

    /** JVM-wide mark, so that a second class loader (e.g. a Robolectric sandbox) does not install again. */
    private static final String MARK = "org.ts.nic.card.androidhttp.installed";

    /** Installs the handler once per JVM; later calls do nothing. */
    public static synchronized void install() {
        if (System.getProperty(MARK) != null) return;
        final URL jdkBase;
        try {
            // made before the factory is set, so it keeps the JDK's own http handler; URLs made
            // relative to it inherit that handler
            jdkBase = new URL("http://127.0.0.1/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
        try {
            URL.setURLStreamHandlerFactory(protocol -> "http".equals(protocol) ? new Handler(jdkBase) : null);
        } catch (Error alreadySet) {
            // URL.setURLStreamHandlerFactory may be called only once per JVM
            if (System.getProperty(MARK) == null) throw alreadySet;
        }
        System.setProperty(MARK, "true");
    }

    /** Android drops one trailing newline from a header value. */
    private static String androidValue(String value) {
        return value != null && value.endsWith("\n") ? value.substring(0, value.length() - 1) : value;
    }

    private static final class Handler extends URLStreamHandler {
        private final URL jdkBase;

        Handler(URL jdkBase) {
            this.jdkBase = jdkBase;
        }

        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            return new Connection(u, (HttpURLConnection) new URL(jdkBase, u.toExternalForm()).openConnection());
        }
    }

    /** The JDK's connection, with header values treated as Android treats them. */
    private static final class Connection extends HttpURLConnection {
        private final HttpURLConnection c;

        Connection(URL url, HttpURLConnection c) {
            super(url);
            this.c = c;
        }

        @Override public void setRequestProperty(String key, String value) { c.setRequestProperty(key, androidValue(value)); }

        @Override public void connect() throws IOException { c.connect(); connected = true; }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { c.setRequestMethod(method); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public void setDoInput(boolean b) { c.setDoInput(b); }
        @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
        @Override public void setConnectTimeout(int t) { c.setConnectTimeout(t); }
        @Override public void setReadTimeout(int t) { c.setReadTimeout(t); }
    }
}
