/* Stand-in for the Qiyu customer-service SDK (com.qiyukf.unicorn, not served): no chat service; it keeps the user and records the opened consultation. */
package com.qiyukf.unicorn.api;

public class ProductDetail {
}
