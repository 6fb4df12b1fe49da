/*
 * Shows a confirmation dialog on leaving: the positive button ends the hosting activity and
 * removes its task, and the negative button only closes the dialog.
 */
package com.torrono.tvonlinefree.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torrono.tvonlinefree.R;

import java.util.Objects;

public final class ExitDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireNonNull throws at once if the fragment is not attached to an activity when the
        // dialog is built.
        return new AlertDialog.Builder(Objects.requireNonNull(getActivity()))
                .setTitle(R.string.titleexitdialog)
                .setMessage(R.string.messageexitdialog)
                .setPositiveButton(R.string.positivebuttonexitdialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().finishAndRemoveTask();
                    }
                })
                .setNegativeButton(R.string.negativebuttonexitdialog, new DialogInterface.OnClickListener() {
                    // Left empty because AlertDialog buttons dismiss the dialog on their own, so
                    // cancelling needs no extra step.
                    public void onClick(DialogInterface dialog, int id) {}
                }).create();
    }
}
