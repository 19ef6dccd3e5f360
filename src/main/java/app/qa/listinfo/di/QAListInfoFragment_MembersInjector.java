/*
 * Fills the presenter field of a QA_ListInfoFragment from a Provider of QAListInfoPresenter. It
 * offers two paths: an injector instance made by create, or the static injectPresenter helper.
 */
package app.qa.listinfo.di;

import com.evratix.thinksnsplus.modules.q_a.qa_main.qa_listinfo.QA_ListInfoFragment;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class QAListInfoFragment_MembersInjector implements MembersInjector<QA_ListInfoFragment> {
  private final Provider<QAListInfoPresenter> presenterProvider;

  public QAListInfoFragment_MembersInjector(Provider<QAListInfoPresenter> mQA_listInfoFragmentPresenterProvider) {
    this.presenterProvider = mQA_listInfoFragmentPresenterProvider;
  }

  public static MembersInjector<QA_ListInfoFragment> create(
      Provider<QAListInfoPresenter> mQA_listInfoFragmentPresenterProvider) {
    return new QAListInfoFragment_MembersInjector(mQA_listInfoFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(QA_ListInfoFragment instance) {
    // A null fragment fails with NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     // The provider is asked again on every call, so each injected fragment gets whatever that
     // provider returns at that moment.
     instance.presenter = presenterProvider.get();
  }

  /**
   * This path has no null check. With a null fragment, Java still runs the provider's get before
   * the field write throws NullPointerException.
   */
  public static void injectPresenter(QA_ListInfoFragment instance,
      Provider<QAListInfoPresenter> mQA_listInfoFragmentPresenterProvider) {
    instance.presenter = mQA_listInfoFragmentPresenterProvider.get();
  }
}
