package com.evratix.thinksnsplus.modules.home.message;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.data.beans.MessageItemBean;
import com.evratix.thinksnsplus.data.source.repository.MessageDataRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessagePresenterTest {

    @Test
    public void offlineUnreadCountsReachTheEntriesOnce() {
        Application app = RuntimeEnvironment.getApplication();
        List<MessageItemBean> shown = new ArrayList<>();
        MessageContract.View view = (MessageContract.View) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MessageContract.View.class}, (proxy, method, args) -> {
                    if (method.getName().equals("updateSystemMsgItemData")) shown.add((MessageItemBean) args[0]);
                    return null;
                });
        MessagePresenter presenter = MessagePresenter_Factory.create(
                MessagePresenter_MembersInjector.create(() -> app, () -> null, () -> null, () -> null, () -> null,
                        () -> null, () -> new MessageDataRepository(null), () -> null),
                MessageModule_ProvideViewFactory.create(new MessageModule(view))).get();

        SharePreferenceUtils.setInterger(app, "unread_comment", 3);
        SharePreferenceUtils.setInterger(app, "unread_system", 1);
        presenter.handleFlushMessage();
        presenter.handleFlushMessage();

        assertEquals(3, presenter.updateCommnetItemData().getUnReadMessageNums());
        assertEquals(1, presenter.updateSystemMsgItemData().getUnReadMessageNums());
        assertEquals(0, presenter.updateLikeItemData().getUnReadMessageNums());
        assertEquals(2, shown.size());
    }
}
