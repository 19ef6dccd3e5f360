// Stand-in for the ThinkIM SDK's user configuration (im.config.UserConfig), not in the tree and not served:
// the IM service is not there (see com.evtavo.thinkim.core.im.ThinkClient, never logged in), so a profile
// update has no session to go to and is dropped.
package im.config;

import com.evtavo.thinkim.core.im.bean.UpdateUserBean;

public class UserConfig {
    public static final UserConfig instance = new UserConfig();

    /** Sends the changed fields of the signed-in user's IM profile: no IM session, nothing is sent. */
    public void updateUser(UpdateUserBean user) {
    }
}
