/*
 * Builds and shows a modal alert with a title, a message, an optional success or fail icon and a
 * single OK button.
 */
package com.example.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.Love_Gifs.Fleurs_Images.R;

public class AlertDialogManager {

	public void showAlertDialog(final Context context, String title,
			String message, Boolean status) {

		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		alertDialog.setTitle(title);
		alertDialog.setMessage(message);

		// A null status shows no icon, true shows the success drawable and false shows the fail
		// drawable.
		if (status != null)
			alertDialog
					.setIcon((status) ? R.drawable.success : R.drawable.fail);

		// The listener does nothing, so pressing OK just closes the dialog.
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
			}
		});

		alertDialog.show();
	}
}
