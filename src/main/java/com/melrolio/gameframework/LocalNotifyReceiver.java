package com.melrolio.gameframework;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Shows the local notifications that GameFramework.AddLocalNotify schedules. The framework cannot
 * name the game's classes, so the main activity sets them; its receiver subclasses this one.
 */
public class LocalNotifyReceiver extends BroadcastReceiver {
	public static final String EXTRA_MESSAGE = "message";
	private static final String CHANNEL = "local_notify";

	public static Class<?> mActivityClass;
	public static Class<?> mReceiverClass;
	public static boolean mActivityActive = false;

	@Override
	public void onReceive(Context context, Intent intent) {
		// A player who is in the game needs no notification.
		if (mActivityActive) {
			return;
		}
		String message = intent.getStringExtra(EXTRA_MESSAGE);
		CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
		NotificationManager nm = context.getSystemService(NotificationManager.class);
		nm.createNotificationChannel(new NotificationChannel(CHANNEL, label,
				NotificationManager.IMPORTANCE_DEFAULT));
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, mActivityClass),
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		nm.notify(message.hashCode(), new Notification.Builder(context, CHANNEL)
				.setSmallIcon(android.R.drawable.ic_dialog_info)
				.setContentTitle(label)
				.setContentText(message).setContentIntent(open).setAutoCancel(true).build());
	}
}
