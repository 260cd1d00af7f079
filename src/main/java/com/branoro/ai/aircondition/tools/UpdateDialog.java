package com.branoro.ai.aircondition.tools;

import android.content.Context;

/**
 * The dialog that offers a newer version of the app. Back and a tap outside do not close it: only
 * its buttons do (a forced update leaves just "update" and "exit").
 */
public class UpdateDialog extends CustomDialog {

	public UpdateDialog(Context context, int theme) {
		super(context, theme);
		setCancelable(false);
	}

	public static class Builder extends CustomDialog.Builder {

		public Builder(Context context) {
			super(context);
		}

		@Override
		protected CustomDialog newDialog() {
			return new UpdateDialog(context, com.branoro.aircondition.R.style.account_dialog);
		}
	}
}
