/* Stand-in for the NetworkBench (Tingyun) APM agent, not served: its hooks only trace, so they do nothing here. */
package com.networkbench.agent.impl.instrumentation;

public class NBSTraceUnit {
}
