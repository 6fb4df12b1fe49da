/*
 * Binds a Wifidialogfragment to its view: the constructor finds the checkbox and copies the title
 * and message strings into the target's fields, and unbind clears the view reference.
 */
package com.torrono.tvonlinefree.dialogs;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torrono.tvonlinefree.R;

public class Wifidialogfragment_ViewBinding implements Unbinder {
    private Wifidialogfragment target;

    public Wifidialogfragment_ViewBinding(Wifidialogfragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with the checkbox id or that view is not a CheckBox.
        target.dontaskagain = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'dontaskagain'", CheckBox.class);

        Resources res = source.getContext().getResources();
        target.titlewifidialog=res.getString(R.string.titlewifidialog);
        target.messagewifidialog=res.getString(R.string.messagewifidialog);
    }

    @Override
    @CallSuper
    public void unbind() {
        Wifidialogfragment target = this.target;
        // A second unbind throws because target is nulled the first time, and the copied strings
        // stay on the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dontaskagain=null;
    }
}
