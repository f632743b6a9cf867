package com.brilaria.fastxtrend.net.dnsutil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.dnsoverhttps.DnsOverHttps;

/**
 * Factory for DNS-over-HTTPS resolvers. Every call builds new instances on the given client.
 */
public class DnsProviders {

    /**
     * 解析DNS服务器地址
     */
    private static InetAddress resolveHost(String host) {
        // Called only with IP literals, which getByName parses without a network lookup. A failure
        // is rethrown unchecked and propagates out of createAllProviders.
        try {
            return InetAddress.getByName(host);
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * DNS提供者 https://dns.dnsoverhttps.net/dns-query
     */
    DnsOverHttps createDnsOverHttpsNet(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.C("https://dns.dnsoverhttps.net/dns-query"))
                .m(false)
                .build();
    }

    /**
     * DNS提供者 https://doh.cleanbrowsing.org/doh/family-filter/
     */
    DnsOverHttps createCleanBrowsing(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.C("https://doh.cleanbrowsing.org/doh/family-filter/"))
                .m(false)
                .build();
    }

    /**
     * DNS提供者 https://cloudflare-dns.com/dns-query
     */
    DnsOverHttps createCloudflareWithIps(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.C("https://cloudflare-dns.com/dns-query"))
                .bootstrapDnsHosts(resolveHost("1.1.1.1"), resolveHost("1.0.0.1"))
                .m(false)
                .build();
    }

    /**
     * DNS提供者 https://1.1.1.1/dns-query
     */
    DnsOverHttps createCloudflareIp(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.C("https://1.1.1.1/dns-query"))
                .m(false)
                .build();
    }

    /**
     * DNS提供者 https://cloudflare-dns.com/dns-query
     */
    DnsOverHttps createCloudflareStrict(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.C("https://cloudflare-dns.com/dns-query"))
                .bootstrapDnsHosts(resolveHost("1.1.1.1"), resolveHost("1.0.0.1"))
                .m(false)
                .n(true)
                .build();
    }

    /**
     * DNS 提供者 https://doh.crypto.sx/dns-query
     */
    DnsOverHttps createCryptoSx(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.C("https://doh.crypto.sx/dns-query"))
                .m(false)
                .build();
    }

    /**
     * DNS提供者 https://doh.pub/dns-query
     */
    public DnsOverHttps createDohPub(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.C("https://doh.pub/dns-query"))
                .build();
    }

    /**
     * Google DNS
     */
    DnsOverHttps createGoogle(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.C("https://dns.google/dns-query"))
                .bootstrapDnsHosts(resolveHost("8.8.4.4"), resolveHost("8.8.8.8"))
                .build();
    }

    /**
     * Google DNS
     */
    DnsOverHttps createGoogleStrict(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.C("https://dns.google/dns-query"))
                .bootstrapDnsHosts(resolveHost("8.8.4.4"), resolveHost("8.8.8.8"))
                .n(true)
                .build();
    }

    /**
     * Insertion order is the probing order DnsSelector uses. The keys are what gets stored, so
     * renaming one makes a stored key unknown, and getLastServer then returns null. Only these two
     * providers are ever probed.
     */
    public LinkedHashMap<String, DnsOverHttps> createAllProviders(OkHttpClient bootstrapClient) {
        LinkedHashMap<String, DnsOverHttps> dnsMap = new LinkedHashMap<>();
        dnsMap.put("google", createGoogle(bootstrapClient));
        dnsMap.put("Cloudflare-host", createCloudflareWithIps(bootstrapClient));

        return dnsMap;
    }
}
