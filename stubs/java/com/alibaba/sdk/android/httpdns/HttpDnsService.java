// Stand-in for Alibaba HttpDNS's HttpDnsService (com.alibaba.sdk.android.httpdns), a DNS service SDK that
// isn't on Maven Central: it resolves nothing, so the app keeps using the host name.
package com.alibaba.sdk.android.httpdns;

public interface HttpDnsService {

    /**
     * IP address of host, or null when it is not known.
     */
    String getIpByHost(String host);
}
