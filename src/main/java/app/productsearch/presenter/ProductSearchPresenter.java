/*
 * Drives a product and vehicle-software search screen: it keeps a per-user search history in
 * shared preferences, filters cached products and car icons by case-insensitive substring, and
 * sends grouped results to the view. The constructor injects the cloud repository, then reads the
 * serial number and user id from preferences. getDeviceList fills productList asynchronously, and
 * search filters whatever list is present at the time it runs. In justSoft mode only purchased
 * icons are searched and the product fetch is skipped.
 */
package app.productsearch.presenter;

import android.text.TextUtils;

import com.renvenix.data.beans.AdBean;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.baseproject.utils.CollectionUtils;
import com.evratix.common.base.BaseApplication;
import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.productsearch.ProductSearchContract;
import com.evratix.thinksnsplus.utils.AdAndProductHelper;

import com.renvenix.diagnose.module.icon.CarIconManager;
import diagnose.cloud.CloudRepository;
import app.diag.soft.SoftDataManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.evratix.thinksnsplus.base.BasePresenter2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import io.reactivex.rxjava3.disposables.Disposable;

public class ProductSearchPresenter extends BasePresenter2<ProductSearchContract.View>
        implements ProductSearchContract.Presenter {
    /**
     * Newest first, upper-cased, at most 7 after search adds an entry; loadSearchHistory and the
     * trim in search replace the list object, so a list returned earlier by getSearchHistory can
     * go stale.
     */
    private List<String> searchHistory;
    public SoftDataManager dataManager;
    /**
     * Read once in the constructor and used by every icon query, so a changed serial needs a new
     * presenter.
     */
    private String serialNo;
    private String userId;

    /**
     * When true, search goes to filterPurchasedIcons and getDeviceList returns at once.
     */
    private boolean justSoft;

    @Inject
    public CloudRepository launchRepository;
    /**
     * Empty until getDeviceList succeeds; the callback then replaces it with a list that may be
     * null, which filterProductsAndIcons guards with CollectionUtils.isEmpty before iterating.
     */
    private List<AdBean.Product> productList;

    public ProductSearchPresenter(ProductSearchContract.View rootView, boolean justSearchSoft) {
        super(rootView);
        // Kept ahead of the preference reads below, which use mContext.
        AppApplication.AppComponentHolder.getAppComponent().inject(this);

        productList = new ArrayList<>();
        searchHistory = new ArrayList<>();
        dataManager = SoftDataManager.getInstance();
        serialNo = PreferenceHelper.getInstance(mContext).getString("serialNo");
        userId = PreferenceHelper.getInstance(mContext).getString( "user_id");
        justSoft = justSearchSoft;
    }

    @Override
    public List<String> getSearchHistory() {
        return searchHistory;
    }

    @Override
    public boolean isJustSoft() {
        return justSoft;
    }

    @Override
    public List<String> loadSearchHistory() {
        // The key ends with userId, so each user has a separate history; a null result, such as
        // after clearSearchHistory saves null, becomes an empty list.
        searchHistory = (List<String>) SharePreferenceUtils.getObject(mContext, "product_search_history" + userId);
        if (searchHistory == null) {
            searchHistory = new ArrayList<>();
        }
        return searchHistory;
    }

    @Override
    public void search(String searchContent) {
        // Null or empty input is ignored: nothing is saved and the view is not updated.
        if (TextUtils.isEmpty(searchContent)) {
            return;
        }

        // The duplicate check uses the upper-cased form, so "bmw" after "BMW" adds nothing, and an
        // existing entry is not moved to the front.
        if (!searchHistory.contains(searchContent.toUpperCase())) {
            searchHistory.add(0, searchContent.toUpperCase());
            if (searchHistory.size() > 7) {
                // With 7 entries, a new term makes 8 and the copy keeps indices 0 to 6, dropping
                // the oldest.
                searchHistory = new ArrayList<>(searchHistory.subList(0, 7)); //  只保存最近的7个
            }
            // Saved only when the list actually changed.
            SharePreferenceUtils.saveObject(mContext, "product_search_history" + userId, searchHistory);
        }
        // Filters receive the text as typed; matching lower-cases both sides.
        if (justSoft) {
            filterPurchasedIcons(searchContent);
        } else {
            filterProductsAndIcons(searchContent);
        }
    }

    /**
     * Builds three lists for the view. The first holds products whose name contains the text, and
     * the second holds data-manager icons for this serial that match. The third is a display list:
     * two section headers (itmeType 1 for icons, 2 for products, each named "empty" when its
     * section has no match), then the hot-sorted matching icons from CarIconManager, or an
     * itmeType 0 "empty" marker when there are none.
     */
    private void filterProductsAndIcons(String searchContent) {

        // Shadows the field: the field holds the full fetched catalogue, this local list only the
        // matches.
        List<AdBean.Product> productList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(this.productList)) {
            for (AdBean.Product p : this.productList) {
                if (p.getName().toLowerCase().contains(searchContent.toLowerCase())) {
                    productList.add(p);
                }
            }
        }
        List<CarIcon> carSoftList = dataManager.queryCarIconsBySn(serialNo);
        List<CarIcon> carSearchList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(carSoftList)) {
            for (CarIcon icon : carSoftList) {
                if (icon.getName().toLowerCase().contains(searchContent.toLowerCase())) {
                    carSearchList.add(icon);
                }
            }
        }

        List<CarIcon> mCarIconList = new ArrayList<CarIcon>();
        // Header rows carry only a type and, when their section is empty, the name "empty".
        CarIcon carIcon = new CarIcon();
        carIcon.itmeType = 1;
        if (carSearchList.isEmpty()) {
            carIcon.setName("empty");
        }
        mCarIconList.add(carIcon);

        carIcon = new CarIcon();
        carIcon.itmeType = 2;
        if (productList.isEmpty()) {
            carIcon.setName("empty");
        }
        mCarIconList.add(carIcon);

        // Matches are removed in place with iterator.remove, so the returned list must be
        // modifiable.
        List<CarIcon> carIconList = CarIconManager.getInstance(BaseApplication.getContext()).queryCarIcons(serialNo, 1);
        if (carIconList != null && carIconList.size() > 0) {
            final Iterator<CarIcon> iterator = carIconList.iterator();
            while (iterator.hasNext()) {
                final CarIcon icon = iterator.next();
                if (!icon.getName().toLowerCase().contains(searchContent.toLowerCase())) {
                    iterator.remove();
                }
            }
            // Sorts descending by getHotModel: entity2 minus entity1, so hot 5 against hot 2 gives
            // 3 and the 5 comes first; ties keep input order because Collections.sort is stable.
            Collections.sort(carIconList, new Comparator<CarIcon>() {

                @Override
                public int compare(CarIcon entity1, CarIcon entity2) {
                    int int1 = entity2.getHotModel();
                    int int2 = entity1.getHotModel();
                    if (int1 - int2 != 0) {
                        return int1 - int2;
                    }
                    return 0;
                }
            });
        }

        // When nothing matched anywhere, the display list is null instead of headers, while the
        // two match lists go to the view empty.
        if ((carIconList == null || carIconList.isEmpty()) && productList.isEmpty() && carSearchList.isEmpty()) {
            ((ProductSearchContract.View) mRootView).showSearchContent(null, carSearchList, productList);
            return;
        }
        if (carIconList != null && !carIconList.isEmpty()) {
            mCarIconList.addAll(carIconList);
        } else {
            carIcon = new CarIcon();
            carIcon.itmeType = 0;
            carIcon.setName("empty");
            mCarIconList.add(carIcon);
        }
        ((ProductSearchContract.View) mRootView).showSearchContent(mCarIconList, carSearchList, productList);
    }


    /**
     * Keeps icons whose name contains the text and whose getIsPurchased equals "1", sorted by hot
     * value descending like the other path; with no match all three view arguments are null,
     * otherwise the second and third are new empty lists.
     */
    private void filterPurchasedIcons(String searchContent) {

        List<CarIcon> carIconList = CarIconManager.getInstance(BaseApplication.getContext()).getPurchasedCarIcons(serialNo);
        if (carIconList != null && carIconList.size() > 0) {
            final Iterator<CarIcon> iterator = carIconList.iterator();
            while (iterator.hasNext()) {
                final CarIcon icon = iterator.next();
                if (!icon.getName().toLowerCase().contains(searchContent.toLowerCase())) {
                    iterator.remove();
                } else if (!TextUtils.equals(icon.getIsPurchased(), "1")) {
                    iterator.remove();
                }
            }
            Collections.sort(carIconList, new Comparator<CarIcon>() {

                @Override
                public int compare(CarIcon entity1, CarIcon entity2) {
                    int int1 = entity2.getHotModel();
                    int int2 = entity1.getHotModel();
                    if (int1 - int2 != 0) {
                        return int1 - int2;
                    }
                    return 0;
                }
            });
        }

        if (carIconList == null || carIconList.isEmpty() || carIconList.size() == 0) {
            ((ProductSearchContract.View) mRootView).showSearchContent(null, null, null);
            return;
        }

        ((ProductSearchContract.View) mRootView).showSearchContent(carIconList, new ArrayList<>(), new ArrayList<>());
    }


    @Override
    public void clearSearchHistory() {
        // Saves null under the per-user key and empties the current list in place, so a list
        // obtained from getSearchHistory is cleared too.
        SharePreferenceUtils.saveObject(mContext, "product_search_history" + userId, null);
        searchHistory.clear();
    }

    @Override
    public void getDeviceList() {
        // Purchased-only mode never shows products, so no fetch and no loading indicator.
        if (justSoft) {
            return;
        }
        // The loading indicator is hidden in both onSuccess and onFail; onSubscribe keeps no
        // reference to the Disposable.
        mRootView.showCenterLoading("");
        AdAndProductHelper.INSTANCE.getProductList(launchRepository, new AdAndProductHelper.ProductListener() {
            @Override
            public void onSuccess(@Nullable List<? extends AdBean.Product> bean) {
                // A search made before this callback filters the initial empty list and shows no
                // products.
                productList = (List<AdBean.Product>) bean;
                ((ProductSearchContract.View) mRootView).hideCenterLoading();
            }

            // productList keeps its previous content on failure.
            @Override
            public void onFail(@NotNull String message, int code) {
                ((ProductSearchContract.View) mRootView).hideCenterLoading();
            }

            @Override
            public void onSubscribe(@NotNull Disposable d) {
            }
        });
    }


}
