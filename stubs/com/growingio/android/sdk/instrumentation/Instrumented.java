/* Stand-in for the GrowingIO analytics agent, not served: its hooks only record, so they do nothing here. */
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
