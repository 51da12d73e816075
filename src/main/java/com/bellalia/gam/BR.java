package com.bellalia.gam;

/**
 * Ids of the bindable variables, shared by every binding class. _all means the whole object
 * changed.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int show = 2;
}
