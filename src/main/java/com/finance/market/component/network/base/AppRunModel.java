/*
 * Constants for the base URL of each environment the app can target: production, UAT, development
 * and a local address. BaseConstant stores one of them and compares against them.
 */
package com.finance.market.component.network.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义app运行模式  <p>
 */
public class AppRunModel {


    public static final String PRO = "https://app.fin-platform.example";  //生产
    public static final String UAT = "http://app-uat.fin-platform.example"; //uat环境
    public static final String DEV = "http://app-dev.fin-platform.example"; //dev环境
    public static final String DEBUG = "http://192.168.0.126:8080/mobile/mobile/local"; //本地


    /**
     * With source retention, the marker on BaseConstant's field and setter is dropped at compile
     * time and checks nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RunModel {
    }
}
