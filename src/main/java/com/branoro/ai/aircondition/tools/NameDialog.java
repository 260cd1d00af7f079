/*
 * Builds a themed dialog from a layout through a fluent Builder that collects a title, a message,
 * button labels and listeners, an optional custom body view and a progress flag. create() inflates
 * the layout once, applies whatever was set, and returns the dialog without showing it. The
 * message is placed in an editable field whose edits are written back into the Builder, so a
 * button listener can call getMessage() to read what the user typed. Apart from that message,
 * setters called after create() do not affect a dialog that has already been built.
 */
package com.branoro.ai.aircondition.tools;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branoro.aircondition.R;

/**
 * Both constructors only forward to Dialog; the Builder always uses the second one with its own
 * theme.
 */
public class NameDialog extends Dialog {

	public NameDialog(Context context) {
		super(context);
	}

	public NameDialog(Context context, int theme) {
		super(context, theme);
	}

	public static class Builder {
		private Context context;
		/**
		 * Null or blank hides the title view and centres the message instead.
		 */
		private String title;

		private String message;
		private String confirm_btnText;
		private String cancel_btnText;
		private View contentView;
		private DialogInterface.OnClickListener confirm_btnClickListener;
		private DialogInterface.OnClickListener cancel_btnClickListener;
		private int txtGravity = Gravity.CENTER;
		/**
		 * Defaults to false, which leaves the progress bar gone.
		 */
		private boolean showProgress;

		public Builder(Context context) {
			this.context = context;
		}

		/**
		 * Set the alertdialog message from String
		 */
		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setTextGravity(int gravity) {
			txtGravity = gravity;
			return this;
		}

		/**
		 * Set the alertdialog message from resource
		 */
		public Builder setMessage(int message) {
			// The resource is resolved immediately through the Builder's context, not when
			// create() runs.
			this.message = (String) context.getText(message);
			return this;
		}

		/**
		 * After create() this returns the live text of the message field, including the user's
		 * edits, not only the value originally set.
		 */
		public String getMessage() {
			return message;
		}

		/**
		 * Set the alertdialog title from resource
		 */
		public Builder setTitle(int title) {
			this.title = (String) context.getText(title);
			return this;
		}

		/**
		 * Set the alertdialog title from String
		 */
		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setShowProgress(boolean showProgress) {
			this.showProgress = showProgress;
			return this;
		}

		/**
		 * Set a custom content view for the alertdialog
		 */
		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		/**
		 * Set the positive button resource and it's listener
		 */
		public Builder setPositiveButton(int confirm_btn,
				DialogInterface.OnClickListener listener) {
			this.confirm_btnText = (String) context.getText(confirm_btn);
			this.confirm_btnClickListener = listener;
			return this;
		}

