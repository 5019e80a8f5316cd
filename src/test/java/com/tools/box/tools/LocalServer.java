package com.tools.box.tools;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.net.InetSocketAddress;

/** A test's own HTTP server on 127.0.0.1, stopped after the test: each request to its path gets the reply. */
final class LocalServer extends ExternalResource {
    interface Reply {
        byte[] to(HttpExchange exchange) throws IOException;
    }

    private HttpServer server;

    /** Starts the server; returns the address of its path. */
    String serve(String path, Reply reply) throws IOException {
        // Port 0 lets the system pick a free port. The returned address carries the port actually
        // bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(path, exchange -> {
            byte[] body = reply.to(exchange);
            // Every request gets status 200 and a Content-Length equal to the body's byte count.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    @Override
    protected void after() {
        // Nothing to stop when the test never called serve.
        if (server != null) {
            server.stop(0);
        }
    }
}
