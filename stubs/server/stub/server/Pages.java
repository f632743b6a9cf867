/*
 * Stand-in for the app's server: the web pages the app opens (rules, agreements, help) as plain
 * pages, the credit disclaimer file (its text by language), the payment page of a deposit order,
 * which always answers unpaid, the QR code image of a manager's card, the pictures users uploaded
 * and plain drawn icons.
 */
package stub.server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

class Pages {
    static boolean serves(String path) {
        return path.startsWith("/h5/") || path.startsWith("/activity/") && path.endsWith(".html")
                || path.endsWith(".html") || path.endsWith(".pdf") || path.endsWith(".css") || path.startsWith("/product/");
    }

    static String page(StubServer s, String path, Map<String, String> params) {
        if (path.startsWith("/h5/pay")) {
            String orderNum = params.getOrDefault("orderNum", "");
            Store.Deposit d = null;
            synchronized (s.store) {
                for (Store.Deposit x : s.store.deposits) if (x.orderNum.equals(orderNum)) d = x;
            }
            String body = d == null ? "<p id=\"status\">Unknown order " + esc(orderNum) + "</p>"
                    : "<p>Order " + esc(d.orderNum) + ": $" + StubServer.money(d.amount) + "</p>"
                    + "<p id=\"status\">Unpaid: payments are not available on this test server.</p>";
            return html("Payment", body);
        }
        if (path.endsWith("/ehamarkets_cs/index.html")) return helpCentre();
        // the start-up config's creditDisclaimerUrl: a list of {language, value}; {0} is the currency symbol, {1} the app's name
        if (path.equals("/h5/credit_disclaimer.json")) return StubServer.GSON.toJson(java.util.List.of(StubServer.m("language", "en-US",
                "value", "Credit from {1} is for trading only and cannot be withdrawn. A credit trade of {0}10 can lose all {0}10.")));
        String title = path.substring(path.lastIndexOf('/') + 1);
        return html(title, "<p>Stand-in page for " + esc(path) + ".</p>");
    }

    /** The help centre: its chat button reaches customer service through the app's page bridge (inject). */
    private static String helpCentre() {
        return html("Help centre", "<p>Questions about deposits, withdrawals or trading?</p>"
                + "<button onclick=\"inject.enterEChat()\">Chat with customer service</button>");
    }

    /**
     * The picture at this address: one uploaded there, or one of the stand-in's own icons (the
     * social media logos, the managers' photos), drawn as a disc in a colour of its own; else null.
     */
    static byte[] picture(StubServer s, String path) {
        byte[] kept = s.store.pictures.get(s.baseUrl() + path);
        if (kept != null || !path.endsWith(".png") || !path.startsWith("/h5/social/") && !path.startsWith("/h5/avatar/")) return kept;
        BufferedImage image = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.getHSBColor((path.hashCode() & 0xFFFF) / 65536f, 0.6f, 0.75f));
        g.fillOval(0, 0, 96, 96);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The text as a QR code, a PNG of 240 by 240 pixels. */
    static byte[] qrCode(String text) {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
