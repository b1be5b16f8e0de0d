// Stand-in for the Baidu game SDK: an order handed to BDGameSDK.pay.
package com.baidu.platformsdk;

/**
 * Each setter stores its value as given, with no checks, and the matching getter returns it
 * unchanged.
 */
public class PayOrderInfo {
    private String cooperatorOrderSerial, productName, extInfo, cpUid;
    private long totalPriceCent;
    private int ratio;

    public void setCooperatorOrderSerial(String serial) { cooperatorOrderSerial = serial; }
    public void setProductName(String name) { productName = name; }
    public void setTotalPriceCent(long cents) { totalPriceCent = cents; }
    public void setRatio(int ratio) { this.ratio = ratio; }
    public void setExtInfo(String extInfo) { this.extInfo = extInfo; }
    public void setCpUid(String cpUid) { this.cpUid = cpUid; }

    public String getCooperatorOrderSerial() { return cooperatorOrderSerial; }
    public String getProductName() { return productName; }
    public long getTotalPriceCent() { return totalPriceCent; }
    public int getRatio() { return ratio; }
    public String getExtInfo() { return extInfo; }
    public String getCpUid() { return cpUid; }
}
