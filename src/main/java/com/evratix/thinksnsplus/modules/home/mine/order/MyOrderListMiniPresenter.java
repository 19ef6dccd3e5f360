/*
 * Drives the mini order list screen: it loads pages of orders, deletes an order after the view
 * confirms it, pays with a code, and decides how to route an order to payment. Each request is an
 * observable from the injected PayRepository, subscribed with a ResponseSubscriber whose
 * onSuccess, onFailure and onException callbacks report back through mRootView. Most subscriptions
 * go through addSubscrebe. buyCount and otherCount are shared state: countProducts writes them in
 * shop, and the shop callback reads them when the response arrives. orderService is set by field
 * injection after the constructor, so most methods skip their request while it is null.
 */
package com.evratix.thinksnsplus.modules.home.mine.order;

import com.renvenix.data.beans.BaseResult;
import com.renvenix.data.beans.OrderInfo;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.common.utils.log.LogUtil;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BasePresenter2;
import com.evratix.thinksnsplus.base.ResponseSubscriber;
import com.evratix.thinksnsplus.data.beans.MessageBean;
import com.evratix.thinksnsplus.data.source.PayRepository;
import com.fenrerix.video.R;

import java.net.UnknownHostException;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MyOrderListMiniPresenter extends BasePresenter2<MyOrderListMiniContract.View>
        implements MyOrderListMiniContract.Presenter {

    /**
     * Filled by MyOrderListMiniPresenterMembersInjector after construction, and null until then.
     */
    @Inject
    PayRepository orderService;
    /**
     * Counts for the last order passed to shop, rebuilt on every shop call. The tcode callback
     * reads these fields when it runs rather than keeping copies, so a second shop call before the
     * first response arrives changes what the first one sends.
     */
    private int buyCount;
    private int otherCount;

    @Inject
    public MyOrderListMiniPresenter(MyOrderListMiniContract.View rootView) {
        super(rootView);
    }

    /**
     * There is no local cache. The view receives null at once with the same isLoadMore flag.
     */
    @Override
    public void requestCacheData(Long id, boolean isLoadMore) {
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    /**
     * A null id becomes 0, so the first page is requested as getMiniOrderList(0,
     * DEFAULT_PAGE_SIZE). Later pages pass the id the view supplies.
     */
    @Override
    public void getOrderListData(Long id, boolean isLoadMore) {
        if (orderService != null) {
            addSubscrebe(orderService.getMiniOrderList(id == null ? 0 : id, TSListFragment.DEFAULT_PAGE_SIZE)
                    .subscribe(new ResponseSubscriber<BaseResult<List<OrderInfo>>>() {
                        @Override
                        protected void onSuccess(BaseResult<List<OrderInfo>> data) {
                            // A nonzero code is reported to the view as an error.
                            if (data.getCode() == 0) {
                                // Copies each order's id into its maxId and logs it next to the
                                // requested id under the order_dev tag. An empty list skips the
                                // loop.
                                if (data != null && !data.getData().isEmpty()) {
                                    for (int i = 0; i < data.getData().size(); i++) {
                                        OrderInfo item = data.getData().get(i);
                                        item.setMaxId(item.getId());
                                        LogUtil.d("order_dev", "after == " + id + " getMaxId == " + item.getMaxId());
                                    }
                                }
                                // The list goes to the view even when empty, with isLoadMore
                                // unchanged.
                                mRootView.onNetResponseSuccess(data.getData(), isLoadMore);
                            } else {
                                mRootView.onResponseError(null, isLoadMore);
                            }
                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            // Transport failures and exceptions also call loadAllError. A nonzero
                            // result code above calls only onResponseError.
                            mRootView.onResponseError(null, isLoadMore);
                            mRootView.loadAllError();
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            mRootView.onResponseError(throwable, isLoadMore);
                            mRootView.loadAllError();
                        }
                    }));
        }
    }

    /**
     * Always returns false and stores nothing.
     */
    @Override
    public boolean insertOrUpdateData(@NotNull List<OrderInfo> data, boolean isLoadMore) {
        return false;
    }

    /**
     * Does nothing. Network loading in this presenter is done by getOrderListData.
     */
    @Override
    public void requestNetData(Long id, boolean isLoadMore) {

    }

    /**
     * Works in two steps: with requestNetData true it only asks the view to confirm, passing the
     * id along. The delete request is sent only when called with false.
     */
    @Override
    public void delOrder(String id, boolean requestNetData) {
        if (requestNetData) {
            mRootView.showSureDialog(id);
        } else {
            if (orderService != null) {
                // AppApplication.getAuthBean() is dereferenced twice for getCc and getGoloToken,
                // so it must return a non-null bean when the delete runs.
                addSubscrebe(orderService.delMiniOrder(id,
                        AppApplication.getAuthBean().getCc(),
                        AppApplication.getAuthBean().getGoloToken())
                        .subscribe(new ResponseSubscriber<BaseResult<Object>>() {
                            @Override
                            protected void onSuccess(BaseResult<Object> data) {
                                // Only code 0 counts as deleted. Any other code shows the generic
                                // delete_fail text, and the server's message is not used.
                                if (data.getCode() == 0) {
                                    mRootView.delSuceess(mContext.getString(R.string.delete_sucess));
                                } else {
                                    mRootView.delError(mContext.getString(R.string.delete_fail));
                                }
                            }

                            @Override
                            protected void onFailure(String message, int code) {
                                mRootView.delError(message);
                            }

                            @Override
                            protected void onException(Throwable throwable) {
                                // UnknownHostException is shown as the no-network text, and every
                                // other throwable as the generic network error.
                                if (throwable instanceof UnknownHostException) {
                                    mRootView.delError(mContext.getResources()
                                            .getString(R.string.err_net_not_work));
                                } else {
                                    mRootView.delError(mContext.getString(R.string.network_error));
                                }
                            }
                        }));
            }
        }
    }

    /**
     * Sends the order sn and the user's code with the fixed client string "ThinkDiag" and the auth
     * bean's values. Loading is shown in onStart and closed in onCompleted. Code 0 calls
     * paySuccess, and any other code passes the server message to payFailed.
     */
    @Override
    public void tcodePay(String sn, String code) {
        orderService.tcodePay(sn, code, "ThinkDiag",
                AppApplication.getAuthBean().getCc(),
                AppApplication.getAuthBean().getGoloToken())
                .subscribe(new ResponseSubscriber<MessageBean>() {

                    @Override
                    public void onStart() {
                        super.onStart();
                        mRootView.showLoading();
                    }

                    @Override
                    protected void onSuccess(MessageBean data) {
                        if (data.getCode() == 0) {
                            mRootView.paySuccess();
                        } else {
                            mRootView.payFailed(data.getMessage());
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // super runs first so the base subscriber's own handling happens before
                        // the view is told.
                        super.onFailure(message, code);
                        mRootView.payFailed(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.payFailed(mContext.getString(R.string.pay_fail));
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mRootView.closeLoadingView();
                    }
                });

    }

    /**
     * Example: products with types 1, 2, 1 give buyCount 2 and otherCount 1, so the tcode status
     * of the order's device_sn is fetched. With no type 1 product, goPay is called at once with
     * mode 1 and a null URL.
     */
    @Override
    public void shop(OrderInfo order) {
        countProducts(order);
        if (buyCount == 0) {
            mRootView.goPay(order,1, buyCount, otherCount, null);
        } else if (orderService != null) {
            // When buyCount is above zero but orderService is null, nothing is sent and the view
            // is not called.
            addSubscrebe(orderService.getTcodeStatus(order.getDevice_sn())
                    .subscribe(new ResponseSubscriber<BaseResult<MessageBean>>() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            mRootView.showLoading();
                        }

                        @Override
                        protected void onSuccess(BaseResult<MessageBean> data) {
                            if (data.getCode() == 0) {
                                MessageBean messageBean = data.getData();
                                // The tcode status selects the pay mode handed to goPay
                                if (messageBean.getIs_tcode() == 1) {
                                    mRootView.goPay(order,2, buyCount, otherCount, messageBean.getTocde_url());
                                } else if (messageBean.getIs_tcode() == 2) {
                                    mRootView.goPay(order,1, buyCount, otherCount, messageBean.getTocde_url());
                                } else {
                                    mRootView.goPay(order,3, buyCount, otherCount, messageBean.getTocde_url());
                                }
                            } else {
                                // A nonzero code is reported through delError with the generic
                                // network error text.
                                mRootView.delError(mContext.getString(R.string.network_error));
                            }

                        }

                        @Override
                        protected void onFailure(String message, int code) {
                            mRootView.delError(message);
                        }

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            mRootView.closeLoadingView();
                        }

                        @Override
                        protected void onException(Throwable throwable) {
                            if (throwable instanceof UnknownHostException) {
                                mRootView.delError(mContext.getResources()
                                        .getString(R.string.err_net_not_work));
                            } else {
                                mRootView.delError(mContext.getString(R.string.network_error));
                            }
                        }
                    }));
        }
    }

    /**
     * Resets both counters before counting, so counts never carry over between orders.
     * product_type 1 adds to buyCount, and every other value adds to otherCount. An empty product
     * list leaves both at zero, and the list itself must be non-null.
     */
    private void countProducts(OrderInfo order) {
        buyCount = 0;
        otherCount = 0;
        for (int i = 0; i < order.getProduct_list().size(); i++) {
            OrderInfo.ProductListBean productListBean = order.getProduct_list().get(i);

            if (productListBean.getProduct_type() == 1) {
                buyCount += 1;
            } else {
                otherCount += 1;
            }
        }
    }

}
