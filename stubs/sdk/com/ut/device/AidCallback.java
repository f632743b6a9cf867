// Stand-in for Alibaba UTDID's AID callback (com.ut.device).
package com.ut.device;

public interface AidCallback {
    void onAidEventChanged(int code, String aid);
}
