/*
 * Process-wide holder for car software icon lists and a pending payment callback. init must run
 * once with a Context before getInstance returns anything but null. Outside code fills the lists
 * through the setters, and they are then searched by package ID. Region filtering is handed to a
 * SoftDataManager created in the constructor.
 */
package app.diag.soft;

import android.content.Context;

import com.renvenix.diagnose.module.icon.CarIcon;
import com.evratix.common.utils.MLog;

import java.util.List;

public class CarIconManager {
    public static final String newsType = "news";
    private static CarIconManager instance;
    public boolean purchaseFlag = false;
    private Context context;
    private List<CarIcon> allIcons;
    private List<CarIcon> purchasedIcons;
    private PayCallback payCallback;
    private SoftDataManager presenter;

    private CarIconManager(Context context) {
        if (presenter == null)
            presenter = new SoftDataManager();
        this.context = context;
    }


    public static CarIconManager getInstance() {
        return instance;
    }

    /**
     * The first call builds the instance; later calls ignore their Context and return that same
     * object.
     */
    public static CarIconManager init(Context context) {
        if (instance == null) {
            instance = new CarIconManager(context);
        }
        return instance;
    }


    public List<CarIcon> filterIcons(List<CarIcon> all, String region) {
        return presenter.filterByArea(all, region);
    }


    /**
     * Searches allIcons whenever it has entries, and falls back to purchasedIcons only when
     * allIcons is null or empty. For example, with three icons in allIcons and none matching, the
     * result is null even if purchasedIcons holds the ID. Returns the first match.
     */
    public CarIcon findIconByPackageId(String packageid) {

        if (allIcons != null && allIcons.size() > 0) {
            for (CarIcon carIcon : allIcons) {
                if (carIcon.getSoftPackageId().equals(packageid)) {
                    return carIcon;
                }
            }
        } else if (purchasedIcons != null && purchasedIcons.size() > 0) {
            for (CarIcon carIcon : purchasedIcons) {
                if (carIcon.getSoftPackageId().equals(packageid)) {
                    return carIcon;
                }
            }
        }

        return null;
    }

    public PayCallback getPayCallback() {
        return payCallback;
    }

    public List<CarIcon> getAllIcons() {
        return allIcons;
    }

    public List<CarIcon> getPurchasedIcons() {
        return purchasedIcons;
    }

    public void startPurchase(Context context, String softId, String name, String flag) {
        startPurchaseWithCallback(context, softId, name, flag, null);
    }

    /**
     * Only stores the callback for getPayCallback, replacing any earlier one; startPurchase passes
     * null and so clears it.
     */
    public void startPurchaseWithCallback(Context context, String softId, String name, String flag, PayCallback iPayCallBack) {
        payCallback = iPayCallBack;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * A null list is ignored and the previous list kept; otherwise the caller's list object itself
     * is held, so later changes to it show here.
     */
    public void setAllIcons(List<CarIcon> mAllCarIconList) {
        if (mAllCarIconList != null) {
            MLog.e("alice", "设置所有的软件列表个数：" + mAllCarIconList.size());
            allIcons = mAllCarIconList;
        }
    }

    public void setPurchasedIcons(List<CarIcon> mPurchasedCarIconList) {
        if (mPurchasedCarIconList != null) {
            MLog.e("alice", "设置已经购买的软件列表个数：" + mPurchasedCarIconList.size());
            purchasedIcons = mPurchasedCarIconList;
        }
    }

    public interface PayCallback {
        void onSuccess();

        void onFailure();
    }
}
