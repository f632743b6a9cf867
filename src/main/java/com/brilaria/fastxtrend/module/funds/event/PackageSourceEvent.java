/*
 * Holds a package id and a source string, both settable after construction; it implements
 * Serializable, so instances can be written with standard Java serialization as long as the field
 * values allow it.
 */
package com.brilaria.fastxtrend.module.funds.event;

import java.io.Serializable;

public class PackageSourceEvent implements Serializable {
    String packageId;
    String source;
    public PackageSourceEvent(String packageId, String source) {
        this.packageId = packageId;
        this.source = source;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getSource() {
        return source;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
