package com.brilaria.fastxtrend.module.netty;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;

import com.brilaria.fastxtrend.entity.Optional;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import de.greenrobot.event.EventBus;
import netty.NettyEvent;
import runner.AppDriver;
import runner.HostApp;

/** After start the app's quote connection delivers subscribed quotes, and again after the server drops it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = HostApp.class)
public class QuoteConnectionTest {
    private final BlockingQueue<Optional> quotes = new LinkedBlockingQueue<>();

    private volatile boolean connected;

    public void onEvent(NettyEvent e) {
        if ("qp".equals(e.getResponse().getType())) quotes.add(e.getResponse().getData());
        if ("connect".equals(e.getResponse().getType())) connected = true;
    }

    @Test
    public void nettyQuotesArriveAndComeBackAfterDrop() {
        HostApp.server().preferQuoteMethod("1");
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        quotesArriveAndComeBack(driver);
    }

    @Test
    public void webSocketQuotesArriveAndComeBackAfterDrop() {
        HostApp.server().preferQuoteMethod("2"); // the start-up config lists the WebSocket method first
        AppDriver driver = new AppDriver().launch();
        driver.waitFor(2);
        EventBus.getDefault().register(this);
        SocketManager.getDefaultInstance().reconnect(); // starts over from the first listed method
        // it connects on a thread of its own (slow on a loaded machine) and drops what is sent before the server's connect answer
        for (int i = 0; i < 100 && !connected; i++) driver.waitFor(0.1);
        quotesArriveAndComeBack(driver);
    }

    @After
    public void restore() {
        HostApp.server().preferQuoteMethod("1");
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this);
    }

    private void quotesArriveAndComeBack(AppDriver driver) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        quotes.clear(); // none from before the subscription
        Optional eur = new Optional();
        eur.setType("FLASH");
        eur.setProductCode("EURUSD");
        SocketManager.getDefaultInstance().sendOptional(eur); // as the trade screen subscribes its product
        assertNotNull("no quote after subscribing", nextQuote(driver, 5));

        HostApp.server().dropQuoteConnections();
        driver.waitFor(1);
        quotes.clear();
        Optional again = nextQuote(driver, 10);
        assertNotNull("no quote after the server dropped the connection", again);
        assertEquals("EURUSD", again.getProductCode());
    }

    private Optional nextQuote(AppDriver driver, int seconds) {
        for (int i = 0; i < seconds * 2; i++) {
            Optional q = quotes.poll();
            if (q != null) return q;
            driver.waitFor(0.5);
        }
        return quotes.poll();
    }
}
