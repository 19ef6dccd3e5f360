/*
 * Builds a message dialog on top of BaseDialog from string or resource-id arguments. Its show
 * helpers fill the title and body, set cancelability, attach the primary button through
 * setAlphaOnClickListener and show it in one call. The convenience constructors funnel into three
 * base constructors that pick HTML or plain text for the body; the string-only and
 * string-with-view forms pass a null title. The optional check view given at construction is
 * handed back through createCheckView, while createContentView always returns null.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.renvenix.x431.diag.R;

public class MessageDialog extends BaseDialog {

    /**
     * Set only by the six-argument constructor; null for every other constructor.
     */
    private View checkView;

    @Override
    public View createCheckView() {
        return checkView;
    }

    @Override
    public View createContentView() {
        return null;
    }

    /**
     * Stored and returned only; nothing in this class reads it.
     */
    private int dialogType = 0;

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public MessageDialog(Context context) {
        super(context);
    }

    public MessageDialog(Context context, String message) {
        // Delegates with cancelable true and plain text; the chain ends in the five-argument
        // string constructor with a null title.
        this(context, message, true, false);
    }

    public MessageDialog(Context context, String title, String message,
                         boolean isCancle, boolean isHtml) {
        super(context);
        this.setTitle(title);
        if (isHtml)
            this.setDialogHtmlMessage(message);
        else
            this.setMessage(message);
        this.setCancelable(isCancle);
    }

    public MessageDialog(Context context, String title, String message, boolean isCancle, boolean isHtml, View checkView) {
        super(context);
        this.checkView = checkView;
        this.setTitle(title);
        if (isHtml)
            this.setDialogHtmlMessage(message);
        else
            this.setMessage(message);
        this.setCancelable(isCancle);
    }

    /**
     * Resolves the resource to a string first, so an unknown id throws Resources.NotFoundException
     * before any dialog text is set.
     */
    public MessageDialog(Context context, int message) {
        this(context,
                context.getResources().getString(message), true, false);
    }

    public MessageDialog(Context context, int message, boolean isCancle,
                         boolean isHtml) {
        this(context,
                context.getResources().getString(message), isCancle, isHtml);
    }

    public MessageDialog(Context context, int title, int message) {
        this(context, title, message, true, false);
    }

    public MessageDialog(Context context, int title, int message,
                         boolean isCancle) {
        this(context, title, message, isCancle, false);
    }

    public MessageDialog(Context context, int title, int message,
                         boolean isCancle, boolean isHtml) {
        super(context);
        this.setTitle(title);
        if (isHtml)
            this.setDialogHtmlMessage(message);
        else
            this.setMessage(message);
        this.setCancelable(isCancle);
    }

    public MessageDialog(Context context, String title, String message,
                         boolean isCancle) {
        this(context, title, message, isCancle, false);
    }

    public MessageDialog(Context context, String message, boolean isCancle, boolean isHtml) {
        this(context, null, message, isCancle, isHtml);
    }

    public MessageDialog(Context context, String message, View checkView) {
        this(context, null, message, true, false, checkView);
    }

    /**
     * Despite the parameter names, the first id becomes the title and the second the body; the
     * button always shows R.string.btn_confirm with a null click listener.
     */
    public void showAlert(int message, int btnConfirm) {
        this.setTitle(message);
        this.setMessage(btnConfirm);
        this.setCancelable(true);
        this.setAlphaOnClickListener(R.string.btn_confirm, true, null);
        this.show();
    }

    /**
     * Like showAlert, but the button label comes from btnText.
     */
    public void showAlertWithButton(int message, int btnConfirm, int btnText) {
        this.setTitle(message);
        this.setMessage(btnConfirm);
        this.setCancelable(true);
        this.setAlphaOnClickListener(btnText, true, null);
        this.show();
    }

    public void showAlertCancelable(int message, int btnConfirm, boolean isCanle) {
        this.setTitle(message);
        this.setMessage(btnConfirm);
        this.setCancelable(isCanle);
        this.setAlphaOnClickListener(R.string.btn_confirm, true, null);
        this.show();
    }

    public void showText(String message, CharSequence btnConfirm) {
        this.setTitle(message);
        this.setMessage(btnConfirm);
        this.setCancelable(true);
        this.setAlphaOnClickListener(R.string.btn_confirm, true, null);
        this.show();
    }

    public void showWithButtonText(String message, String btnConfirm, String btnText) {
        this.setTitle(message);
        this.setMessage(btnConfirm);
        this.setCancelable(true);
        this.setAlphaOnClickListener(btnText, true, null);
        this.show();
    }

    /**
     * Cancelable is false, so the back key cannot close it; the single button carries
     * mClickListener.
     */
    public void showWithClickListener(String title, String message, String btnText, View.OnClickListener mClickListener) {
        this.setTitle(title);
        this.setMessage(message);
        this.setCancelable(false);
        this.setAlphaOnClickListener(btnText, true, mClickListener);
        this.show();
    }

    /**
     * The caller chooses cancelability; as in the other helpers, the first string is the title and
     * the second the body.
     */
    public void showCancelable(String message, String btnConfirm, boolean isCanle) {
        this.setTitle(message);
        this.setMessage(btnConfirm);
        this.setCancelable(isCanle);
        this.setAlphaOnClickListener(R.string.btn_confirm, true, null);
        this.show();
    }

    public void showLinkMessage(String title, SpannableString msg) {
        this.setTitle(title);
        this.setMessage(msg);
        this.setCancelable(true);
        show();
        // LinkMovementMethod lets ClickableSpans in msg react to taps, and the transparent
        // highlight hides the tint otherwise drawn over a tapped link. Both are applied after
        // show() on BaseDialog's message view.
        this.mContentMessage.setMovementMethod(LinkMovementMethod.getInstance());
        this.mContentMessage.setHighlightColor(Color.TRANSPARENT);
    }
}
