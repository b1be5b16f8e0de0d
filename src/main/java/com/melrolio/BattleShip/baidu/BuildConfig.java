package com.melrolio.BattleShip.baidu;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
