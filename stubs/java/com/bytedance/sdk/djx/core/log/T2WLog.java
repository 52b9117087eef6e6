// Stand-in for the DJX short-drama SDK's internals (vendor repo only, not on Maven Central): time-to-widget log (plain; only the retry
// count is kept).
package com.bytedance.sdk.djx.core.log;

public class T2WLog {
    private int reqRetryNum;

    public T2WLog(String name) { }

    public void sendInit() { }

    public void sendFirstFrame(int position) { }

    public void sendLoad(int position) { }

    public void setIsFragmentShow(boolean show) { }

    public void sendTotalLog() { }

    public void sendViewFinish() { }

    public int getReqRetryNum() {
        return reqRetryNum;
    }

    public void setReqRetryNum(int n) {
        reqRetryNum = n;
    }

    public void sendReqBegin() { }

    public void sendReqEnd(boolean ok, int code, String msg, Object extra) { }
}
