// Stand-in for Alibaba HttpDNS's HttpDns (com.alibaba.sdk.android.httpdns), a DNS service SDK that isn't on
// Maven Central: the service it hands out resolves nothing (returns null), so the app keeps its host
// name and the system resolver is used.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public class HttpDns {

    public static HttpDnsService getService(Context context, String accountId) {
        return new HttpDnsService() {
            @Override
            public String getIpByHost(String host) {
                return null;
            }
        };
    }
}
