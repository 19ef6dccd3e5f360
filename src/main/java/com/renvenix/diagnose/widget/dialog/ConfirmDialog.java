/*
 * Abstract base that shows a two-button MessageDialog, with the first button routed to onConfirm
 * and the second to onCancel, which subclasses implement. Each show method builds a new
 * MessageDialog, wires both buttons and shows it. They differ in whether title and message are
 * strings or resource ids, which button labels are used, and how touches outside are handled. Only
 * showMessageWithDismissListener and showTrackedMessage store the dialog in the public field, so
 * isShowing and dismissExitMessage act on the last dialog from one of those two calls.
 */
package com.renvenix.diagnose.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.renvenix.x431.diag.R;

public abstract class ConfirmDialog
{
	/**
	 * Set only by showTrackedMessage and never cleared; dismissExitMessage compares it with
	 * R.string.dialog_diagnose_exit.
	 */
	private int	messageId;
	/**
	 * Replaced only by showMessageWithDismissListener and showTrackedMessage; the other show
	 * methods keep their dialog in a local variable, so it cannot be reached from here.
	 */
	public MessageDialog dialog;

	public void showMessage(Context context, String title, String message, boolean cancelable) {
		// The local variable shadows the field, so isShowing and dismissExitMessage do not see
		// this dialog.
		MessageDialog dialog = new MessageDialog(context, title, message, cancelable);
		dialog.setButtonMode(2);
		dialog.setFirstButton(R.string.btn_confirm,true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirm();
			}
		});
		dialog.setSecondButton(R.string.btn_canlce,true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCancel();
			}
		});
		dialog.show();
	}

	public void showMessage(Context context, int titleId, int messageId, boolean cancelable) {
		MessageDialog dialog = new MessageDialog(context, titleId, messageId, cancelable);
		dialog.setButtonMode(2);
		dialog.setFirstButton(R.string.btn_confirm,true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirm();
			}
		});
		dialog.setSecondButton(R.string.btn_canlce,true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCancel();
			}
		});
		dialog.show();
	}
	
	/**
	 * Passes everything except gravity on to the four-argument overload.
	 */
	public void showMessage(Context context, int titleId, int messageId, int gravity, boolean cancelable) {
		showMessage(context, titleId, messageId, cancelable);
	}
	
	public void showMessageWithButtons(Context context, int titleId, int messageId, int ok, int cancel, boolean cancelable) {
		MessageDialog dialog = new MessageDialog(context, titleId, messageId, cancelable);
		// A label id of 0 picks the default; any other id is used as given. Example: ok = 0 gives
		// R.string.btn_confirm, and cancel = 0 gives R.string.btn_canlce.
		dialog.setFirstButton(ok == 0 ? R.string.btn_confirm : ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
		dialog.setSecondButton(cancel == 0 ? R.string.btn_canlce : cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
		dialog.setButtonMode(2);
		// Touch-outside cancelling is turned on here, whatever the cancelable argument is.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
	}
	
	public void showMessageWithButtonsCancelable(Context context, int titleId, int messageId, int ok, int cancel, boolean cancelable, boolean cancelableTouchOutside) {
		MessageDialog dialog = new MessageDialog(context, titleId, messageId, cancelable);
		dialog.setFirstButton(ok == 0 ? R.string.btn_confirm : ok, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onConfirm();
            }
        });
		dialog.setSecondButton(cancel == 0 ? R.string.btn_canlce : cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancel();
            }
        });
		dialog.setButtonMode(2);
		// Unlike showMessageWithButtons, touch-outside behaviour comes from its own argument,
		// separate from cancelable.
		dialog.setCanceledOnTouchOutside(cancelableTouchOutside);
		dialog.show();
	}

		/**
		 * Builds the same dialog as the String overload of showMessage, but sets the button mode
		 * after the buttons instead of before.
		 */
		public void showTextMessage(Context context, String title, String message, boolean cancelable) {
		MessageDialog dialog = new MessageDialog(context, title, message, cancelable);
		dialog.setFirstButton(R.string.btn_confirm,true, new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		onConfirm();
		}
		});
		dialog.setSecondButton(R.string.btn_canlce,true, new View.OnClickListener() {
		@Override
		public void onClick(View v) {
		onCancel();
		}
		});
		dialog.setButtonMode(2);
		dialog.show();
		}

		public void showMessageWithDismissListener(Context context, View v, String title, String message, boolean cancelable) {
			// Assigns the field, so isShowing reports on this dialog until another storing call
			// replaces it.
			dialog = new MessageDialog(context, title, message, cancelable);
			dialog.setFirstButton(R.string.btn_confirm,true, new View.OnClickListener() {
				@Override
				public void onClick(View v1) {
					onConfirm();
				}
			});
			dialog.setSecondButton(R.string.btn_canlce,true, new View.OnClickListener() {
				@Override
				public void onClick(View v1) {
					onCancel();
				}
			});
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialogInterface) {
				}

			});
			dialog.setButtonMode(2);
			dialog.show();
		}

	/**
	 * Shows a dialog and remembers its message id, so that dismissExitMessage can close it.
	 */
	public void showTrackedMessage(Context context, int titleId, int messageId, boolean cancelable) {
		this.messageId=messageId;
		dialog = new MessageDialog(context, titleId, messageId, cancelable);
		dialog.setFirstButton(R.string.btn_confirm,true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onConfirm();
			}
		});
		dialog.setSecondButton(R.string.btn_canlce,true, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onCancel();
			}
		});
		dialog.setButtonMode(2);
		dialog.show();
	}
	/**
	 * Closes the stored dialog only when it is showing and the last id recorded by
	 * showTrackedMessage is the exit message; otherwise it does nothing.
	 */
	public void dismissExitMessage(){
		if(dialog!=null&&dialog.isShowing()&&messageId==R.string.dialog_diagnose_exit){
			dialog.dismiss();
		}
	}
	
	/**
	 * Returns false until one of the storing show methods has run, since the field starts out
	 * null.
	 */
	public boolean isShowing(){
		return (dialog!=null&&dialog.isShowing());
	}
	public abstract void onConfirm();

	public abstract void onCancel();
}
