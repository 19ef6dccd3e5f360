package app.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.diagnose.Activity.BaseActivity;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseSession;

import app.diagnose.ui.BaseFragment2;
import diagnose.ui.callback.DiagnoseView;

/**
 * Base of the app copy's diagnosis pages: a page builds its view in createView (or overrides createContentView),
 * names itself in getFragmentTitle, and reaches the diagnosis screen hosting it as its DiagnoseView.
 */
public abstract class BaseDiagnoseFragment2 extends BaseFragment2 implements View.OnClickListener {
    private DiagnoseView diagnoseHost;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        diagnoseHost = activity instanceof DiagnoseView ? (DiagnoseView) activity : null;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container, savedInstanceState);
    }

    /** The page's view; a page without one has none (null, as Fragment.onCreateView). */
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        String title = getFragmentTitle();
        if (!TextUtils.isEmpty(title)) {
            setTitleText(title);
        }
    }

    /** The title the page shows; empty keeps the screen's title. */
    public String getFragmentTitle() {
        return "";
    }

    public DiagnoseView getDiagnoseHost() {
        return diagnoseHost;
    }

    /** Whether the page's menu and buttons answer the user: not in a remote session, which only watches. */
    public boolean isMenuEnabled() {
        return !DiagnoseSession.getInstance().isDiagnoseType(DiagnoseSession.remoteDiagFlag);
    }

    /** Shows or hides the back (left) part of the title. */
    public void setBackVisible(int visibility) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setLeftTitleVisibility(visibility);
        }
    }

    /** Clicks on the page's own views; a page that listens to them overrides this. */
    @Override
    public void onClick(View v) {
    }

    /** A bottom button (set by setRightMenu) goes to the page as its option, by index. */
    @Override
    public void onBottomButtonClick(int position, View view) {
        onOptionClick(position, view);
    }

    public void onOptionClick(int idx, View view) {
    }

    /** The text the page shares or prints; none by default. */
    public String getShareText() {
        return "";
    }

    public String getConfirmTitle() {
        return "";
    }
}
