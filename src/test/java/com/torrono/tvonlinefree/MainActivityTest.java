/*
 * Drives MainActivity under Robolectric through start-up, the drawer menu, dialogs and the back
 * key. Each test first writes "my_preferences" and the shadow ConnectivityManager, then builds the
 * activity through start, and calls Settle.settle after every action before asserting. Dialogs are
 * found either by fragment tag or, through shown, by the text they display. Toasts are found by
 * the text in their toast_text view. Static switches on library classes are set inside tests and
 * cleared in tearDown.
 */
package com.torrono.tvonlinefree;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.torrono.tvonlinefree.ads.AdsHolder;
import com.torrono.tvonlinefree.favorites.FavoritesFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.net.ConnectivityManager.TYPE_MOBILE;
import static android.net.ConnectivityManager.TYPE_WIFI;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstRunShowsGenreTabsAndLanguageDialog() throws Exception {
        // Nothing is written to preferences first, so this is a first run with no language stored.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        TabLayout tabs = activity.findViewById(R.id.appbartabs);
        String[] genres = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.gen_array);
        assertEquals(7, tabs.getTabCount());
        for (int i = 0; i < 7; i++) {
            assertEquals(genres[i], tabs.getTabAt(i).getText());
        }
        DialogFragment languageDialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("langdialog");
        assertTrue(languageDialog.getDialog().isShowing());
        // Not cancelable, so neither back nor an outside tap can dismiss it.
        assertFalse(languageDialog.isCancelable());
    }

    @After
    public void tearDown() {
        // The flag is static and shared between tests, so it is reset after each one; otherwise
        // the outside-EEA setting from consentNeedsOneOfTwoBoxes would leak into later tests.
        ConsentInformation.outsideEeaForTests = false;
    }

    private static SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, and this is the same file the wifi dialog writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("my_preferences", 0);
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * A negative type removes the active network, so ConnectionChecker sees none. Any other value
     * installs a connected network of that type, for example TYPE_WIFI.
     */
    private static void net(int type) {
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService("connectivity")).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static MainActivity start(boolean known) throws Exception {
        if (known) {
            // commit writes synchronously, so the activity created next reads EN at index 0 with
            // manual set to true.
            prefs().edit().putString("default_language", "EN").putInt("default_language_index", 0).putBoolean("manual", true).commit();
        }
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        Settle.settle();
        return a;
    }

    private static void select(MainActivity a, int id) throws Exception {
        // Calls the navigation handler directly with the drawer menu's item, without opening the
        // drawer.
        a.onNavigationItemSelected(((NavigationView) a.findViewById(R.id.navview)).getMenu().findItem(id));
        Settle.settle();
    }

    private static String toast() {
        // Works only for toasts built from a layout that has a toast_text view, as FancyToast's
        // are.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * Counts the dialogs that are still showing and contain a view with the given string. This way
     * assertEquals(1, ...) fails both when the dialog is missing and when it appears twice.
     */
    private static int shown(int textId) {
        int count = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            ArrayList<View> found = new ArrayList<>();
            d.getWindow().getDecorView().findViewsWithText(found, str(textId), View.FIND_VIEWS_WITH_TEXT);
            count += d.isShowing() && !found.isEmpty() ? 1 : 0;
        }
        return count;
    }

    private static DialogFragment fragment(MainActivity a, String tag) {
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static AlertDialog dialog(MainActivity a, String tag) {
        // The tag must belong to a DialogFragment whose dialog is an AppCompat AlertDialog, or the
        // casts fail.
        return (AlertDialog) fragment(a, tag).getDialog();
    }

    @Test
    public void startUpChecks() throws Exception {
        // Mobile data with no stored language: the wifi warning must appear once and be
        // non-cancelable, the first run must set manual, and a dialog with the nonpersonalizedads
        // text must show.
        net(TYPE_MOBILE);
        DialogFragment wifi = fragment(start(false), "Wifidialog");
        assertFalse(wifi.isCancelable());
        assertEquals(1, shown(R.string.messagewifidialog));
        assertTrue(prefs().getBoolean("manual", false));
        assertEquals(1, shown(R.string.nonpersonalizedads));
        // Second launch, with consent stored and Wi-Fi active: there must be no wifi warning, but
        // the manual text and the nonpersonalizedads text must each show in exactly one dialog.
        prefs().edit().putString("consent_status", "PERSONALIZED").commit();
        net(TYPE_WIFI);
        assertNull(fragment(start(false), "Wifidialog"));
        assertEquals(1, shown(R.string.manualtext));
        assertEquals(1, shown(R.string.nonpersonalizedads));
        // Third launch, with a stored language but no network: the activity must finish and toast
        // the connection error.
        net(-1);
        assertTrue(start(true).isFinishing());
        assertEquals(str(R.string.errorconnectionmessage), toast());
    }

    @Test
    public void tickedWifiBoxStopsTheWarning() throws Exception {
        net(TYPE_MOBILE);
        AlertDialog wifi = dialog(start(true), "Wifidialog");
        // Ticks the box through a click so the checkbox's own state changes, then confirms.
        wifi.findViewById(R.id.checkbox).performClick();
        wifi.getButton(BUTTON_POSITIVE).performClick();
        Settle.settle();
        assertTrue(prefs().getBoolean("checkbox_state", false));
        // Still on mobile data, but the stored checkbox_state now stops the warning.
        assertNull(fragment(start(true), "Wifidialog"));
    }

    /**
     * Opens the language dialog from the drawer item and clicks row index; the list's position and
     * id are both that index.
     */
    private static void pick(MainActivity a, int index) throws Exception {
        select(a, R.id.menu_action_3);
        ListView list = dialog(a, "langdialog").getListView();
        list.performItemClick(list.getChildAt(index), index, index);
        Settle.settle();
    }

    @Test
    public void languageChoiceRebuildsTheTabs() throws Exception {
        MainActivity a = start(true);
        ViewPager pager = a.findViewById(R.id.viewpager);
        TextView label = a.findViewById(R.id.txt_language);
        Object adapter = pager.getAdapter();
        // Choosing the language already stored (index 0, EN) must keep the same pager adapter,
        // while choosing a different one rebuilds it.
        pick(a, 0);
        assertSame(adapter, pager.getAdapter());
        pick(a, 1);
        assertEquals("ES", prefs().getString("default_language", null));
        assertEquals(1, prefs().getInt("default_language_index", 0));
        assertEquals("Spanish", label.getText().toString());
        assertNotSame(adapter, pager.getAdapter());
        // Favourites hides the tabs and fills the container; picking a language from there must
        // bring the tabs back and empty the container.
        select(a, R.id.menu_action_2);
        View tabs = a.findViewById(R.id.appbartabs);
        assertEquals(View.GONE, tabs.getVisibility());
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FavoritesFragment);
        pick(a, 0);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.container));
        assertEquals("English", label.getText().toString());
    }

    @Test
    public void consentNeedsOneOfTwoBoxes() throws Exception {
        MainActivity a = start(true);
        select(a, R.id.menu_action_4);
        android.app.AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming with neither box ticked must warn by toast and leave the dialog open.
        d.getButton(BUTTON_POSITIVE).performClick();
        assertEquals(str(R.string.choicewarning), toast());
        assertTrue(d.isShowing());
        CheckBox personal = d.findViewById(R.id.btn_re_ads);
        CheckBox plain = d.findViewById(R.id.btn_no_re_ads);
        personal.performClick();
        // The two boxes exclude each other: ticking one unticks the other, in both directions.
        plain.performClick();
        assertFalse(personal.isChecked());
        personal.performClick();
        assertFalse(plain.isChecked());
        d.getButton(BUTTON_POSITIVE).performClick();
        assertFalse(d.isShowing());
        assertEquals("PERSONALIZED", prefs().getString("consent_status", null));
        // Outside the EEA, the consent item must toast gdpr_no.
        ConsentInformation.outsideEeaForTests = true;
        select(a, R.id.menu_action_4);
        assertEquals(str(R.string.gdpr_no), toast());
    }

    @Test
    public void resumeChecksPlayServicesAndAdConsent() throws Exception {
        prefs().edit().putString("consent_status", "PERSONALIZED").commit();
        start(true);
        // With PERSONALIZED stored, an alert dialog is already showing after start, and the
        // interstitial request carries no extras.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertTrue(AdsHolder.interstitialAd.lastRequest.extras.isEmpty());
        prefs().edit().putString("consent_status", "NON_PERSONALIZED").commit();
        start(true);
        // NON_PERSONALIZED must add an AdMobAdapter extras bundle with npa set to "1"; AdsHolder
        // now holds the ad from the second activity.
        assertEquals("1", AdsHolder.interstitialAd.lastRequest.extras.get(AdMobAdapter.class).getString("npa"));
    }

    @Test
    public void manualAboutAndCopyrightOpenTheirDialogs() throws Exception {
        MainActivity a = start(true);
        // Each pair is a drawer item and the string its dialog must show exactly once.
        int[][] items = {{R.id.menu_option_1, R.string.manualtext}, {R.id.menu_opcion_5, R.string.abouttext}, {R.id.menu_opcion_4, R.string.copyrighttext}};
        for (int[] item : items) {
            select(a, item[0]);
            assertEquals(1, shown(item[1]));
        }
    }

    @Test
    public void rateOpensTheStoreAndShareSendsTheLink() throws Exception {
        MainActivity a = start(true);
        select(a, R.id.menu_option_2);
        // getNextStartedActivity returns the intents in the order they were started, so each
        // select is checked before the next one.
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(str(R.string.linkappfree), intent.getDataString());
        select(a, R.id.menu_option_3);
        intent = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        // The shared text is the prefix string, one space, then the store link.
        assertEquals(str(R.string.beforelinkappfree) + " " + str(R.string.linkappfree), intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void exitAsksAndOnlyYesFinishes() throws Exception {
        MainActivity a = start(true);
        select(a, R.id.menu_opcion_6);
        // The drawer's exit item uses the tag ExitDialog, while the toolbar's exit action below
        // uses exitdialog; each is looked up by its exact tag.
        assertFalse(fragment(a, "ExitDialog").isCancelable());
        dialog(a, "ExitDialog").getButton(BUTTON_NEGATIVE).performClick();
        assertFalse(a.isFinishing());
        a.onOptionsItemSelected(((Toolbar) a.findViewById(R.id.appbar)).getMenu().findItem(R.id.action_exit));
        Settle.settle();
        dialog(a, "exitdialog").getButton(BUTTON_POSITIVE).performClick();
        Settle.settle();
        assertTrue(a.isFinishing());
    }

    // Robolectric does not draw, so the drawer's slide is stepped by hand.
    private static void slide(DrawerLayout drawer) {
        // Twenty steps of 50 ms run the main looper for one second in total, and computeScroll
        // after each step advances the drawer's animation.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            drawer.computeScroll();
        }
    }

    @Test
    public void backClosesDrawerLeavesFavouritesFinishes() throws Exception {
        MainActivity a = start(true);
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        Menu menu = ((NavigationView) a.findViewById(R.id.navview)).getMenu();
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Item 5 is checked before back so the test can see back reset the check to item 0.
        menu.getItem(5).setChecked(true);
        a.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(menu.getItem(0).isChecked());
        select(a, R.id.menu_action_2);
        drawer.openDrawer(GravityCompat.START);
        slide(drawer);
        menu.getItem(5).setChecked(true);
        a.onBackPressed();
        slide(drawer);
        // From favourites, closing the drawer with back must leave item 1, favourites, checked.
        assertTrue(menu.getItem(1).isChecked());
        // The next back leaves favourites for the tabs instead of finishing, and the back after
        // that, from the tab screen, finishes.
        a.onBackPressed();
        slide(drawer);
        assertEquals(View.VISIBLE, a.findViewById(R.id.appbartabs).getVisibility());
        assertNull(a.getSupportFragmentManager().findFragmentById(R.id.container));
        assertTrue(menu.getItem(0).isChecked());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }
}
