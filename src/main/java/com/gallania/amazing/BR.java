/*
 * Integer ids for the properties bound in data-binding layouts, one constant per property name,
 * numbered from 0 to 37 without gaps in the sorted order of the names.
 */
package com.gallania.amazing;

/**
 * These are compile-time constants, so any class using them holds the number itself, and
 * renumbering needs every such class to be recompiled.
 */
public class BR {
  /**
   * In Android data binding, a change reported with id 0 refreshes every bound expression instead
   * of a single property.
   */
  public static final int _all = 0;

  public static final int address = 1;

  public static final int allPrice = 2;

  public static final int banner = 3;

  public static final int btnString = 4;

  public static final int check = 5;

  public static final int code = 6;

  public static final int dlgFailMsgTitle = 7;

  public static final int dlgMsgTitle = 8;

  public static final int enable = 9;

  public static final int explain = 10;

  public static final int gold = 11;

  public static final int img = 12;

  public static final int itemPrice = 13;

  public static final int loading = 14;

  public static final int loadingStr = 15;

  public static final int location = 16;

  public static final int msg = 17;

  public static final int pay = 18;

  public static final int play = 19;

  public static final int progress = 20;

  public static final int refreshing = 21;

  public static final int roomInfo = 22;

  public static final int shopInfo = 23;

  public static final int showPinBallStartView = 24;

  public static final int showStartView = 25;

  public static final int showTbStartView = 26;

  public static final int start = 27;

  public static final int time = 28;

  public static final int title = 29;

  public static final int total = 30;

  public static final int totalPrice = 31;

  public static final int user = 32;

  public static final int userinfo = 33;

  public static final int viewModel = 34;

  public static final int vip = 35;

  public static final int will = 36;

  /**
   * willNum, at 37, is the highest id, so there are 38 constants covering 0 through 37.
   */
  public static final int willNum = 37;
}
