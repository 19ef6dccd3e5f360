/*
 * Holds a single integer flag constant, NONE, whose value is zero.
 */
package app.config4;

public class ViewerFlags {
  public static final int NONE = 0;
}
