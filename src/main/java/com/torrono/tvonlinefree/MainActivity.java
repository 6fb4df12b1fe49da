/*
 * Hosts the main screen: a drawer, a toolbar and tabs over a ViewPager of sections, with a
 * favourites fragment that can replace the tabs. onCreate sets up the mobile-ads client and
 * finishes at once when there is no connection. Otherwise it asks for a language if none is saved,
 * starts the consent lookup, shows the manual on first launch, then wires the drawer and the
 * pager. The flags showingMain and showingFavourites record which view is on screen. The drawer
 * handler, onBackPressed and onLanguageChanged switch between the views by rebuilding the pager
 * adapter and adding or removing the favourites fragment. onResume builds the shared interstitial
 * afresh each time and loads it according to the stored consent status.
 */
package com.torrono.tvonlinefree;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrono.tvonlinefree.ads.AdsHolder;
import com.torrono.tvonlinefree.adapter.SectionsPagerAdapter;
import com.torrono.tvonlinefree.utils.Initializer;
import com.torrono.tvonlinefree.data.LanguageCatalog;
import com.torrono.tvonlinefree.utils.ServiceStarter;
import com.torrono.tvonlinefree.network.ConnectionChecker;
import com.torrono.tvonlinefree.dialogs.ExitDialogFragment;
import com.torrono.tvonlinefree.dialogs.LanguageDialogFragment;
import com.torrono.tvonlinefree.dialogs.Wifidialogfragment;
import com.torrono.tvonlinefree.favorites.FavoritesFragment;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.AdClient;
import com.google.android.gms.internal.ads.AdClientCreator;
import com.google.android.gms.internal.ads.AdClientFactories;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.SettingsCallback;
import com.google.android.gms.internal.ads.AdsLog;

import java.util.Arrays;
import java.util.Objects;

