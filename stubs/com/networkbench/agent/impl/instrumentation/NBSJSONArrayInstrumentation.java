/* Stand-in for the NetworkBench (Tingyun) APM agent, not served: each wrapper does the wrapped call itself. */
package com.networkbench.agent.impl.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public class NBSJSONArrayInstrumentation {
    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }
}
