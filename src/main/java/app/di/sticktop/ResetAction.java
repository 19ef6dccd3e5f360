package app.di.sticktop;

import io.reactivex.rxjava3.functions.Supplier;

/** Runs the presenter's static reset and supplies null. */
public final class ResetAction implements Supplier {
  /**
   * Shared single instance; the class holds no state, so one copy serves every caller.
   */
  public static final ResetAction INSTANCE = new ResetAction();

  @Override
  public final Object get() throws Throwable {
    // Calls a static reset, so it touches no presenter instance; get always returns null.
    ApplicationComponent.reset();
    return null;
  }
}
