/* Part of the stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): the type the app hands to or gets from Unicorn, with the members it uses; see Unicorn for what the stand-in does. */
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public ProductDetail productDetail;
    public boolean robotFirst;
    public long robotId;
    public long faqGroupId;
    public String robotWelcomeMsgId;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
