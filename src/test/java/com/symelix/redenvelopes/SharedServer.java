package com.symelix.redenvelopes;

import stubserver.StubServer;

/** The one stand-in server of a test JVM, and the settings that point the app at it. */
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
        }
        return server;
    }
}
