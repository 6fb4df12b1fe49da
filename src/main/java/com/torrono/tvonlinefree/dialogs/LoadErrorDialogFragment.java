/*
 * Shows a load-error dialog with one button whose click closes the dialog and then finishes the
 * hosting activity.
 */
package com.torrono.tvonlinefree.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torrono.tvonlinefree.R;

import java.util.Objects;

public final class LoadErrorDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(Objects.requireNonNull(getContext()))
                .setTitle(R.string.titleloaderrordialog)
                .setMessage(R.string.messageloaderrordialog)
                .setPositiveButton(R.string.positivebuttonloaderrordialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog is dismissed first, and requireNonNull then throws rather
                        // than skipping the finish if the fragment is no longer attached to an
                        // activity.
                        dismiss();
                        Objects.requireNonNull(getActivity()).finish();
                    }
                }).create();
    }
}
