/*
 * Publishes each fragment lifecycle callback as a FragmentEvent on one shared BehaviorSubject, so
 * Rx streams can be ended at a matching or chosen lifecycle point. The callbacks push events into
 * the subject, and bindToLifecycle, bindUntilEvent and lifecycle all read from that same subject.
 * Events for attaching, creating, starting and resuming are sent after the super call. Events for
 * pausing and teardown are sent before it, so streams bound to them finish while the fragment is
 * still in its earlier state.
 */
package rxlifecycle.components.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.trello.rxlifecycle4.LifecycleProvider;
import com.trello.rxlifecycle4.LifecycleTransformer;
import com.trello.rxlifecycle4.RxLifecycle;
import com.trello.rxlifecycle4.android.FragmentEvent;
import com.trello.rxlifecycle4.android.RxLifecycleAndroid;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Fragment that publishes its lifecycle as {@link FragmentEvent}s, so that streams can be
 * bound to it.
 */
public abstract class RxLifecycleFragment extends androidx.fragment.app.Fragment implements LifecycleProvider<FragmentEvent> {
  /**
   * BehaviorSubject replays the latest event to each new subscriber, so a stream bound late still
   * learns the current stage; before onAttach it holds no value.
   */
  private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

  @NonNull
  @CheckResult
  @Override
  public final <T> LifecycleTransformer<T> bindToLifecycle() {
    // RxLifecycleAndroid picks the ending event from the latest emitted event; for example, a
    // stream bound after RESUME ends at PAUSE.
    return RxLifecycleAndroid.bindFragment(lifecycleSubject);
  }

  @NonNull
  @CheckResult
  @Override
  public final Observable<FragmentEvent> lifecycle() {
    // hide() keeps callers from casting back to the subject and pushing their own events.
    return lifecycleSubject.hide();
  }

  @NonNull
  @CheckResult
  @Override
  public final <T> LifecycleTransformer<T> bindUntilEvent(@NonNull FragmentEvent event) {
    return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
  }

  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    lifecycleSubject.onNext(FragmentEvent.ATTACH);
  }

  @CallSuper
  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    lifecycleSubject.onNext(FragmentEvent.CREATE);
  }

  @CallSuper
  @Override
  public void onStart() {
    super.onStart();
    lifecycleSubject.onNext(FragmentEvent.START);
  }

  @CallSuper
  @Override
  public void onResume() {
    super.onResume();
    lifecycleSubject.onNext(FragmentEvent.RESUME);
  }

  @CallSuper
  @Override
  public void onPause() {
    lifecycleSubject.onNext(FragmentEvent.PAUSE);
    super.onPause();
  }

  @CallSuper
  @Override
  public void onStop() {
    lifecycleSubject.onNext(FragmentEvent.STOP);
    super.onStop();
  }

  @CallSuper
  @Override
  public void onDestroyView() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
    super.onDestroyView();
  }

  @CallSuper
  @Override
  public void onDestroy() {
    lifecycleSubject.onNext(FragmentEvent.DESTROY);
    super.onDestroy();
  }

  @CallSuper
  @Override
  public void onDetach() {
    lifecycleSubject.onNext(FragmentEvent.DETACH);
    super.onDetach();
  }

  @CallSuper
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
  }
}
