/*
 * Holds custom permission name strings as constants so code can request or check them without
 * retyping the literal.
 */
package com.gallania.amazing;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.gallania.everyday.permission.C2D_MESSAGE";

    public static final String MESSAGE = "com.gallania.everyday.push.permission.MESSAGE";

    public static final String MIPUSH_RECEIVE = "com.gallania.amazing.permission.MIPUSH_RECEIVE";
  }
}
