/*
 * Request parameters that carry the stored token and the elapsed session time, both read from the
 * given Context at construction.
 */
package com.lannorix.tcmmgr.model.request;

import android.content.Context;

import com.lannorix.tcmmgr.http.RequestParams;
import com.lannorix.tcmmgr.util.CommonUtils;

public class TokenRequestParams extends RequestParams {

	private Context context;
	
	public TokenRequestParams(Context context){
		super();
		this.context = context;
		// Runs after the context field is set, since both lookups read it.
		fillParams();
	}
	
	private void fillParams(){
		put("token", CommonUtils.getToken(context));
		put("appTime", CommonUtils.getSessionElapsed(context));
	}

}
