/*
 * Boots MainActivity under Robolectric and prints to standard output what its screen shows: the
 * language label, the tabs, the drawer titles, the texts of open dialogs and the rows of the
 * visible page. If the language property is set, it first clicks that entry in the language
 * dialog. Settle runs after setup and again after that click, so background loads land before
 * anything is read. printTexts walks a view tree depth-first, and printRows applies it to each row
 * of the page that is on screen.
 */
package com.torrono.tvonlinefree;

import android.app.Dialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: runs MainActivity in Robolectric as the host would and prints what the screen shows.
 * Run with: mvn -B test -Dtest=StartApp [-Dlanguage=N to pick item N of the language dialog]
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        String language = System.getProperty("language");
        if (language != null) {
            // Expects the fragment tagged langdialog to exist after startup; if it does not,
            // getDialog is called on null and the run stops with an exception.
            ListView list = ((AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag("langdialog")).getDialog()).getListView();
            int index = Integer.parseInt(language);
            // getChildAt gives null for an index past the list's attached children, so only
            // entries already laid out get a real view; the index also serves as both position and
            // id.
            list.performItemClick(list.getChildAt(index), index, index);
            Settle.settle();
        }
        System.out.println("== Language: " + ((TextView) activity.findViewById(R.id.txt_language)).getText());
        TabLayout tabs = activity.findViewById(R.id.appbartabs);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("== Tab: " + tabs.getTabAt(i).getText());
        }
        Menu drawer = ((NavigationView) activity.findViewById(R.id.navview)).getMenu();
        for (int i = 0; i < drawer.size(); i++) {
            System.out.println("== Drawer item: " + drawer.getItem(i).getTitle());
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== Dialog:");
                printTexts(dialog.getWindow().getDecorView(), "   ");
            }
        }
        printRows((ViewPager) activity.findViewById(R.id.viewpager));
    }

    private static void printTexts(View view, String prefix) {
        // A view that is not visible is skipped along with its whole subtree, so none of its texts
        // print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // An empty TextView prints nothing, and the else branch only ever descends into
        // containers.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(prefix + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i), prefix);
            }
        }
    }

    private static void printRows(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps pages beside the current one attached, and only the page whose left
            // edge equals the scroll offset is on screen. For example, with a page width w, page 2
            // sits at left 2w and is printed when scrollX is 2w.
            if (page instanceof RecyclerView && page.getLeft() == pager.getScrollX()) {
                for (int row = 0; row < ((RecyclerView) page).getChildCount(); row++) {
                    System.out.println("== Row:");
                    printTexts(((RecyclerView) page).getChildAt(row), "   ");
                }
            }
        }
    }
}
