// Stand-in for the phone-verification SDK (Aliyun fusion auth with its prefix renamed Dorsarix; AAR from
// the vendor console only, not on Maven Central): only the members the project calls.
// The upstream-SMS node's view: the user sends a random code from their phone to RECEIVER.
// sendSmsTV opens the phone's SMS composer with both filled in. No carrier gateway exists here:
// receiveSms(from, body) is how the run reports a message that reached RECEIVER, and
// upSmsAlreadySend() accepts the phone once its code has arrived from it.
package com.dorsarix.fusion.auth.upsms;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;
import com.dorsarix.fusion.auth.DorsarixFusionBusiness;
import java.security.SecureRandom;
import java.util.HashSet;
import java.util.Set;

public class DorsarixFusionUpSMSView {
    public static final String RECEIVER = "106900000000";
    private static final Set<String> RECEIVED = new HashSet<>();
    public final TextView smsRemindTV;
    public final TextView sendSmsTV;
    private final DorsarixFusionBusiness business;
    private final String phone;
    private final String code;

    public DorsarixFusionUpSMSView(Context context, DorsarixFusionBusiness business, String phone) {
        this.business = business;
        this.phone = phone;
        code = String.valueOf(100000 + new SecureRandom().nextInt(900000));
        smsRemindTV = new TextView(context);
        smsRemindTV.setText("请使用手机号" + phone + "编辑短信" + code + "发送至" + RECEIVER + "，发送后点击“我已发送”");
        sendSmsTV = new TextView(context);
        sendSmsTV.setOnClickListener(v -> context.startActivity(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + RECEIVER))
                        .putExtra("sms_body", code).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)));
    }

    public static synchronized void receiveSms(String from, String body) {
        RECEIVED.add(from + ":" + body);
    }

    public String code() {
        return code;
    }

    public void upSmsAlreadySend() {
        boolean ok;
        synchronized (DorsarixFusionUpSMSView.class) {
            ok = RECEIVED.remove(phone + ":" + code);
        }
        business.verified("DorsarixFusionNodeNameUpSMSAuth", phone, ok);
    }
}
