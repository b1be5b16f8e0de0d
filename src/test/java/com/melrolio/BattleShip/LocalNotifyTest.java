/*
 * Schedules a local notification during the game and fires its alarm by hand. The receiver shows
 * nothing while the activity is resumed and shows the message once it is paused; resuming clears
 * it.
 */
package com.melrolio.BattleShip;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.NotificationManager;

import com.melrolio.gameframework.GameFramework;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class LocalNotifyTest {
    @Test
    public void alarmPostsMessageOnlyWhilePausedAndResumeClearsIt() throws Exception {
        ActivityController<BattleShip> controller = BattleShipTest.start(0);
        android.app.Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        ShadowNotificationManager shown = shadowOf(app.getSystemService(NotificationManager.class));

        GameFramework.AddLocalNotify(60, "舰队已返航");
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // The alarm targets BattleShipReceiver, so mReceiverClass held that class.
        assertEquals(BattleShipReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        alarm.operation.send();
        // Runs the main looper so the broadcast is delivered before counting.
        shadowOf(app.getMainLooper()).idle();
        // The activity is resumed, so the receiver returned without a notification.
        assertEquals(0, shown.size());

        controller.pause();
        alarm.operation.send();
        shadowOf(app.getMainLooper()).idle();
        // "android.text" is the extra that holds the content text.
        assertEquals("舰队已返航", shown.getAllNotifications().get(0).extras.getString("android.text"));
        controller.resume();
        assertEquals(0, shown.size());
    }
}
