// Stand-in routing for the lectures API server, used by tests and the start; not part of the app.
package com.raldanix.stubs;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Set;

/**
 * Sends the app's https requests for its own hosts to the local {@link LecturesApi} over plain
 * http; refuses every other https host. The URL factory can be set once per JVM, and Robolectric
 * may load this class again in its own class loader, so the port and the installed mark are kept
 * in System properties, which all class loaders share.
 */
public final class ApiRouting {
    public static final String PORT_PROPERTY = "lectures.api.port";
    private static final String INSTALLED_PROPERTY = "lectures.api.routing";
    private static final Set<String> HOSTS = Set.of("lectures.example", "www.lectures.example");

    private ApiRouting() {
    }

    /** Routes the app's hosts to 127.0.0.1:port; a later call only changes the port. */
    public static synchronized void install(int port) {
        System.setProperty(PORT_PROPERTY, Integer.toString(port));
        if (System.getProperty(INSTALLED_PROPERTY) != null) return;
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Handler() : null);
        System.setProperty(INSTALLED_PROPERTY, "installed");
    }

    private static final class Handler extends URLStreamHandler {
        @Override
        protected URLConnection openConnection(URL u) throws IOException {
            if (!HOSTS.contains(u.getHost())) throw new IOException("refused: " + u.getHost());
            String port = System.getProperty(PORT_PROPERTY);
            if (port == null) throw new IOException("refused: no lectures API port set");
            return new URL("http", "127.0.0.1", Integer.parseInt(port), u.getFile()).openConnection();
        }
    }
}
