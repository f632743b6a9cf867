/*
 * Builds OkHttp DNS-over-HTTPS resolvers. Every resolver URL is first mapped through
 * ApiUrlConfig.toServer, and every bootstrap address comes from resolveHost. createAllProviders
 * puts only the Google resolver and the Cloudflare resolver with bootstrap addresses into an
 * insertion-ordered map. DnsSelector walks that map, so "google" is always tried before
 * "Cloudflare-host"; the other factory methods are not part of that map.
 */
package com.brilaria.fastxtrend.net.dnsutil;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;

import com.brilaria.fastxtrend.config.ApiUrlConfig;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;
import okhttp3.dnsoverhttps.DnsOverHttps;

public class DnsProviders {

    /**
     * 解析DNS服务器地址
     */
    private static InetAddress resolveHost(String host) {
        // The resolvers' own addresses follow the server setting too: each bootstrap address is the
        // configured server's host, never the public resolver IP named by the caller.
        try {
            // A failed lookup is rethrown unchecked, so it escapes provider construction and
            // createAllProviders instead of coming back as a null address.
            return InetAddress.getByName(java.net.URI.create(ApiUrlConfig.serverBaseUrl).getHost());
        } catch (UnknownHostException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * DNS提供者 https://dns.dnsoverhttps.net/dns-query
     */
    DnsOverHttps createDnsOverHttpsNet(OkHttpClient bootstrapClient) {
        // includeIPv6(false) makes the resolver ask only for IPv4 addresses.
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.get(ApiUrlConfig.toServer("https://dns.dnsoverhttps.net/dns-query")))
                .includeIPv6(false)
                .build();
    }

    /**
     * DNS提供者 https://doh.cleanbrowsing.org/doh/family-filter/
     */
    DnsOverHttps createCleanBrowsing(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.get(ApiUrlConfig.toServer("https://doh.cleanbrowsing.org/doh/family-filter/")))
                .includeIPv6(false)
                .build();
    }

    /**
     * DNS提供者 https://cloudflare-dns.com/dns-query
     */
    DnsOverHttps createCloudflareWithIps(OkHttpClient bootstrapClient) {
        // bootstrapDnsHosts fixes the addresses used to reach the resolver's own host, so reaching
        // the resolver does not need the bootstrap client's DNS.
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.get(ApiUrlConfig.toServer("https://cloudflare-dns.com/dns-query")))
                .bootstrapDnsHosts(resolveHost("1.1.1.1"), resolveHost("1.0.0.1"))
                .includeIPv6(false)
                .build();
    }

    /**
     * DNS提供者 https://1.1.1.1/dns-query
     */
    DnsOverHttps createCloudflareIp(OkHttpClient bootstrapClient) {
        // With no bootstrap addresses, the resolver's host name is looked up through the bootstrap
        // client's own Dns.
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.get(ApiUrlConfig.toServer("https://1.1.1.1/dns-query")))
                .includeIPv6(false)
                .build();
    }

    /**
     * DNS提供者 https://cloudflare-dns.com/dns-query
     */
    DnsOverHttps createCloudflareStrict(OkHttpClient bootstrapClient) {
        // post(true) sends DNS queries as POST bodies instead of GET query parameters.
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.get(ApiUrlConfig.toServer("https://cloudflare-dns.com/dns-query")))
                .bootstrapDnsHosts(resolveHost("1.1.1.1"), resolveHost("1.0.0.1"))
                .includeIPv6(false)
                .post(true)
                .build();
    }

    /**
     * DNS 提供者 https://doh.crypto.sx/dns-query
     */
    DnsOverHttps createCryptoSx(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.get(ApiUrlConfig.toServer("https://doh.crypto.sx/dns-query")))
                .includeIPv6(false)
                .build();
    }

    /**
     * DNS提供者 https://doh.pub/dns-query
     */
    public DnsOverHttps createDohPub(OkHttpClient bootstrapClient) {
        // includeIPv6 is left at the library default here, so IPv6 addresses are queried as well.
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.get(ApiUrlConfig.toServer("https://doh.pub/dns-query")))
                .build();
    }

    /**
     * Google DNS
     */
    DnsOverHttps createGoogle(OkHttpClient bootstrapClient) {
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.get(ApiUrlConfig.toServer("https://dns.google/dns-query")))
                .bootstrapDnsHosts(resolveHost("8.8.4.4"), resolveHost("8.8.8.8"))
                .build();
    }

    /**
     * Google DNS
     */
    DnsOverHttps createGoogleStrict(OkHttpClient bootstrapClient) {
        // Same as createGoogle, except that queries are sent with POST.
        return new DnsOverHttps.Builder().client(bootstrapClient)
                .url(HttpUrl.get(ApiUrlConfig.toServer("https://dns.google/dns-query")))
                .bootstrapDnsHosts(resolveHost("8.8.4.4"), resolveHost("8.8.8.8"))
                .post(true)
                .build();
    }

    public LinkedHashMap<String, DnsOverHttps> createAllProviders(OkHttpClient bootstrapClient) {
        // Insertion order sets the probe order in DnsSelector; a key added here is also what gets
        // stored as the last working server.
        LinkedHashMap<String, DnsOverHttps> dnsMap = new LinkedHashMap<>();
        dnsMap.put("google", createGoogle(bootstrapClient));
        dnsMap.put("Cloudflare-host", createCloudflareWithIps(bootstrapClient));

        return dnsMap;
    }
}
