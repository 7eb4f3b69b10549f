/* Part of the stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): the type the app hands to or gets from Unicorn, with the members it uses; see Unicorn for what the stand-in does. */
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
