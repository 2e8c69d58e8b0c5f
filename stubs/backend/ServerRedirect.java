// Test and start hook: sends every https request to the origin in the system property wowreview.server.
package backend;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

public final class ServerRedirect {
    private static final String INSTALLED = "wowreview.server.redirect";

    private ServerRedirect() {
    }

    /** Installs the redirect once per JVM (the property guards it across class loaders). */
    public static synchronized void install() {
        if (System.getProperty(INSTALLED) != null) {
            return;
        }
        URL.setURLStreamHandlerFactory(protocol -> !protocol.equals("https") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL u) throws IOException {
                return new URL(new URL(System.getProperty("wowreview.server")), u.getFile()).openConnection();
            }
        });
        System.setProperty(INSTALLED, "true");
    }
}
