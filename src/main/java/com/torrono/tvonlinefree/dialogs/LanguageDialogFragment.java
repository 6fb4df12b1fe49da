/*
 * Shows a single-choice list of languages with the stored choice preselected. A click compares the
 * clicked index with the stored one. A different index is written to the my_preferences store as
 * both a code and an index. In every case the dialog closes and the host activity, which onAttach
 * requires to implement the listener, is told whether the language changed.
 */
package com.torrono.tvonlinefree.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.torrono.tvonlinefree.R;
import com.torrono.tvonlinefree.data.LanguageCatalog;

import java.util.Objects;

public final class LanguageDialogFragment extends DialogFragment {

    private OnLanguageSelectedListener listener;

    public interface OnLanguageSelectedListener {void onLanguageChanged(boolean changed);}

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host context must implement the callback, or the cast fails and is rethrown with
            // the context's description.
            listener = (OnLanguageSelectedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnCompleteListener");
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        LanguageCatalog languageCatalog = new LanguageCatalog();
        String[] languagesArray = getResources().getStringArray(R.array.lang_array);

        SharedPreferences prefs;
        // -1 is the fallback when no index is stored, and it also leaves no list item preselected.
        int savedIndex=-1;
        if ((prefs = getActivity().getSharedPreferences("my_preferences",Context.MODE_PRIVATE))!=null) {
            savedIndex=getActivity().getSharedPreferences("my_preferences",Context.MODE_PRIVATE).getInt("default_language_index",-1);
        }
        // savedIndex is reassigned above, so this unchanged copy is the one the anonymous listener
        // is allowed to capture.
        int savedindex=savedIndex;

        AlertDialog.Builder builder = new AlertDialog.Builder(Objects.requireNonNull(getActivity()))
                .setTitle(R.string.titlelanguagedialog);
        DialogInterface.OnClickListener listener =
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        boolean change;
                        if (which!=savedindex) {
                            change=true;
                            // This relies on lang_array_firebase lining up with lang_array, so the
                            // clicked position picks the code for the name shown at that position.
                            String langabbreviation = getResources().getStringArray(R.array.lang_array_firebase)[which];
                            SharedPreferences.Editor editor = getActivity().getSharedPreferences("my_preferences",Context.MODE_PRIVATE).edit();
                            editor.putString("default_language", langabbreviation);
                            editor.putInt("default_language_index",which);
                            editor.apply();
                            dialog.dismiss();
                        } else {
                            change=false;
                            dialog.dismiss();
                        }
                        // The field is reached through the outer instance because the local
                        // listener declared above shadows it.
                        LanguageDialogFragment.this.listener.onLanguageChanged(change);
                    }};

        // Single-choice list: items, click listener, preselected index
        builder.setSingleChoiceItems(languagesArray, savedIndex, listener);

        return builder.create();
    }
}