@SuppressWarnings({"JavaDoc", "ConstantConditions", "AccessStaticViaInstance"})
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, LanguageDialogFragment.OnLanguageSelectedListener {

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.navview)
    NavigationView navView;
    @BindView(R.id.appbartabs)
    TabLayout tabLayout;
    @BindView(R.id.appbar)
    Toolbar toolbar;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.txt_language)
    TextView txtlanguage;
    GoogleApiAvailability apiAvailability;
    private SectionsPagerAdapter pagerAdapter;
    // showingMain and showingFavourites start on the tabbed view, and each place that changes them
    // sets one true and the other false.
    private boolean showingMain = true;
    private boolean showingFavourites = false;
    private LanguageCatalog languageHolder;
    // Position in R.array.lang_array of the chosen language, read from the
    // "default_language_index" preference. It stays 0 while no language is saved, so the first
    // array entry is shown until a choice is made.
    private int languageIndex;
    private ConsentInformation consentInformation;
    // Choice made with the consent dialog's checkboxes; it is saved only when the dialog's
    // positive button accepts it.
    private ConsentStatus consentStatus;
    // Fragment added over the container while favourites are shown; the reference is kept so that
    // the same instance can be removed later.
    private FavoritesFragment favouritesFragment;
    private CheckBox noReAdsCheckBox;
    private CheckBox reAdsCheckBox;

    @SuppressWarnings({"UnnecessaryFinalOnLocalVariableOrParameter", "AnonymousInnerClassMayBeStatic"})
    private void showGdprDialog() {
        final View adsLayout = LayoutInflater.from(this)
                .inflate(R.layout.gdpr_dialog, null, false);
        reAdsCheckBox = adsLayout.findViewById(R.id.btn_re_ads);
        noReAdsCheckBox = adsLayout.findViewById(R.id.btn_no_re_ads);
        final AlertDialog.Builder showadsbuilder = new AlertDialog.Builder(this);
        // setCancelable(false) stops back presses and outside taps from closing the dialog without
        // a choice. The empty listener only makes the positive button appear.
        showadsbuilder.setIcon(R.mipmap.ic_launcher).setTitle(R.string.app_name)
                .setView(adsLayout).setCancelable(false).setPositiveButton(R.string.positivebuttonloadaboutdialog,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {

                    }
                });
        final AlertDialog dialog = showadsbuilder.create();
        dialog.show();

        // The real click handler is set after show(), because getButton returns null until the
        // dialog is shown. Replacing the button's view listener also stops the automatic dismiss,
        // so the dialog stays open when no box is ticked.
        Button mButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Saves consentStatus only if a box is ticked; otherwise a warning toast is shown
                // and the dialog stays up.
                if (noReAdsCheckBox.isChecked() || reAdsCheckBox.isChecked()) {
                    // The status goes to the ConsentInformation singleton, which onResume reads to
                    // pick the kind of ad request.
                    ConsentInformation.getInstance(MainActivity.this).setConsentStatus(consentStatus);
                    dialog.dismiss();
                } else {
                    com.b.a.a.toast.FancyToast.makeFancyText(MainActivity.this, getResources()
                            .getString(R.string.choicewarning), com.b.a.a.toast.FancyToast
                            .WARNING).show();
                }
            }
        });
        // The two checkboxes act like radio buttons: ticking one unticks the other and sets its
        // status. Tapping a ticked box again unticks it yet still sets its status, so both boxes
        // can end up clear, and the positive button then warns.
        reAdsCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                noReAdsCheckBox.setChecked(false);
                consentStatus = ConsentStatus.PERSONALIZED;
            }
        });
        noReAdsCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                reAdsCheckBox.setChecked(false);
                consentStatus = ConsentStatus.NON_PERSONALIZED;
            }
        });
    }

    @SuppressWarnings("UnnecessaryFinalOnLocalVariableOrParameter")
    private void showManualDialog() {
        final View manualLayout = LayoutInflater.from(this).inflate(R.layout.manual, null, false);
        final AlertDialog.Builder credtisbuilder = new AlertDialog.Builder(
                MainActivity.this);
        credtisbuilder.setIcon(R.mipmap.ic_launcher).setTitle(R.string.app_name)
                .setView(manualLayout).setPositiveButton(R.string.positivebuttonloadaboutdialog,
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
            }
        }).create().show();
    }

    @Override
    public void onLanguageChanged(final boolean isOldFaved) {
        if (isOldFaved || showingFavourites) {
            // The index comes from preferences, not from the callback, so the new index must be
            // stored before this method runs.
            languageIndex = getSharedPreferences("my_preferences", Context
                    .MODE_PRIVATE)
                    .getInt("default_language_index", 0);
            // A new adapter, rather than the old one, makes the pager build its pages again, and
            // setupWithViewPager then rebuilds the tabs from it.
            pagerAdapter
                    = new SectionsPagerAdapter(getSupportFragmentManager(),
                    MainActivity.this);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            String[] languages = getResources().getStringArray(R.array.lang_array);
            txtlanguage.setText(languages[languageIndex]);
            if (showingFavourites) {
                showingFavourites = false;
                showingMain = true;
                tabLayout.setVisibility(LinearLayout.VISIBLE);
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.remove(favouritesFragment);
                // Keeps the removal off the back stack; going back is handled by onBackPressed
                // through the flags.
                transaction.disallowAddToBackStack();
                transaction.commit();
            }
        }
        // Runs whether or not anything was rebuilt, so the tabs item is checked after any language
        // choice.
        navView.getMenu().getItem(0).setChecked(true);
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    @SuppressWarnings({"UnnecessaryFinalOnLocalVariableOrParameter", "AnonymousInnerClassMayBeStatic"})
    @Override
    public boolean onNavigationItemSelected(final MenuItem menuItem) {
        // Returns true for every item, unknown ids included, so NavigationView marks the tapped
        // item as selected; the drawer close listener then restores the item matching the shown
        // view.
        switch (menuItem.getItemId()) {
            case R.id.menu_action_1:
                // Switching to the tabs does work only when another view is shown. The adapter is
                // rebuilt because switching to favourites removes the pager's views.
                if (!showingMain) {
                    String[] languages = getResources().getStringArray(R.array.lang_array);
                    txtlanguage.setText(languages[languageIndex]);
                    tabLayout.setVisibility(LinearLayout.VISIBLE);
                    pagerAdapter = new SectionsPagerAdapter(
                            getSupportFragmentManager(),
                            MainActivity.this);
                    viewPager.setAdapter(pagerAdapter);
                    tabLayout.setupWithViewPager(viewPager);
                    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // The removal is queued only while favourites are on screen; otherwise the
                    // transaction commits with no operations.
                    if (showingFavourites) {
                        transaction.remove(favouritesFragment);
                    }
                    showingMain = true;
                    showingFavourites = false;
                    transaction.disallowAddToBackStack();
                    transaction.commit();
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.menu_action_2:
                // Favourites are added only from the tabbed view, so repeated taps never add a
                // second fragment on top of the first.
                if (showingMain) {
                    txtlanguage.setText(R.string.favourite);
                    favouritesFragment = FavoritesFragment.newInstance();
                    final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.add(R.id.container, favouritesFragment);
                    transaction.disallowAddToBackStack();
                    transaction.commit();
                    tabLayout.setVisibility(LinearLayout.GONE);
                    if (showingMain) {
                        viewPager.removeAllViewsInLayout();
                    }
                    showingMain = false;
                    showingFavourites = true;
                }
                drawerLayout.closeDrawer(GravityCompat.START);
                break;
            case R.id.menu_action_3:
                // The activity implements this dialog's listener interface, and its
                // onLanguageChanged above refreshes the screen after a choice.
                final LanguageDialogFragment dialog = new LanguageDialogFragment();
                dialog.show(getSupportFragmentManager(), "langdialog");
                break;
            case R.id.menu_action_4:
                // The consent dialog opens only when isRequestLocationInEeaOrUnknown() is true;
                // otherwise a notice is shown.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    showGdprDialog();
                } else {
                    com.b.a.a.toast.FancyToast.makeFancyText(MainActivity.this, getResources()
                            .getString(R.string.gdpr_no), com.b.a.a.toast.FancyToast.SUCCESS).show();
                }

                break;
            case R.id.menu_opcion_4:

                final View creditslayout = LayoutInflater.from(this).inflate(R.layout.copyright, null, false);
                final AlertDialog.Builder aboutbuilder = new AlertDialog.Builder(
                        MainActivity.this);
                aboutbuilder.setIcon(R.mipmap.ic_launcher).setTitle(R.string.app_name)
                        .setView(creditslayout).setPositiveButton(R.string.positivebuttonloadaboutdialog,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                            }
                        }).create().show();
                break;
            // About dialog built from the about layout; its button only closes it.
            case R.id.menu_opcion_5:

                final View aboutlayout = LayoutInflater.from(this).inflate(R.layout.about, null, false);
                final AlertDialog.Builder aboutdialog = new AlertDialog.Builder(
                        MainActivity.this);
                aboutdialog.setIcon(R.mipmap.ic_launcher).setTitle(R.string.app_name)
                        .setView(aboutlayout).setPositiveButton(R.string.positivebuttonloadaboutdialog,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(final DialogInterface dialog, final int which) {
                            }
                        }).create().show();
                break;
            case R.id.menu_opcion_6:
                final ExitDialogFragment mDialog = new ExitDialogFragment();
                mDialog.show(getSupportFragmentManager(), "ExitDialog");
                // Calling setCancelable(false) after show() still applies, because the fragment
                // creates its dialog later, when the transaction runs.
                mDialog.setCancelable(false);
                break;
            case R.id.menu_option_1:
                showManualDialog();
                break;
            case R.id.menu_option_2:
                // Opens the string resource as a URI with ACTION_VIEW, leaving the choice of app
                // to the system.
                final String linkapfree = getResources().getString(R.string.linkappfree);
                final Intent linkapfreeintent = new Intent(Intent.ACTION_VIEW, Uri
                        .parse(linkapfree));
                startActivity(linkapfreeintent);
                break;
            case R.id.menu_option_3:
                // The shared text is the prefix string, a space, then the link; for example,
                // prefix "Try" and link L give "Try L".
                final String linkcompartirapfree = getResources().getString(R.string.linkappfree);
                final String linkcompartir = getResources().getString(R.string
                        .beforelinkappfree)
                        .concat(" ")
                        .concat(linkcompartirapfree);
                final Intent compartirintent = new Intent();
                compartirintent.setAction(Intent.ACTION_SEND);
                compartirintent.putExtra(Intent.EXTRA_TEXT, linkcompartir);
                compartirintent.setType("text/plain");
                startActivity(compartirintent);
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else if (showingMain) {
            finish();
        } else if (showingFavourites) {
            String[] languages = getResources().getStringArray(R.array.lang_array);
            txtlanguage.setText(languages[languageIndex]);
            showingFavourites = false;
            showingMain = true;
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.remove(favouritesFragment);
            transaction.disallowAddToBackStack();
            transaction.commit();
            pagerAdapter
                    = new SectionsPagerAdapter(getSupportFragmentManager(),
                    MainActivity.this);
            viewPager.setAdapter(pagerAdapter);
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setVisibility(LinearLayout.VISIBLE);
            navView.getMenu().getItem(0).setChecked(true);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // The theme is set before super.onCreate and setContentView, so the inflated views use it.
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // Fills the @BindView fields through MainActivity_ViewBinding; none of them may be used
        // before this line.
        ButterKnife.bind(this);

        //Init mobile ads
        MobileAdsSettingManager settingManager = MobileAdsSettingManager.getInstance();
        // The client is created under the manager's lock, so concurrent callers create at most
        // one. When a client already exists, the block does nothing. A RemoteException during
        // setup is only logged, and the activity carries on without the client.
        synchronized (MobileAdsSettingManager.lock) {
            if (settingManager.client == null) {
                if (this == null) {
                    throw new IllegalArgumentException("Context cannot be null.");
                }
                try {
                    AdClient adClientFactory = AdClientFactories.getDefault();
                    settingManager.client = AdClient.create(this, false, new AdClientCreator(adClientFactory, this));
                    settingManager.client.initialize();
                    settingManager.client.setAppId("ca-app-pub-0000000000000000~0000000000",
                            ObjectWrapper.wrap(new SettingsCallback(settingManager, this)));
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        //Check connection
        new ConnectionChecker();
        // With no connection, the activity finishes and shows an error toast. It then returns
        // before any preference, consent or view setup, so the rest of onCreate assumes a
        // connection.
        if (ConnectionChecker.isConnected(getApplicationContext())) {
            new Initializer();
            // The Wi-Fi notice appears on a connection other than Wi-Fi, unless the
            // "checkbox_state" preference is true. Back presses and outside taps cannot close it.
            if (!getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
                    .getBoolean("checkbox_state", false)
                    && !ConnectionChecker.isWifi(getApplicationContext())) {
                final Wifidialogfragment wifiDialog = new Wifidialogfragment();
                wifiDialog.show(
                        getSupportFragmentManager(),
                        "Wifidialog");
                wifiDialog.setCancelable(false);
            }
        } else {
            finish();
            com.b.a.a.toast.FancyToast.makeFancyText(MainActivity.this, getResources()
                    .getString(R.string.errorconnectionmessage), com.b.a.a.toast.FancyToast.ERROR).show();
            return;
        }
        //Language Dialog
        languageHolder = new LanguageCatalog();
        //Check language
        if (getSharedPreferences(
                "my_preferences",
                Context.MODE_PRIVATE)
                .getString(
                        "default_language",
                        null) == null) {
            // No saved "default_language" means no language has been chosen yet. The language
            // dialog then opens and cannot be cancelled, and languageIndex stays 0 until
            // onLanguageChanged reloads it. Otherwise the saved index is loaded at once.
            final LanguageDialogFragment dialog = new LanguageDialogFragment();
            dialog.show(
                    getSupportFragmentManager(),
                    "langdialog");
            dialog.setCancelable(false);
        } else {
            languageIndex = getSharedPreferences(
                    "my_preferences",
                    Context.MODE_PRIVATE)
                    .getInt(
                            "default_language_index",
                            0);
        }

        //GDPR MODULE
        //If we don't know the user consent we will show the dialog
        //Current Consent Status
        consentInformation = ConsentInformation.getInstance(this);
        //AdMob ID
        String[] publisherIds = {"pub-0000000000000000"};
        // The consent dialog is shown only when the updated status is UNKNOWN and
        // isRequestLocationInEeaOrUnknown() is true.
        ConsentInfoUpdateListener consentListener = new ConsentInfoUpdateListener() {
            // Called with the status from the lookup started below; it decides whether the consent
            // dialog opens.
            @Override
            public void onConsentInfoUpdated(final ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (consentInformation.isRequestLocationInEeaOrUnknown()) {
                    if (consentStatus == ConsentStatus.UNKNOWN) {
                        showGdprDialog();
                    }
                }
            }
        };
        // Test-device hint message, built but not used
        if (!consentInformation.isTestDevice()) {
            String deviceId = consentInformation.getHashedDeviceId();
            int messageLength = String.valueOf(deviceId).length() + 93;
            new StringBuilder(messageLength).append("Use ConsentInformation.getInstance(context).addTestDevice(\"")
                    .append(deviceId).append("\") to get test ads on this device.");
        }
        // Starts the consent lookup for the publisher id above; the result arrives in
        // consentListener.
        new ConsentInformation.ConsentInfoUpdateTask("https://adservice.google.com/getconfig/pubvendors",
                consentInformation, Arrays.asList(publisherIds), consentListener).execute(new Void[0]);
        new ServiceStarter();

        //Show the manual
        if (!getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
                .getBoolean("manual", false)) {
            // The "manual" flag is stored before the dialog is shown, so the manual appears only
            // on the first launch that gets this far, even if it is closed at once.
            getSharedPreferences("my_preferences", Context.MODE_PRIVATE)
                    .edit().putBoolean("manual", true).apply();
            showManualDialog();
        }
        //Initial language name
        String[] languages = getResources().getStringArray(R.array.lang_array);
        // Reads lang_array at languageIndex; with no saved language this is the first entry.
        txtlanguage.setText(languages[languageIndex]);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // On every close, the checked item is set to match the shown view, item 0 for the
                // tabs and item 1 for favourites. This undoes the highlight left by items that
                // only open dialogs or links.
                if (showingMain) {
                    navView.getMenu().getItem(0).setChecked(true);
                } else if (showingFavourites) {
                    navView.getMenu().getItem(1).setChecked(true);
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });
        navView.setNavigationItemSelectedListener(this);
        // The toolbar becomes the action bar, and its home-as-up button opens the drawer in
        // onOptionsItemSelected.
        setSupportActionBar(toolbar);
        (Objects.requireNonNull(getSupportActionBar())).show();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        viewPager = findViewById(R.id.viewpager);
        // Initial pager and tabs; the drawer item and onBackPressed later replace the adapter when
        // the view changes.
        pagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(),
                MainActivity.this);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_toolbar, menu);
        // Adds the cast button to the matching item of the menu just inflated.
        com.google.android.gms.cast.framework.CastButtonFactory.setUpMediaRouteButton(this, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        // Home, the up arrow enabled in onCreate, opens the drawer. The exit action shows an exit
        // dialog that cannot be cancelled, and other items go to the superclass.
        if (id == android.R.id.home) {
            drawerLayout.openDrawer(GravityCompat.START);
            return true;
        } else if (id == R.id.action_exit) {
            final ExitDialogFragment dialog = new ExitDialogFragment();
            dialog.show(getSupportFragmentManager(), "exitdialog");
            dialog.setCancelable(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressWarnings("UnnecessaryFinalOnLocalVariableOrParameter")
    @Override
    protected void onResume() {
        super.onResume();
        /**
         * Play Services availability
         */
        apiAvailability = GoogleApiAvailability.getInstance();
        // Checked on each resume, so the Play Services error dialog can appear again each time the
        // activity returns.
        final int status = apiAvailability.isGooglePlayServicesAvailable(this);
        // When the status is not SUCCESS and isUserResolvableError(status) is true, an error dialog
        // is shown with request code 9000 and no cancel listener.
        if (status != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(status)) {
                apiAvailability.getErrorDialog(this,
                        status, 9000, null).show();
            }
        }
        /**
         * Ads
         */
        AdsHolder.interstitialAd = new InterstitialAd(this);
        // A new interstitial replaces the shared AdsHolder one on each resume, so readers of
        // AdsHolder.interstitialAd get the ad made by the latest resume.
        AdsHolder.interstitialAd.setAdUnitId(getResources().getString(R.string
                .interstitialpulsarcanal));
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        //Load ads
        switch (consentInformation.getConsentStatus()) {
            // PERSONALIZED and any other status, through the default branch, send a plain request.
            // NON_PERSONALIZED adds an extras bundle with "npa" set to "1" for the AdMob adapter,
            // which asks for non-personalized ads.
            case PERSONALIZED:
                @SuppressWarnings("deprecation") AdRequest adRequest = new AdRequest.Builder().build();
                AdsHolder.interstitialAd.loadAd(adRequest);
                break;
            case NON_PERSONALIZED:
                @SuppressWarnings("deprecation") final Bundle extras = new Bundle();
                extras.putString("npa", "1");
                @SuppressWarnings("deprecation") AdRequest adRequest2 = new AdRequest.Builder()
                        .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
                AdsHolder.interstitialAd.loadAd(adRequest2);
                break;
            default:
                @SuppressWarnings("deprecation") AdRequest adRequest3 = new AdRequest.Builder().build();
                AdsHolder.interstitialAd.loadAd(adRequest3);
                break;
        }
        // Closes the drawer when the activity returns, for example after a link opened from it.
        drawerLayout.closeDrawer(GravityCompat.START);
    }
}
