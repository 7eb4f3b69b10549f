/*
 * Declares AppLogin as a subclass of BaseCommonApp that adds no members of its own.
 */
package com.finance.market.module_login.app;

import com.finance.market.app.BaseCommonApp;

public class AppLogin extends BaseCommonApp {
}
