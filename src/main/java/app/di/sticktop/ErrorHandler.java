package app.di.sticktop;

import io.reactivex.rxjava3.functions.Function;

/** Passes a thrown error on to the presenter and maps it to null. */
public final class ErrorHandler implements Function {
  /**
   * Kept so that each error reaching apply goes to this object's handleError.
   */
  public final ApplicationComponent presenter;

  public ErrorHandler(ApplicationComponent presenter) {
    this.presenter = presenter;
  }

  @Override
  public final Object apply(Object object) {
    // The cast means the input must be a Throwable; any other object throws ClassCastException
    // here.
    presenter.handleError((Throwable) object);
    return null;
  }
}
