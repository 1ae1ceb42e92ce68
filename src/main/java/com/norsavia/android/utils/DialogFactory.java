/*
 * Builds a styled confirmation dialog for saving an image. Save passes the url to the given
 * callback and then dismisses; Cancel only dismisses. The dialog is created but not shown.
 */
package com.norsavia.android.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.norsavia.android.R;

import rx.functions.Action1;

public class DialogFactory {

    public static AlertDialog createImageDownloadPopup(Context context, String url,Action1<String> onSave) {
        return new AlertDialog.Builder(context, R.style.App_Dialog)
                .setMessage(context.getString(R.string.image_download_text))
                .setPositiveButton(context.getString(R.string.action_save), (dialog, which) -> onSaveClicked(onSave, url, dialog, which))
                .setNegativeButton(context.getString(R.string.action_cancel), (dialog, which) -> onCancelClicked(dialog, which))
                .create();
    }

    public static void onCancelClicked(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void onSaveClicked(Action1<String> onSave,String url, DialogInterface dialog, int which) {
        // The callback runs before dismiss, so if it throws, the dialog stays open.
        onSave.call(url);
        dialog.dismiss();
    }
}
