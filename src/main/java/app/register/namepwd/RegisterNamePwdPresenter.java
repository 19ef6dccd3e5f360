/*
 * Validates the username and password entered on the registration screen and shows a message on
 * the view for the first rule that fails. checkNamePwdAllow checks the name before the password.
 * The name rules are a length range from resources, a start-character rule and the site's reserved
 * nicknames. The password must be non-empty, meet a minimum length from resources and match a
 * pattern. onStart and onDestroy do nothing.
 */
package app.register.namepwd;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.common.utils.RegexUtils;
import com.evratix.common.utils.StringUtils;
import com.evratix.thinksnsplus.modules.register2.namepwd.RegisterNamePwdContract;
import com.fenrerix.video.R;

import com.evratix.thinksnsplus.base.BasePresenter2;

import java.util.List;

import javax.inject.Inject;

@FragmentScoped
public class RegisterNamePwdPresenter extends BasePresenter2<RegisterNamePwdContract.View>
        implements RegisterNamePwdContract.Presenter {

    @Inject
    public RegisterNamePwdPresenter(RegisterNamePwdContract.View rootView) {
        super(rootView);
    }

    /**
     * A name is rejected when it falls outside the username_min_byte_length to
     * username_max_byte_length range checked by RegexUtils.isUsernameLength. It is also rejected
     * when RegexUtils.isUsernameNoNumberStart returns true, when it starts with '-' or '_', or
     * when it is in the reserved list. Each case shows its own message.
     */
    private boolean isNameValid(String userName) {
        if (!RegexUtils.isUsernameLength(userName, mContext.getResources().getInteger(R.integer.username_min_byte_length), mContext.getResources().getInteger(R.integer.username_max_byte_length))) {
            mRootView.showMessage(R.string.username_toast_hint);
            return false;
        } else {
            if (RegexUtils.isUsernameNoNumberStart(userName) || userName.startsWith("-") || userName.startsWith("_")) {
                mRootView.showMessage(R.string.username_toast_not_number_start_hint);
                return false;
            } else {
                // Reserved names are matched with List.contains, so only an exact, case-sensitive
                // match is rejected.
                List<String> banUsers = getSystemConfigBean().getSite().getReserved_nickname();
                if (banUsers.contains(userName)) {
                    mRootView.showMessage(R.string.can_not_use_protected_name);
                    return false;
                } else {
                    return true;
                }
            }
        }
    }

    /**
     * Worked examples: "Abc12345" passes (letter first, 8 characters, mixes letters and digits).
     * "abcdefgh" fails because it is all letters. "1abcdefg" fails because the first character
     * must be a letter. A 22-character value fails the {7,20} bound.
     */
    private boolean isPasswordValid(String password) {
        //  以字母开头，不能全为字母，长度在8~21之间
        String lengthRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[A-Za-z][A-Za-z0-9*/+.~!@#$%^&*()_-]{7,20}$";
        return password.matches(lengthRegex);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public boolean checkNamePwdAllow(String userName, String password) {
        if (!isNameValid(userName)) {
            return false;
        }

        if (StringUtils.isEmpty(password)) {
            mRootView.showMessage(R.string.password_hint);
            return false;
        } else {
            // 长度不能小于 password_min_length
            if (password.length() < this.mContext.getResources().getInteger(R.integer.password_min_length)) {
                mRootView.showMessage(R.string.password_hint);
                return false;
            } else if (!isPasswordValid(password)) {
                mRootView.showMessage(R.string.password_hint);
                return false;
            }
        }
        return true;
    }
}
