/*
 * Places Baidu game SDK payments for the billing framework: doOrder builds a PayOrderInfo with a
 * random order serial, the price in cents and the buyer's uid, then hands it to BDGameSDK.pay. The
 * async callback translates SDK result codes into the framework's payResult codes: 0 success, 1
 * failure, 2 cancel, 3 unknown. isSuccess counts only 0 as success, and getMessage chooses its
 * text from that. Purchase lists and activity results defer to the superclass.
 */
package com.melrolio.billing.baidu;

import android.app.Activity;
import android.content.Intent;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.gamesdk.IResponse;
import com.baidu.platformsdk.PayOrderInfo;
import com.melrolio.billing.BillingItem;
import com.melrolio.billing.BillingListener;
import com.melrolio.framework.net.MelrolioNetManager;
import com.melrolio.framework.util.MelrolioLog;

import java.util.UUID;

public class BillingService extends com.melrolio.billing.BillingService {

    /**
     * 返回购买结果提示
     */
    @Override
    public final String getMessage(int code) {
        return isSuccess(code) ? "购买完成" : "购买失败";
    }

    /**
     * @return code为0，表示支付成功
     */
    @Override
    public final boolean isSuccess(int code) {
        return code == 0;
    }

    @Override
    protected final void doOrder(Activity activity, final BillingItem item, BillingListener listener) {
        // Extension info joins item id and socket UID with a hyphen, e.g. item "gem10" and UID 123
        // give "gem10-123".
        final String extInfo = item.getId() + "-" + MelrolioNetManager.GetInstance().GetUIDForSocket();
        PayOrderInfo payOrderInfo = new PayOrderInfo();

        String orderId = UUID.randomUUID().toString();
        // Dropping the hyphens leaves the UUID's 32 hex characters as the order serial.
        orderId = orderId.replace("-", "");
        payOrderInfo.setCooperatorOrderSerial(orderId);
        payOrderInfo.setProductName(item.getTitle());
        // The cast drops any fraction of a cent, so a price of 6.0 becomes 600.
        payOrderInfo.setTotalPriceCent((long) (item.getPrice() * 100.0));// 单位为分，不要用元
        payOrderInfo.setRatio(1);
        payOrderInfo.setExtInfo(extInfo);// 扩展域
        payOrderInfo.setCpUid(BDGameSDK.getLoginUid());

        MelrolioLog.i("orderID:" + orderId + ", amount:" + payOrderInfo.getTotalPriceCent() + ", extInfo:" + extInfo);

        BDGameSDK.pay(payOrderInfo, null, new IResponse<PayOrderInfo>() {

            @Override
            public void onResponse(int resultCode, String resultDesc, PayOrderInfo extraData) {
                // SDK codes are translated into payResult codes here, so callers of payResult
                // never see raw SDK values.
                switch (resultCode) {
                    case 0:
                        MelrolioLog.i("支付成功:" + resultDesc);
                        payResult(0);
                        break;
                    case -30:
                        MelrolioLog.i("取消支付");
                        payResult(2);
                        break;
                    case -31:
                        MelrolioLog.i("支付失败:" + resultDesc);
                        payResult(1);
                        break;
                    case -32:
                        MelrolioLog.i("订单已经提交,支付结果未知");
                        payResult(3);
                        break;
                    // Any other SDK code ends the callback without calling payResult, so no result
                    // is reported for it.
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public final String showPurchaseList(Activity act) {
        return super.showPurchaseList(act);
    }

    @Override
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return super.handleActivityResult(requestCode, resultCode, data);
    }
}
