/*
 * Builds the app's standard dialog from a builder whose setters only record values, so they can be
 * called in any order before create(). create() inflates custom_dialog, fills or hides each part
 * according to what was set, and wires each button through bindButton to its listener. newDialog()
 * is the one hook a subclass overrides to get a different dialog class; UpdateDialog uses it to
 * return a dialog that cannot be cancelled.
 */
package com.branoro.ai.aircondition.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branoro.aircondition.R;

/**
 * The app's question dialog: a title, a message or a custom view, and one or two buttons. Built by
 * Builder.create(), the same way as NameDialog.
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context) {
		super(context);
	}

	/**
	 * The constructor newDialog uses, which passes R.style.account_dialog as the theme.
	 */
	public CustomDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		protected Context context;
		private String title;
		private String message;
		private String confirm_btnText;
		private String cancel_btnText;
		private View contentView;
		private DialogInterface.OnClickListener confirm_btnClickListener;
		private DialogInterface.OnClickListener cancel_btnClickListener;
		/**
		 * Applies only to the message text, not to a custom content view; it stays centred unless
		 * setTextGravity is called.
		 */
		private int txtGravity = Gravity.CENTER;
		private boolean showProgress;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setMessage(int message) {
			// The resource is resolved at once with the builder's context, so the id must exist
			// when this is called, not when create runs.
			this.message = context.getString(message);
			return this;
		}

		public Builder setTextGravity(int gravity) {
			txtGravity = gravity;
			return this;
		}

		public Builder setTitle(int title) {
			this.title = context.getString(title);
			return this;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setShowProgress(boolean showProgress) {
			this.showProgress = showProgress;
			return this;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setPositiveButton(int confirm_btn, DialogInterface.OnClickListener listener) {
			// Resolves the label now and then stores it exactly as the String overload does.
			return setPositiveButton(context.getString(confirm_btn), listener);
		}

		public Builder setPositiveButton(String confirm_btnText, DialogInterface.OnClickListener listener) {
			this.confirm_btnText = confirm_btnText;
			this.confirm_btnClickListener = listener;
			return this;
		}

		public Builder setNegativeButton(int cancel_btn, DialogInterface.OnClickListener listener) {
			return setNegativeButton(context.getString(cancel_btn), listener);
		}

		public Builder setNegativeButton(String cancel_btnText, DialogInterface.OnClickListener listener) {
			this.cancel_btnText = cancel_btnText;
			this.cancel_btnClickListener = listener;
			return this;
		}

		/** A button with a listener leaves dismissing to the listener; one without dismisses. */
		private void bindButton(final CustomDialog dialog, Button button, String text,
								final DialogInterface.OnClickListener listener, final int which) {
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (listener != null) {
						// which is BUTTON_POSITIVE or BUTTON_NEGATIVE, as create passes it, so one
						// listener can serve both buttons and tell them apart.
						listener.onClick(dialog, which);
					} else {
						dialog.dismiss();
					}
				}
			});
		}

		public CustomDialog create() {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final CustomDialog dialog = newDialog();
			View layout = inflater.inflate(R.layout.custom_dialog, null);
			dialog.addContentView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			TextView titleView = (TextView) layout.findViewById(R.id.title);
			TextView messageView = (TextView) layout.findViewById(R.id.message);
			Button confirm = (Button) layout.findViewById(R.id.confirm_btn);
			Button cancel = (Button) layout.findViewById(R.id.cancel_btn);
			// The title is set before the blank check, so a title of spaces is set and then
			// hidden: "  " trims to length 0 and the title view is gone.
			titleView.setText(title);
			titleView.getPaint().setFakeBoldText(true);
			if (title == null || title.trim().length() == 0) {
				titleView.setVisibility(View.GONE);
			}
			// Only a null label hides a button; a label of "" still shows a blank, clickable
			// button.
			if (confirm_btnText != null) {
				bindButton(dialog, confirm, confirm_btnText, confirm_btnClickListener, DialogInterface.BUTTON_POSITIVE);
			} else {
				confirm.setVisibility(View.GONE);
			}
			if (cancel_btnText != null) {
				bindButton(dialog, cancel, cancel_btnText, cancel_btnClickListener, DialogInterface.BUTTON_NEGATIVE);
			} else {
				cancel.setVisibility(View.GONE);
			}
			// Message and content view are exclusive: if both were set, the message wins and the
			// content view is never added.
			if (message != null) {
				messageView.setText(message);
				messageView.setGravity(txtGravity);
			} else if (contentView != null) {
				RelativeLayout body = (RelativeLayout) layout.findViewById(R.id.rl_message);
				// Clears whatever the layout put in the body, so the custom view is its only
				// child.
				body.removeAllViews();
				body.addView(contentView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
			} else {
				layout.findViewById(R.id.rl_message).setVisibility(View.GONE);
			}
			// The spinner is hidden unless setShowProgress(true) was called.
			layout.findViewById(R.id.progressBar).setVisibility(showProgress ? View.VISIBLE : View.GONE);
			dialog.setContentView(layout);
			return dialog;
		}

		/**
		 * Override point for subclasses; create() calls it once, so every layout step above runs
		 * on the subclass's dialog.
		 */
		protected CustomDialog newDialog() {
			return new CustomDialog(context, R.style.account_dialog);
		}
	}
}
