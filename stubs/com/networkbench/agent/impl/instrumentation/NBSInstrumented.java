/* Stand-in for the NetworkBench (Tingyun) APM agent, not served: its hooks only trace, so they do nothing here. */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface NBSInstrumented {
}
