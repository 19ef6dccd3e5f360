/*
 * Robolectric tests for the product search screen, covering two search modes and one result
 * section type. The software-only search reads car icons stored in the icon database under the
 * device serial number held in preferences. The full search needs the vendor catalogue, which the
 * activity fetches from the local server and writes to ad.json, so the test waits for that file
 * before it searches. The product and HML sections show their content through view holders, which
 * the tests create and bind by hand to read the nested lists and titles. A static ad config cached
 * in AdAndProductHelper is cleared after each test.
 */
package com.evratix.thinksnsplus.modules.home.productsearch;

import static com.renvenix.x431.diag.TestViews.awaitOnMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import appserver.AppServerRule;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evratix.thinksnsplus.modules.home.productsearch.adapter.SearchResultAdapter;
import com.evratix.thinksnsplus.utils.AdAndProductHelper;
import com.renvenix.data.beans.AdBean;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconManager;
import com.renvenix.framework.cache.PreferenceHelper;
import com.us.evtavo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ProductSearchActivityTest {
    @Rule
    public AppServerRule server = new AppServerRule();

    /** The diagnosis page's search (software only) finds the bought software of the device whose name holds the words. */
    @Test
    public void softwareSearchListsTheBoughtMatches() {
        // The serial number must match the one the icon helper stores, because the search reads
        // only icons under the current serial number.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "986190000777");
        // Of the three icons, BMW and BENZ contain the letter b, but only BMW and AUDI are marked
        // as bought.
        icon("BMW", "1");
        icon("BENZ", "0");
        icon("AUDI", "1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductSearchActivity.class)
                .putExtra(ProductSearchFragment.JUST_SOFT_KEY, true);
        ProductSearchActivity activity = Robolectric.buildActivity(ProductSearchActivity.class, intent).setup().get();

        ((EditText) activity.findViewById(R.id.et_search)).setText("b");
        activity.findViewById(R.id.btn_search).performClick();
        // The search runs in the main-thread work queued by the click.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView result = activity.findViewById(R.id.rv_result);
        List<String> names = new ArrayList<>();
        for (Object icon : ((BaseQuickAdapter<?, ?>) result.getAdapter()).getData()) {
            names.add(((CarIcon) icon).getName());
        }
        // "b" matches BMW and BENZ regardless of case, and BENZ drops out because its purchased
        // flag is "0", so only BMW remains.
        assertEquals(List.of("BMW"), names);
    }

    /** The full search finds the vendor's products (the server's api/newAdvertise, from the catalogue) whose name holds the word. */
    @Test
    public void productSearchListsTheCatalogueProducts() throws Exception {
        // A different serial number from the software test.
        PreferenceHelper.getInstance(RuntimeEnvironment.getApplication()).putString("serialNo", "979860000123");
        File config = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "ad.json");
        ProductSearchActivity activity = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        // The existence of ad.json is taken as the signal that the catalogue fetch has finished.
        awaitOnMainLooper(config::exists);

        ((EditText) activity.findViewById(R.id.et_search)).setText("reader");
        activity.findViewById(R.id.btn_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView result = activity.findViewById(R.id.rv_result);
        // The cast is unchecked; the adapter holds one CarIcon per result section.
        BaseQuickAdapter<CarIcon, BaseViewHolder> sections = (BaseQuickAdapter<CarIcon, BaseViewHolder>) result.getAdapter();
        int products = 0;
        while (sections.getData().get(products).itmeType != 2) products++;
        BaseViewHolder holder = sections.createViewHolder(result, sections.getItemViewType(products));
        // The products list sits inside the section's own RecyclerView and is filled only on
        // binding, so a holder is created and bound directly instead of relying on layout.
        sections.bindViewHolder(holder, products);
        List<String> names = new ArrayList<>();
        for (Object product : ((BaseQuickAdapter<?, ?>) ((RecyclerView) holder.getView(R.id.device_recycler)).getAdapter()).getData()) {
            names.add(((AdBean.Product) product).getName());
        }
        // Only one catalogue product on the local server has "reader" in its name.
        assertEquals(List.of("OBD code reader"), names);
    }

    /** A result list holding the HML software section (itmeType 3) shows that section. */
    @Test
    public void hmlSoftwareSectionIsShown() {
        // No search runs here; the test puts its own section into the result adapter.
        ProductSearchActivity activity = Robolectric.buildActivity(ProductSearchActivity.class).setup().get();
        RecyclerView result = activity.findViewById(R.id.rv_result);
        BaseQuickAdapter<CarIcon, BaseViewHolder> sections = (BaseQuickAdapter<CarIcon, BaseViewHolder>) result.getAdapter();
        CarIcon hml = new CarIcon();
        hml.itmeType = 3;
        hml.setName(SearchResultAdapter.EMPTY_NAME);
        // setList replaces whatever the adapter held, so the list holds the single HML section at
        // position 0.
        sections.setList(List.of(hml));

        BaseViewHolder holder = sections.createViewHolder(result, sections.getItemViewType(0));
        sections.bindViewHolder(holder, 0);
        assertEquals("HML software", ((TextView) holder.getView(R.id.left_title)).getText().toString());
    }

    @After
    public void forgetTheAdConfig() {
        // The cached ad config is static and would otherwise carry the catalogue from one test
        // into the next.
        ReflectionHelpers.setStaticField(AdAndProductHelper.class, "adBean", null);
    }

    /**
     * Stores one installed software icon for the serial number used by the software search. The
     * package id and the name are the same, the detail id is the name plus "1" (for example
     * "BMW1"), and the current and latest versions are equal. The purchased flag is a string, "1"
     * or "0".
     */
    private static void icon(String name, String purchased) {
        CarIcon icon = new CarIcon();
        icon.setSerialNo("986190000777");
        icon.setSoftPackageId(name);
        icon.setName(name);
        icon.setVersionNo("V10.20");
        icon.setMaxversion("V10.20");
        icon.setFileSize("2048");
        icon.setVersionDetailId(name + "1");
        icon.setIsPurchased(purchased);
        icon.setType(1);
        CarIconManager.getInstance(RuntimeEnvironment.getApplication()).insertIcon(icon);
    }
}
