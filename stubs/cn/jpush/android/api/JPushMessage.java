/* Stand-in for the JPush SDK (cn.jpush, not served): no push server; it keeps a registration id and answers alias operations. */
package cn.jpush.android.api;

public class JPushMessage {
    private final int sequence;
    private final int errorCode;

    public JPushMessage(int sequence, int errorCode) {
        this.sequence = sequence;
        this.errorCode = errorCode;
    }

    public int getSequence() {
        return sequence;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
