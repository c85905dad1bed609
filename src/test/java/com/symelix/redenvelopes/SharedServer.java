package com.symelix.redenvelopes;

import stubserver.StubServer;

/**
 * The one stand-in server of a test JVM, and the settings that point the app at it. The JVM's HTTP
 * proxy is the stand-in too, so pictures the code loads from the file hosts it names literally
 * (http://files.example/<key>, ...) are served by it at their keys; 127.0.0.1 is never proxied.
 */
public final class SharedServer {
    private static StubServer server;

    private SharedServer() {
    }

    public static synchronized StubServer get() throws Exception {
        if (server == null) {
            server = new StubServer(0);
            server.start();
            System.setProperty("api.base.url", server.baseUrl());
            System.setProperty("api.file.url", server.baseUrl() + "/");
            System.setProperty("qiniu.upload.host", "127.0.0.1:" + server.getPort());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        }
        return server;
    }
}
