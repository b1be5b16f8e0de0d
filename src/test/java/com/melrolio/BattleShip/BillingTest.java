/*
 * Robolectric tests of Baidu billing: after start and login, each order goes to the stub's pay,
 * whose answer reaches the listener as "id code message" in results.
 */
package com.melrolio.BattleShip;

import static org.junit.Assert.*;

import com.baidu.gamesdk.BDGameSDK;
import com.baidu.platformsdk.PayOrderInfo;
import com.melrolio.billing.BillingItem;
import com.melrolio.billing.BillingService;
import com.melrolio.gameframework.GameFramework;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {
    /**
     * 6.0 yuan, sent as 600 cents.
     */
    private final BillingItem item = new BillingItem("gold6", "60金币", 6.0);
    private final List<String> results = new ArrayList<>();

    private BattleShip startAndLogin() {
        BattleShip activity = BattleShipTest.start(0).get();
        GameFramework.SNSLogin(false);
        return activity;
    }

    private void order(BattleShip activity) {
        BillingService.getInstance().order(activity, item,
                (i, code, message) -> results.add(i.getId() + " " + code + " " + message));
    }

    @Test
    public void orderSendsSdkTheItemAndReportsNotPaid() {
        BattleShip activity = startAndLogin();
        order(activity);
        PayOrderInfo sent = BDGameSDK.mLastOrder;
        // The serial is 32 lowercase hex digits, new for each order, as the second order below
        // checks.
        assertTrue(sent.getCooperatorOrderSerial().matches("[0-9a-f]{32}"));
        assertEquals("60金币", sent.getProductName());
        assertEquals(600, sent.getTotalPriceCent());
        assertEquals(1, sent.getRatio());
        // Extra info joins item id and player name, for example "gold6-10001" for uid 10001.
        assertEquals("gold6-" + BattleShipTest.uid(), sent.getExtInfo());
        assertEquals(BDGameSDK.getLoginUid(), sent.getCpUid());
        // The stub's default -31 is reported as code 1 with the failure text.
        assertEquals(List.of("gold6 1 购买失败"), results);
        order(activity);
        assertNotEquals(sent.getCooperatorOrderSerial(), BDGameSDK.mLastOrder.getCooperatorOrderSerial());
    }

    @Test
    public void sdkAnswersMapToResultCodes() {
        BattleShip activity = startAndLogin();
        // Four answers give only three results, so one of these answers adds no result.
        for (int answer : new int[] { 0, -30, -32, 7 }) {
            BDGameSDK.mPayCode = answer;
            order(activity);
        }
        // By BillingListener's codes: 0 paid, 2 canceled, 3 result unknown.
        assertEquals(List.of("gold6 0 购买完成", "gold6 2 购买失败", "gold6 3 购买失败"), results);
    }
}
