/*
 * Stand-in for the app's server: the quote connection, on plain TCP (frames end in "$_", the
 * app's Netty transport) and on WebSocket (one message a frame). Both speak the same protocol:
 * heartbeat "-1"; the client sends connect, rtc (subscribe codes) and up; the server answers in
 * JSON {type, success, errorCode, data}, pushes a 13-field quote line per subscribed code every
 * second and sends option_close, wp_close and user_bal events to the user's connections.
 * Held (as the runner holds it), what it sends waits in each connection's outbox until delivered.
 */
package stub.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class QuoteFeed {
    static final String DELIMITER = "$_";

    abstract class Conn {
        volatile String uuid;
        volatile boolean connected;
        volatile List<String[]> subs = new ArrayList<>(); // {excode, code}
        final Queue<String> outbox = new ConcurrentLinkedQueue<>();
        volatile boolean reading;

        void send(String text) {
            if (held) outbox.add(text);
            else write(text);
        }

        abstract void write(String text);

        /** True while what the client sent is still being read or handled. */
        boolean busy() {
            return false;
        }

        abstract void close();
    }

    /**
     * The key material of the app's tools/CryptoUtils (AES-256/ECB/PKCS5 with the SHA-256 of
     * ApiUrlConfig.rsaPublicKey as key): the stand-in makes "k" with it and checks "auth".
     */
    static final String APP_KEY_MATERIAL = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7+Fi0DpCb9z9gW6eYa8w0SFuUQYA2ygNEJT8KrD9uLzulLsfbPaFf0aue/H2tqyBuT9QxQHd3RYKM/8YUEi0nSQ5HJd8p94uEnRfODvVg7vReSDYV5QYH2FeMYLPzrfnZmNEhvGfl24+SEjqwaqJ7RdmTO/76OmvLMZasfOpIWwIDAQAB";
    /** The connection method the start-up config sorts first: "1" TCP, "2" WebSocket. */
    volatile String preferred = "1";
    /** Frames wait in the outboxes until {@link #deliver} sends them. */
    volatile boolean held;
    private final StubServer server;
    /** The plain connect secret of this run; the app signs "connect_<t>_<secret>" with MD5. */
    private final String secret;
    private final List<Conn> conns = new CopyOnWriteArrayList<>();
    private final ServerSocket tcp;
    private final Ws ws;

    QuoteFeed(StubServer server) throws IOException {
        this.server = server;
        this.secret = server.store.token();
        tcp = new ServerSocket(0, 50, InetAddress.getByName(StubServer.HOST));
        StubServer.daemon(this::acceptLoop, "stub-quote-tcp").start();
        ws = new Ws(new InetSocketAddress(StubServer.HOST, 0));
        ws.setReuseAddr(true);
        ws.start();
        try {
            if (!ws.started.await(10, TimeUnit.SECONDS)) throw new IOException("websocket server did not start");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    int tcpPort() {
        return tcp.getLocalPort();
    }

    int wsPort() {
        return ws.getPort();
    }

    void stop() {
        try {
            tcp.close();
        } catch (IOException ignored) {
        }
        for (Conn c : conns) c.close();
        try {
            ws.stop(500);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
    }

    /** Once what the clients sent is handled, sends what waits in the outboxes; false when nothing waited. */
    boolean deliver() {
        for (long end = System.currentTimeMillis() + 2000; System.currentTimeMillis() < end && conns.stream().anyMatch(Conn::busy); ) Thread.onSpinWait();
        boolean sent = false;
        for (Conn c : conns) {
            for (String text; (text = c.outbox.poll()) != null; sent = true) c.write(text);
        }
        return sent;
    }

    void dropAll() {
        StubServer.log("quote: dropping " + conns.size() + " connection(s)");
        for (Conn c : conns) c.close();
    }

    // ---- protocol, shared by both transports

    void onMessage(Conn c, String text) {
        String msg = text.trim();
        if (msg.isEmpty()) return;
        if ("-1".equals(msg)) {
            StubServer.log("quote <- -1 (heartbeat)");
            c.send("-1");
            return;
        }
        StubServer.log("quote <- " + msg);
        JsonObject o;
        try {
            o = JsonParser.parseString(msg).getAsJsonObject();
        } catch (RuntimeException e) {
            StubServer.log("quote: not understood: " + msg);
            return;
        }
        String type = o.has("type") ? o.get("type").getAsString() : "";
        JsonObject p = o.has("p") && o.get("p").isJsonObject() ? o.getAsJsonObject("p") : new JsonObject();
        String uuid = p.has("uuid") && !p.get("uuid").isJsonNull() ? p.get("uuid").getAsString() : null;
        switch (type) {
            case "connect":
                String t = p.has("t") ? p.get("t").getAsString() : "";
                String auth = p.has("auth") ? p.get("auth").getAsString() : "";
                if (!md5("connect_" + t + "_" + secret).equals(auth)) {
                    reply(c, "connect", false, "00002", null);
                    break;
                }
                c.connected = true;
                c.uuid = uuid;
                reply(c, "connect", true, "0", StubServer.m("uuid", uuid, "time", System.currentTimeMillis()));
                break;
            case "rtc":
                if (!c.connected) {
                    reply(c, "rtc", false, "00003", null);
                    break;
                }
                if (uuid != null) c.uuid = uuid;
                List<String[]> subs = new ArrayList<>();
                String codes = p.has("codes") ? p.get("codes").getAsString() : "";
                for (String item : codes.split(",")) {
                    String it = item.trim();
                    if (it.isEmpty()) continue;
                    Market.Product prod = server.market.find(it);
                    if (prod == null) continue;
                    int bar = it.indexOf('|');
                    subs.add(new String[]{bar > 0 ? it.substring(0, bar) : Market.OPTION_EXCODE, prod.code, bar > 0 ? it.substring(bar + 1) : prod.code});
                }
                c.subs = subs;
                reply(c, "rtc", true, "0", null);
                pushQuotes(c);
                break;
            case "up":
                if (uuid != null) c.uuid = uuid;
                reply(c, "up", true, "0", null);
                break;
            default:
                reply(c, type, false, "404", null);
        }
    }

    private void reply(Conn c, String type, boolean success, String code, Object data) {
        c.send(frame(type, success, code, data));
    }

    /** A JSON message of the protocol: {type, success, errorCode, errorInfo, data}. */
    private static String frame(String type, boolean success, String code, Object data) {
        return StubServer.GSON.toJson(StubServer.m("type", type, "success", success, "errorCode", code,
                "errorInfo", success ? "" : "not connected", "data", data));
    }

    void pushQuotes() {
        for (Conn c : conns) pushQuotes(c);
    }

    /** Each product's quote as it ticks: a connection's quotes go out 150 ms apart, not in one burst (the app takes one a 100 ms). */
    private void pushQuotes(Conn c) {
        List<String> lines = new ArrayList<>();
        synchronized (server.market) {
            for (String[] s : c.subs) {
                Market.Product p = server.market.products.get(s[1]);
                if (p != null) lines.add(p.quoteLine(s[0], s[2]));
            }
        }
        for (int i = 0; i < lines.size(); i++) {
            String line = lines.get(i);
            spread.schedule(() -> c.send(line), i * 150L, TimeUnit.MILLISECONDS);
        }
    }

    private final java.util.concurrent.ScheduledExecutorService spread = java.util.concurrent.Executors.newSingleThreadScheduledExecutor(r -> StubServer.daemon(r, "quote-spread"));

    /** Sends an event to every connection of the user; false when the user has no connection open. */
    boolean sendEvent(String uuid, String type, Object data) {
        String text = frame(type, true, "0", data);
        boolean sent = false;
        for (Conn c : conns) {
            if (uuid != null && uuid.equals(c.uuid)) {
                StubServer.log("quote -> " + uuid + " " + type);
                c.send(text);
                sent = true;
            }
        }
        return sent;
    }

    void broadcast(String type, Object data) {
        String text = frame(type, true, "0", data);
        StubServer.log("quote -> all " + type);
        for (Conn c : conns) if (c.connected) c.send(text);
    }

    // ---- TCP transport, frames end in "$_"

    private void acceptLoop() {
        while (!tcp.isClosed()) {
            try {
                Socket s = tcp.accept();
                StubServer.daemon(() -> serveTcp(s), "stub-quote-conn").start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serveTcp(Socket s) {
        Conn c = new Conn() {
            @Override
            synchronized void write(String text) {
                try {
                    OutputStream out = s.getOutputStream();
                    out.write((text + DELIMITER).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                } catch (IOException e) {
                    close();
                }
            }

            @Override
            boolean busy() {
                try {
                    return reading || s.getInputStream().available() > 0;
                } catch (IOException e) {
                    return false;
                }
            }

            @Override
            void close() {
                try {
                    s.close();
                } catch (IOException ignored) {
                }
            }
        };
        conns.add(c);
        StubServer.log("quote tcp connection from " + s.getRemoteSocketAddress());
        StringBuilder buf = new StringBuilder();
        byte[] chunk = new byte[4096];
        try (InputStream in = s.getInputStream()) {
            int n;
            while ((n = in.read(chunk)) > 0) {
                c.reading = true;
                buf.append(new String(chunk, 0, n, StandardCharsets.UTF_8));
                int i;
                while ((i = buf.indexOf(DELIMITER)) >= 0) {
                    String frame = buf.substring(0, i);
                    buf.delete(0, i + DELIMITER.length());
                    onMessage(c, frame);
                }
                c.reading = false;
            }
        } catch (IOException ignored) {
        } finally {
            conns.remove(c);
            c.close();
        }
    }

    private class Ws extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);

        Ws(InetSocketAddress address) {
            super(address);
        }

        @Override
        public void onStart() {
            started.countDown();
        }

        @Override
        public void onOpen(WebSocket socket, ClientHandshake handshake) {
            Conn c = new Conn() {
                @Override
                void write(String text) {
                    if (socket.isOpen()) socket.send(text);
                }

                @Override
                void close() {
                    socket.close();
                }
            };
            socket.setAttachment(c);
            conns.add(c);
            StubServer.log("quote websocket connection " + handshake.getResourceDescriptor());
        }

        @Override
        public void onClose(WebSocket socket, int code, String reason, boolean remote) {
            Conn c = socket.getAttachment();
            if (c != null) conns.remove(c);
        }

        @Override
        public void onMessage(WebSocket socket, String message) {
            Conn c = socket.getAttachment();
            if (c != null) QuoteFeed.this.onMessage(c, message);
        }

        @Override
        public void onMessage(WebSocket socket, java.nio.ByteBuffer bytes) {
            onMessage(socket, StandardCharsets.UTF_8.decode(bytes).toString());
        }

        @Override
        public void onError(WebSocket socket, Exception ex) {
            StubServer.log("quote websocket error: " + ex);
        }
    }

    /** The "k" the start-up config hands out: Base64 of the UTF-8 of CryptoUtils.encrypt(secret). */
    String k() {
        try {
            String encrypted = java.util.Base64.getEncoder().encodeToString(cipher(javax.crypto.Cipher.ENCRYPT_MODE).doFinal(secret.getBytes(StandardCharsets.UTF_8)));
            return java.util.Base64.getEncoder().encodeToString(encrypted.getBytes(StandardCharsets.UTF_8));
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's cipher (CryptoUtils), for encrypting (k) or decrypting (a password the app sent). */
    static javax.crypto.Cipher cipher(int mode) throws java.security.GeneralSecurityException {
        javax.crypto.Cipher c = javax.crypto.Cipher.getInstance("AES/ECB/PKCS5Padding");
        byte[] key = java.security.MessageDigest.getInstance("SHA-256").digest(APP_KEY_MATERIAL.getBytes(StandardCharsets.UTF_8));
        c.init(mode, new javax.crypto.spec.SecretKeySpec(key, "AES"));
        return c;
    }

    static String md5(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
