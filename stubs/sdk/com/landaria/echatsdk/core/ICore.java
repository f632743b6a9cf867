// Stand-in for the EChat customer-service SDK's core interface (com.landaria.echatsdk.core.ICore):
// only the status callback the app passes in.
package com.landaria.echatsdk.core;

public interface ICore {
    interface StatusCallback {
        void onStatus(boolean success, String message);
    }
}
