package com.melrolio.BattleShip;

import com.melrolio.gameframework.LocalNotifyReceiver;

/**
 * The game's local-notification receiver, registered in the manifest.
 */
public class BattleShipReceiver extends LocalNotifyReceiver {
}