		/**
		 * Set the positive button text and it's listener
		 */
		public Builder setPositiveButton(String confirm_btnText,
				DialogInterface.OnClickListener listener) {
			this.confirm_btnText = confirm_btnText;
			this.confirm_btnClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button resource and it's listener
		 */
		public Builder setNegativeButton(int cancel_btn,
				DialogInterface.OnClickListener listener) {
			this.cancel_btnText = (String) context.getText(cancel_btn);
			this.cancel_btnClickListener = listener;
			return this;
		}

		/**
		 * Set the negative button text and it's listener
		 */
		public Builder setNegativeButton(String cancel_btnText,
				DialogInterface.OnClickListener listener) {
			this.cancel_btnText = cancel_btnText;
			this.cancel_btnClickListener = listener;
			return this;
		}

		/**
		 * Create the custom alertdialog
		 */
		public NameDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// instantiate the alertdialog with the custom Theme
			final NameDialog dialog = new NameDialog(context, R.style.mystyle);
			View layout = inflater.inflate(R.layout.name_dialog, null);
			// The same layout is passed to setContentView at the end of create(), which makes it
			// the dialog's whole content.
			dialog.addContentView(layout, new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			((TextView) layout.findViewById(com.branoro.R.id.title))
					.setText(title);
			((TextView) layout.findViewById(com.branoro.R.id.title))
					.getPaint().setFakeBoldText(true);
			// without a title, center the message and hide the title view
			if (title == null || title.trim().length() == 0) {
				((TextView) layout.findViewById(com.facebook.R.id.message))
						.setGravity(Gravity.CENTER);
				layout.findViewById(com.branoro.R.id.title).setVisibility(View.GONE);
			}
			// set the confirm button
			if (confirm_btnText != null) {
				((Button) layout.findViewById(R.id.confirm_btn))
						.setText(confirm_btnText);
				// With a listener, a click only invokes it with BUTTON_POSITIVE and does not
				// dismiss, so the listener must close the dialog itself. Without a listener, the
				// click just dismisses.
				if (confirm_btnClickListener != null) {
					((Button) layout.findViewById(R.id.confirm_btn))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									confirm_btnClickListener.onClick(dialog,
											DialogInterface.BUTTON_POSITIVE);
								}
							});
				} else {
				    layout.findViewById(R.id.confirm_btn).setOnClickListener(
							new View.OnClickListener() {
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
				}
			} else {
				// Without confirm text the confirm button is hidden and cancel gets the
				// single-button background. If cancel text is also missing, both buttons end up
				// hidden.
				layout.findViewById(R.id.confirm_btn).setVisibility(View.GONE);
				layout.findViewById(R.id.cancel_btn).setBackgroundResource(
						R.drawable.single_btn_select);
			}
			// set the cancel button
			if (cancel_btnText != null) {
				((Button) layout.findViewById(R.id.cancel_btn))
						.setText(cancel_btnText);
				// Mirrors the confirm button: a listener receives BUTTON_NEGATIVE and must dismiss
				// on its own, otherwise the click simply dismisses.
				if (cancel_btnClickListener != null) {
					((Button) layout.findViewById(R.id.cancel_btn))
							.setOnClickListener(new View.OnClickListener() {
								public void onClick(View v) {
									cancel_btnClickListener.onClick(dialog,
											DialogInterface.BUTTON_NEGATIVE);
								}
							});
				} else {
				    layout.findViewById(R.id.cancel_btn).setOnClickListener(
							new View.OnClickListener() {
								public void onClick(View v) {
									dialog.dismiss();
								}
							});
				}
			} else {
				// The lone confirm button gets the single-button background, just as cancel does
				// when confirm is absent.
				layout.findViewById(R.id.cancel_btn).setVisibility(View.GONE);
				layout.findViewById(R.id.confirm_btn).setBackgroundResource(
						R.drawable.single_btn_select);
			}
			// set the content message
			if (message != null) {
				((EditText) layout.findViewById(com.facebook.R.id.message))
						.setText(message);
				((EditText) layout.findViewById(com.facebook.R.id.message))
						.setSelection(message.length());
				((EditText) layout.findViewById(com.facebook.R.id.message))
						.addTextChangedListener(new TextWatcher() {
							@Override
							public void onTextChanged(CharSequence s,
									int start, int before, int count) {
								// Every keystroke stores the field's whole text through the String
								// overload of setMessage. Typing "x" after "Room" stores "Roomx".
								// The cursor starts at the end of the preset text.
								setMessage(String.valueOf(s));
							}

							@Override
							public void beforeTextChanged(CharSequence s,
									int start, int count, int after) {

							}

							@Override
							public void afterTextChanged(Editable s) {

							}
						});
			} else if (contentView != null) {
				// if no message set
				// add the contentView to the dialog body
				((RelativeLayout) layout.findViewById(R.id.rl_message))
						.removeAllViews();
				((RelativeLayout) layout.findViewById(R.id.rl_message))
						.addView(contentView, new LayoutParams(
								LayoutParams.WRAP_CONTENT,
								LayoutParams.WRAP_CONTENT));
			} else {
				// A message takes precedence over a custom content view; when neither is set, the
				// message area is removed.
				layout.findViewById(R.id.rl_message).setVisibility(View.GONE);
			}

			// Read once during create(), so setShowProgress afterwards has no effect on this
			// dialog.
			layout.findViewById(R.id.progressBar).setVisibility(
					showProgress ? View.VISIBLE : View.GONE);
			dialog.setContentView(layout);
			// Returned without being shown, so the caller must call show().
			return dialog;
		}
	}

}
