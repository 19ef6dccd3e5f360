/*
 * Shows a title with a plain or HTML message, optionally with a custom view returned from
 * getCustomView; it supplies no content view of its own. The full constructors set the title,
 * message and cancelable flag. The shorter ones delegate with a null title, cancelable true and
 * plain text unless told otherwise. Each show helper resets the title, message and cancelable
 * flag, and all but showLinkMessage add a confirm button before calling show.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.renvenix.x431.diag.R;

/**
 * Message dialog
 */
public class MessageDialog extends BaseDialog {
    /**
     * An index stored for callers through the getter and setter. Nothing else in this class reads
     * or changes it.
     */
    private int selectionIndex = 0;

    /**
     * Null unless the six-argument constructor supplied it.
     */
    private View customView;

    public MessageDialog(Context context) {
        super(context);
    }

    /**
     * The title and message are string resource ids. With isHyperText set, the message goes
     * through the HTML setter instead of the plain one.
     */
    public MessageDialog(Context context, int titleId, int messageId, boolean cancelable, boolean isHyperText) {
        super(context);

        setTitle(titleId);
        if (isHyperText) {
            setHtmlMessage(messageId);
        } else {
            setMessage(messageId);
        }
        setCancelable(cancelable);
    }

    public MessageDialog(Context context, String title, String message, boolean cancelable, boolean isHyperText) {
        super(context);

        setTitleText(title);
        if (isHyperText) {
            setHtmlMessage(message);
        } else {
            setMessage(message);
        }
        setCancelable(cancelable);
    }

    @Override
    public View getCustomView() {
        return customView;
    }

    /**
     * This dialog supplies no content view; it relies on the title, message and optional custom
     * view.
     */
    @Override
    public View getContentView() {
        return null;
    }


    /**
     * Same as the five-argument String constructor, but it also stores the view that getCustomView
     * returns.
     */
    public MessageDialog(Context context, String title, String message, boolean cancelable, boolean isHyperText, View customView) {
        super(context);
        this.customView = customView;
        setTitleText(title);
        if (isHyperText) {
            setHtmlMessage(message);
        } else {
            setMessage(message);
        }
        setCancelable(cancelable);
    }

    public MessageDialog(Context context, int titleId, int messageId) {
        this(context, titleId, messageId, true, false);
    }

    public MessageDialog(Context context, int titleId, int messageId, boolean cancelable) {
        this(context, titleId, messageId, cancelable, false);
    }

    public MessageDialog(Context context, String title, String message, boolean cancelable) {
        this(context, title, message, cancelable, false);
    }

    public MessageDialog(Context context, String message, boolean cancelable, boolean isHyperText) {
        this(context, null, message, cancelable, isHyperText);
    }

    public MessageDialog(Context context, String message) {
        this(context, null, message, true, false);
    }

    public MessageDialog(Context context, String message, View customView) {
        this(context, null, message, true, false, customView);
    }

    /**
     * The message resource is resolved with context before delegating, so context must be
     * non-null.
     */
    public MessageDialog(Context context, int messageId, boolean cancelable, boolean isHyperText) {
        this(context, null, context.getResources().getString(messageId), cancelable, isHyperText);
    }

    public MessageDialog(Context context, int messageId) {
        this(context, null, context.getResources().getString(messageId), true, false);
    }


    /**
     * The confirm button gets a null listener, so clicking it runs no caller code.
     */
    public void showWithTitle(int titleId, int messageId) {
        setTitle(titleId);
        setMessage(messageId);
        setCancelable(true);
        setFirstButton(R.string.btn_confirm, true, null);
        show();
    }

    public void showWithMessage(String title, CharSequence message) {
        setTitleText(title);
        setMessage(message);
        setCancelable(true);
        setFirstButton(R.string.btn_confirm, true, null);
        show();
    }

    /**
     * No button is added, so the dialog closes only through cancel. A link movement method is set
     * on the message view after show so spans in the SpannableString respond to taps, and the
     * transparent highlight hides the tap color.
     */
    public void showLinkMessage(String title, SpannableString spannableString) {
        setTitleText(title);
        setMessage(spannableString);
        setCancelable(true);
        show();
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(Color.TRANSPARENT);
    }

    public void showWithCancelable(String title, String message, boolean cancelable) {
        setTitleText(title);
        setMessage(message);
        setCancelable(cancelable);
        setFirstButton(R.string.btn_confirm, true, null);
        show();
    }

    public void showWithTitleCancelable(int titleId, int messageId, boolean cancelable) {
        setTitle(titleId);
        setMessage(messageId);
        setCancelable(cancelable);
        setFirstButton(R.string.btn_confirm, true, null);
        show();
    }

    /**
     * Like showWithTitle, but the confirm button text comes from the given resource id.
     */
    public void showWithButtonText(int titleId, int messageId, int buttonId) {
        setTitle(titleId);
        setMessage(messageId);
        setCancelable(true);
        setFirstButton(buttonId, true, null);
        show();
    }

    public void showWithButton(String title, String message, String buttonText) {
        setTitleText(title);
        setMessage(message);
        setCancelable(true);
        setFirstButton(buttonText, true, null);
        show();
    }

    /**
     * The dialog is made non-cancelable, so the button is the only way out, and its click goes to
     * the caller's listener.
     */
    public void showWithListener(String title, String message, String buttonText, View.OnClickListener listener) {
        setTitleText(title);
        setMessage(message);
        setCancelable(false);
        setFirstButton(buttonText, true, listener);
        show();
    }

    public int getSelectionIndex() {
        return selectionIndex;
    }

    public void setSelectionIndex(int selectionIndex) {
        this.selectionIndex = selectionIndex;
    }
}
