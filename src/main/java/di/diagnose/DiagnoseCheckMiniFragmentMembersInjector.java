/*
 * Fills two fields of DiagnoseCheckMiniFragment: the CloudRepository provider's value goes into
 * mPresenter and the AuthRepository2 provider's value into mLoginHelper. injectMembers sets both
 * after rejecting a null fragment; the two static helpers each set one field and can be used
 * separately.
 */
package di.diagnose;

import com.evratix.thinksnsplus.modules.home.diagnose.DiagnoseCheckMiniFragment;

import diagnose.cloud.CloudRepository;
import app.di.factory.AuthRepository2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiagnoseCheckMiniFragmentMembersInjector implements MembersInjector<DiagnoseCheckMiniFragment> {
  private final Provider<CloudRepository> launchRepositoryProvider;

  private final Provider<AuthRepository2> authRepositoryProvider;

  public DiagnoseCheckMiniFragmentMembersInjector(
      Provider<CloudRepository> mLaunchRepositoryProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    this.launchRepositoryProvider = mLaunchRepositoryProvider;
    this.authRepositoryProvider = mAuthRepositoryProvider;
  }

  public static MembersInjector<DiagnoseCheckMiniFragment> create(
      Provider<CloudRepository> mLaunchRepositoryProvider,
      Provider<AuthRepository2> mAuthRepositoryProvider) {
    return new DiagnoseCheckMiniFragmentMembersInjector(mLaunchRepositoryProvider, mAuthRepositoryProvider);
  }

  public static void injectAuthRepository(
      DiagnoseCheckMiniFragment instance, Provider<AuthRepository2> mAuthRepositoryProvider) {
    // No null check on instance, so a null argument fails with NullPointerException on the field
    // write.
    instance.mLoginHelper = mAuthRepositoryProvider.get();
  }

  public static void injectLaunchRepository(
      DiagnoseCheckMiniFragment instance, Provider<CloudRepository> mLaunchRepositoryProvider) {
    instance.mPresenter = mLaunchRepositoryProvider.get();
  }

  @Override
  public void injectMembers(DiagnoseCheckMiniFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      // mPresenter is assigned before mLoginHelper, so if the first provider throws, neither field
      // changes.
      instance.mPresenter = this.launchRepositoryProvider.get();
      instance.mLoginHelper = this.authRepositoryProvider.get();
    }
  }
}
