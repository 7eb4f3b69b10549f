/* Stand-in for the NetworkBench (Tingyun) APM agent, not served: each wrapper does the wrapped call itself. */
package com.networkbench.agent.impl.instrumentation;

import java.net.URLConnection;

public class NBSInstrumentation {
    public static URLConnection openConnection(URLConnection connection) {
        return connection;
    }
}
