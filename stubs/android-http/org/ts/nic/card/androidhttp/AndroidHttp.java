/*
 * Host-side stand-in (stubs/android-http) for one behaviour of Android's HTTP stack: it drops one
 * trailing newline from a request header value, while the JDK's HttpURLConnection (which Robolectric
 * hands the app) throws on it. Many screens build their "autho" header with Base64.NO_CLOSE, which
 * ends in "\n". install() sets, once per JVM, a URL stream handler for "http" that wraps the JDK's
 * HttpURLConnection and trims one trailing newline from values given to setRequestProperty and
 * addRequestProperty; everything else is handed to the JDK's connection unchanged.
 */
package org.ts.nic.card.androidhttp;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.Proxy;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.security.Permission;
import java.util.List;
import java.util.Map;

public final class AndroidHttp {

    /** JVM-wide mark, so that a second class loader (e.g. a Robolectric sandbox) does not install again. */
    private static final String MARK = "org.ts.nic.card.androidhttp.installed";

    private AndroidHttp() {
    }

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
    static String androidValue(String value) {
        if (value == null) return null;
        if (value.endsWith("\r\n")) return value.substring(0, value.length() - 2);
        if (value.endsWith("\n")) return value.substring(0, value.length() - 1);
        return value;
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

        @Override
        protected URLConnection openConnection(URL u, Proxy p) throws IOException {
            return new Connection(u, (HttpURLConnection) new URL(jdkBase, u.toExternalForm()).openConnection(p));
        }

        @Override
        protected int getDefaultPort() {
            return 80;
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
        @Override public void addRequestProperty(String key, String value) { c.addRequestProperty(key, androidValue(value)); }

        @Override public void connect() throws IOException { c.connect(); connected = true; }
        @Override public void disconnect() { c.disconnect(); }
        @Override public boolean usingProxy() { return c.usingProxy(); }
        @Override public void setRequestMethod(String method) throws java.net.ProtocolException { c.setRequestMethod(method); }
        @Override public String getRequestMethod() { return c.getRequestMethod(); }
        @Override public int getResponseCode() throws IOException { return c.getResponseCode(); }
        @Override public String getResponseMessage() throws IOException { return c.getResponseMessage(); }
        @Override public InputStream getInputStream() throws IOException { return c.getInputStream(); }
        @Override public OutputStream getOutputStream() throws IOException { return c.getOutputStream(); }
        @Override public InputStream getErrorStream() { return c.getErrorStream(); }
        @Override public Permission getPermission() throws IOException { return c.getPermission(); }
        @Override public void setInstanceFollowRedirects(boolean f) { c.setInstanceFollowRedirects(f); }
        @Override public boolean getInstanceFollowRedirects() { return c.getInstanceFollowRedirects(); }
        @Override public void setFixedLengthStreamingMode(int n) { c.setFixedLengthStreamingMode(n); }
        @Override public void setFixedLengthStreamingMode(long n) { c.setFixedLengthStreamingMode(n); }
        @Override public void setChunkedStreamingMode(int n) { c.setChunkedStreamingMode(n); }
        @Override public String getHeaderField(String name) { return c.getHeaderField(name); }
        @Override public String getHeaderField(int n) { return c.getHeaderField(n); }
        @Override public String getHeaderFieldKey(int n) { return c.getHeaderFieldKey(n); }
        @Override public Map<String, List<String>> getHeaderFields() { return c.getHeaderFields(); }
        @Override public long getHeaderFieldDate(String name, long d) { return c.getHeaderFieldDate(name, d); }
        @Override public int getHeaderFieldInt(String name, int d) { return c.getHeaderFieldInt(name, d); }
        @Override public long getHeaderFieldLong(String name, long d) { return c.getHeaderFieldLong(name, d); }
        @Override public String getContentType() { return c.getContentType(); }
        @Override public String getContentEncoding() { return c.getContentEncoding(); }
        @Override public int getContentLength() { return c.getContentLength(); }
        @Override public long getContentLengthLong() { return c.getContentLengthLong(); }
        @Override public long getDate() { return c.getDate(); }
        @Override public long getExpiration() { return c.getExpiration(); }
        @Override public long getLastModified() { return c.getLastModified(); }
        @Override public Object getContent() throws IOException { return c.getContent(); }
        @Override public String getRequestProperty(String key) { return c.getRequestProperty(key); }
        @Override public Map<String, List<String>> getRequestProperties() { return c.getRequestProperties(); }
        @Override public void setDoInput(boolean b) { c.setDoInput(b); }
        @Override public boolean getDoInput() { return c.getDoInput(); }
        @Override public void setDoOutput(boolean b) { c.setDoOutput(b); }
        @Override public boolean getDoOutput() { return c.getDoOutput(); }
        @Override public void setUseCaches(boolean b) { c.setUseCaches(b); }
        @Override public boolean getUseCaches() { return c.getUseCaches(); }
        @Override public void setDefaultUseCaches(boolean b) { c.setDefaultUseCaches(b); }
        @Override public boolean getDefaultUseCaches() { return c.getDefaultUseCaches(); }
        @Override public void setAllowUserInteraction(boolean b) { c.setAllowUserInteraction(b); }
        @Override public boolean getAllowUserInteraction() { return c.getAllowUserInteraction(); }
        @Override public void setIfModifiedSince(long t) { c.setIfModifiedSince(t); }
        @Override public long getIfModifiedSince() { return c.getIfModifiedSince(); }
        @Override public void setConnectTimeout(int t) { c.setConnectTimeout(t); }
        @Override public int getConnectTimeout() { return c.getConnectTimeout(); }
        @Override public void setReadTimeout(int t) { c.setReadTimeout(t); }
        @Override public int getReadTimeout() { return c.getReadTimeout(); }
        @Override public String toString() { return c.toString(); }
    }
}
