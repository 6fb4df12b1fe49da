package com.torrono.tvonlinefree.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.c;

import com.torrono.tvonlinefree.R;

import java.util.Objects;

public final class ExitDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new c.a_2(Objects.requireNonNull(getActivity()))
                .a(R.string.titleexitdialog)
                .b(R.string.messageexitdialog)
                .a(R.string.positivebuttonexitdialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // Finishes the activity and also removes its task, so the app closes
                        // instead of returning to an earlier screen.
                        getActivity().finishAndRemoveTask();
                    }
                })
                .b(R.string.negativebuttonexitdialog, new DialogInterface.OnClickListener() {
                    // Does nothing, so declining leaves the activity running.
                    public void onClick(DialogInterface dialog, int id) {}
                }).a();
    }
}
