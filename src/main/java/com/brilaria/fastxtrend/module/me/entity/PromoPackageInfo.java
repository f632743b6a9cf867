/*
 * Package-private promotion package bean with eight string fields and no accessors, so only code
 * in the same package reads or writes them.
 */
package com.brilaria.fastxtrend.module.me.entity;

import java.io.Serializable;

class PromoPackageInfo implements Serializable {
    String amount;
    String button;
    String packageId;
    String row1;
    String row2;
    String row3;
    String row4;
    String row5;
}
