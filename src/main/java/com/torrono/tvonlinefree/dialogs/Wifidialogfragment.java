/*
 * Builds the warning as an AlertDialog around the inflated wifi_dialog layout. ButterKnife binds
 * that layout to this fragment before the dialog is assembled. The single button writes the
 * checkbox state to the "my_preferences" file, and pressing it closes the dialog.
 */
package com.torrono.tvonlinefree.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import butterknife.ButterKnife;

import com.torrono.tvonlinefree.R;

import java.util.Objects;

/**
 * Warns that the app is on mobile data. Its button stores the checkbox as "checkbox_state", so a
 * ticked box stops the warning on later starts.
 */
public class Wifidialogfragment extends DialogFragment {

    CheckBox dontaskagain;
    String titlewifidialog;
    String messagewifidialog;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // It is inflated with no parent because AlertDialog.Builder.setView attaches it to the
        // dialog later.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.wifi_dialog, null, false);
        ButterKnife.bind(this, view);
        return new AlertDialog.Builder(Objects.requireNonNull(getActivity()))
                .setTitle(titlewifidialog)
                .setMessage(messagewifidialog)
                .setView(view)
                .setPositiveButton(R.string.positivebuttonloadaboutdialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // apply writes to disk in the background but updates the in-memory value
                        // at once, so a read in the same process sees the new state straight away.
                        getActivity().getSharedPreferences("my_preferences", Context.MODE_PRIVATE).edit()
                                .putBoolean("checkbox_state", dontaskagain.isChecked()).apply();
                    }
                }).create();
    }
}
