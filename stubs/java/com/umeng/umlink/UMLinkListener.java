// Stand-in for the Umeng U-Link SDK (com.umeng.umsdk:link, not on Maven Central): only the members the app calls.
package com.umeng.umlink;

import java.util.HashMap;

public interface UMLinkListener {
    void onLink(String path, HashMap<String, String> queryParams);

    void onError(String error);
}
