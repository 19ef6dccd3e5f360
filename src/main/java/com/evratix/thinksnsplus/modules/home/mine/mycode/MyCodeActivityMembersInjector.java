/*
 * Sets the presenter on a MyCodeActivity. create wraps a presenter provider, and injectMembers
 * forwards to injectActivity, which rejects a null activity and then passes the activity and
 * provider to BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.mycode;

import com.evratix.common.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCodeActivityMembersInjector implements MembersInjector<MyCodeActivity>
{
	private static final boolean assertionsOff;

	static
	{
		assertionsOff = true;
	}

	/**
	 * Kept as a provider, not a presenter; the component wraps it with DoubleCheck, so it yields
	 * one shared instance.
	 */
	private final Provider<MyCodePresenter> presenterProvider;

	public MyCodeActivityMembersInjector(Provider<MyCodePresenter> presenterProvider)
	{
		if (!assertionsOff && presenterProvider == null)
		{
			throw new AssertionError();
		}
		this.presenterProvider = presenterProvider;
	}

	public static MembersInjector<MyCodeActivity> create(Provider<MyCodePresenter> presenterProvider)
	{
		return new MyCodeActivityMembersInjector(presenterProvider);
	}

	@Override
	public void injectMembers(MyCodeActivity instance)
	{
		injectActivity(instance);
	}

	public void injectActivity(MyCodeActivity instance)
	{
		if (instance == null)
		{
			throw new NullPointerException("Cannot inject members into a null reference");
		}
		// Hands over the provider itself, leaving the get call to the base injector.
		BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider);
	}
}
