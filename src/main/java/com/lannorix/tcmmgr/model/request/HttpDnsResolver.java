/*
 * Rewrites a request URL so it points at an IP address looked up through an HttpDNS service. The
 * service is built on first use from the application instance and a fixed account id, then reused
 * by later calls.
 */
package com.lannorix.tcmmgr.model.request;

import android.text.TextUtils;

import com.alibaba.sdk.android.httpdns.HttpDns;
import com.alibaba.sdk.android.httpdns.HttpDnsService;
import com.lannorix.tcmmgr.MyApplication;

import java.net.URL;

public class HttpDnsResolver {
	
	private static final String accountId = "YOUR_HTTPDNS_ACCOUNT_ID";
	
	private static HttpDnsService service;
	
	// Replaces the URL's host with an IP resolved via HttpDNS; returns the URL unchanged on failure.
	public static String resolveUrl(String url){
		initService();
		try {
			URL oURL = new URL(url);
			String ip = service.getIpByHost(oURL.getHost());
			if(!TextUtils.isEmpty(ip)){
				// replaceFirst reads the host as a regular expression, so its dots match any
				// character, and only its first match in the URL is swapped.
				url = url.replaceFirst(oURL.getHost(), ip);
			}
		} catch (Exception e) {
		}
		return url;
	}
	
	private static void initService(){
		if(service == null){
			service = HttpDns.getService(MyApplication.getInstance(), accountId);
		}
	}

}
