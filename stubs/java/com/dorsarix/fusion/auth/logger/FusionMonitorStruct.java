// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
package com.dorsarix.fusion.auth.logger;

public class FusionMonitorStruct {
    private final StringBuilder s = new StringBuilder();

    private void put(String k, Object v) {
        s.append(k).append('=').append(v).append(' ');
    }

    public void setAction(String v) { put("action", v); }
    public void setSessionId(String v) { put("session", v); }
    public void setTemplateId(String v) { put("template", v); }
    public void setStartTime(long v) { put("start", v); }
    public void setEventId(String v) { put("event", v); }
    public void setNodeId(String v) { put("node", v); }
    public void setNodeName(String v) { put("nodeName", v); }
    public void setSuccess(boolean v) { put("success", v); }
    public void setResponseCode(String v) { put("code", v); }
    public void setResponseMessage(String v) { put("msg", v); }
    public void setRequestId(String v) { put("request", v); }

    @Override
    public String toString() {
        return s.toString();
    }
}
