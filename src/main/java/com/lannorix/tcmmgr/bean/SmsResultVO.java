/*
 * Serializable result of an SMS code request: the server-side key of the code and its expiry as a
 * long.
 */
package com.lannorix.tcmmgr.bean;

import java.io.Serializable;

public class SmsResultVO implements Serializable {

    /**
     * A fixed version id keeps Java serialization matching across builds as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -7282452563930572339L;
    /**
     * 服务端验证码存放的key
     */
    private String captcha;

    /**
     * 验证码失效时间
     */
    private long expires;

    public String getCaptcha() {
        return captcha;
    }

    public long getExpires() {
        return expires;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setExpires(long expires) {
        this.expires = expires;
    }

}
