/*
 * Stand-in for the game's data server (not here): a loopback HTTP server that serves the pack list at
 * /list.txt, one pack a line as "name checksum", and each pack at /<checksum>. The two packs are zips
 * that each hold one placeholder .ark file and have the name ".", the data folder itself; a checksum is
 * the MD5 of its pack. Point GameInstaller at it with the preference "DataServer" in
 * GameInstaller.mPreferencesName set to the address that start() returns.
 */
package com.solsatra.android.GAND.GloftZRHP.installer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class DataServer
{
    private HttpServer server;

    /** Starts serving on a free loopback port and returns the server's address, e.g. http://127.0.0.1:port. */
    public String start() throws Exception
    {
        final Map<String, byte[]> files = new HashMap<String, byte[]>();
        StringBuilder list = new StringBuilder();
        for (String ark : new String[] { "data1.ark", "data2.ark" })
        {
            ByteArrayOutputStream pack = new ByteArrayOutputStream();
            ZipOutputStream zip = new ZipOutputStream(pack);
            zip.putNextEntry(new ZipEntry(ark));
            zip.write(("placeholder " + ark + "\n").getBytes("UTF-8"));
            zip.close();
            String checksum = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pack.toByteArray())));
            files.put("/" + checksum, pack.toByteArray());
            list.append(". ").append(checksum).append('\n');
        }
        files.put("/list.txt", list.toString().getBytes("UTF-8"));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler()
        {
            public void handle(HttpExchange exchange) throws IOException
            {
                byte[] body = files.get(exchange.getRequestURI().getPath());
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null)
                    exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }
}
