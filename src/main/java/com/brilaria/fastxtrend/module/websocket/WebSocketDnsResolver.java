/*
 * Resolves WebSocket host names through the DNS of the shared OkHttp client, which may be DNS over
 * HTTPS, and returns the first non-null address from its lookup.
 */
package com.brilaria.fastxtrend.module.websocket;

import com.brilaria.fastxtrend.net.okhttp.OkHttpManager;
import com.brilaria.fastxtrend.tools.ListUtils;

import java.net.InetAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;
import okhttp3.dnsoverhttps.DnsOverHttps;

import org.java_websocket.client.DnsResolver;
import logging.Logger;

public class WebSocketDnsResolver implements DnsResolver {

    private static final String DNS_TAG = "WSWeb-Socket-DNS";

    @Override
    public InetAddress resolve(URI uri) throws UnknownHostException {
        try {
            Dns dns = OkHttpManager.getInstance().client.dns();
            if (dns instanceof DnsOverHttps) {
                Logger.debug(DNS_TAG, "-DNS 测试 长链接借用 dns：" + ((DnsOverHttps) dns).url());
            }
            List<InetAddress> addresses = dns.lookup(uri.getHost());
            // Addresses after the first non-null one are ignored.
            if (ListUtils.isNotEmpty(addresses)) {
                for(InetAddress address : addresses){
                    if(address != null){
                        Logger.debug(DNS_TAG, "-DNS 测试 长链接借用 okhttp ：" + address + " >  uri:" + uri.getHost());
                        return address;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached on any exception, an empty list or a list holding only nulls; an
        // UnknownHostException from here goes to the caller.
        return InetAddress.getByName(uri.getHost());
    }
}
