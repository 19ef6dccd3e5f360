package diag.soft.remote;

import static org.junit.Assert.assertNull;

import com.evratix.common.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LicenseFetcherTest {

    @Test
    public void noLicenceWithoutAnAnswerFromTheLicenceServer() {
        LicenseFetcher fetcher = new LicenseFetcher(BaseApplication.getContext());

        assertNull(fetcher.fetchNewLicense("989140000001", "", "MAZDA", "00", "2", "ab", "2", "1001"));
    }
}
