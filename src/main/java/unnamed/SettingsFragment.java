/*
 * Builds a settings screen as a RecyclerView list of SettingItem rows and acts on taps on those
 * rows. initContent creates a SettingsAdapter over the items list and registers this fragment as
 * its click listener. refreshItems runs from onResume and after each value change; it clears and
 * refills that same list, then tells the adapter to refresh. onItemClick reads the tapped row's
 * id, not its position, and dispatches to number pickers, dialogs, other activities,
 * text-to-speech helpers, sharing and store links, logging most actions through EventLogger and
 * Tracker. Entry points such as onItemClick, refreshItems and the dialog and speech callbacks
 * first check that the fragment is still attached, since those callbacks can fire after it has
 * left its activity.
 */
package unnamed;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.R;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.FitActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.SelectTTSActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.SettingReminder;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.StartActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.UnitActivity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Properties;

public class SettingsFragment extends BasePageFragment implements SettingsAdapter.OnItemClickListener {

    /**
     * Public constant produced by StringDecoder.decode when the class is initialised.
     */
    public static final String prefsKey = StringDecoder.decode("", "");
    private RecyclerView recyclerView;
    private SettingsAdapter adapter;
    /**
     * Backing rows for the list; the field is never reassigned, only cleared and refilled by
     * refreshItems, and initContent passes this object to SettingsAdapter.
     */
    private ArrayList<SettingItem> items = new ArrayList<SettingItem>();
    /**
     * Position of the last type-6 row found by the scan at the end of refreshItems; a pass that
     * finds none leaves the previous value in place.
     */
    private int itemTypeSixIndex;
    /**
     * Made with the no-argument Handler constructor, so it binds to the Looper of the thread that
     * constructs the fragment.
     */
    private Handler handler = new Handler();
    public int selectedIndex = 0;
    /**
     * Same as itemTypeSixIndex but for type 11; starts at -1 and keeps its previous value when a
     * pass finds no match.
     */
    private int itemTypeElevenIndex = -1;
    /**
     * Position of the row whose id is R.string.logout, or -1 while no pass has found one.
     */
    private int logoutItemIndex = -1;

    /**
     * Returns a new list on each call, so the caller can add its contents to items without sharing
     * it; a detached fragment gets an empty list.
     */
    private ArrayList<SettingItem> buildItems() {
        if (isUnavailable()) return new ArrayList<SettingItem>();

        ArrayList<SettingItem> result = new ArrayList<SettingItem>();
        return result;
    }

    /**
     * Builds the version row's title from a decoded prefix, the package versionName from
     * PackageManager, and an optional suffix read from a properties file in the app assets. Any
     * Exception or Error, such as a missing package entry or a null activity, is logged and makes
     * the whole result an empty string.
     */
    private String getVersionText() {
        try {
            Properties properties = new Properties();
            try (InputStream in = getActivity().getAssets().open(StringDecoder.decode("", ""))) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The suffix is the property's value only when its key is present; otherwise it is "",
            // so nothing is appended.
            String vc = properties.containsKey(StringDecoder.decode("", ""))
                    ? properties.getProperty(StringDecoder.decode("", "")) : "";

            return StringDecoder.decode("", "") + getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName + vc;
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Lets outside callers trigger the same full rebuild that onResume and the value pickers use.
     */
    public void refresh() {
        refreshItems();
    }

    /**
     * Rebuilds every row from current preferences and helper state, then asks the adapter to
     * redraw. initContent must have run first because this calls adapter.refresh(). Row order here
     * is the on-screen order, and the id given to each row is what onItemClick matches on.
     */
    private void refreshItems() {
        if (isUnavailable()) return;

        // Clearing first makes each call a full rebuild, so repeated calls never pile up duplicate
        // rows.
        items.clear();
        items.addAll(buildItems());

        // Type-5 rows get only an id and a title; the type-8 and type-7 items below have only
        // their type set.
        SettingItem typeHeader = new SettingItem();
        typeHeader.setType(5);
        typeHeader.setId(R.string.Reminder);
        typeHeader.setTitle(getString(R.string.Reminder));
        items.add(typeHeader);

        SettingItem reminders = new SettingItem();
        reminders.setType(0);
        reminders.setId(R.string.Reminders);
        reminders.setTitle(getString(R.string.Reminders));
        reminders.setIcon(R.drawable.ic_reminder);
        // The summary is recomputed on each rebuild, so coming back from the reminder screen
        // through onResume shows the new reminder text.
        reminders.setSummary(ReminderScheduler.getInstance().getReminderText(getActivity()));
        reminders.setActionIcon(R.drawable.refresh);
        items.add(reminders);

        SettingItem itemTypeEleven = new SettingItem();
        itemTypeEleven.setType(8);
        items.add(itemTypeEleven);

        SettingItem itemTypeEight = new SettingItem();
        itemTypeEight.setType(8);
        items.add(itemTypeEight);

        SettingItem weightUnitItem = new SettingItem();
        weightUnitItem.setType(0);
        weightUnitItem.setId(R.string.weightUnit);
        weightUnitItem.setTitle(getString(R.string.weightUnit));
        weightUnitItem.setIcon(R.drawable.ic_kg);
        // The summary joins the stored rest-time value and the kg label; for example, a stored 60
        // reads "60 kg". The picker for this row saves through Prefs.setRestTime and then
        // rebuilds, which updates this text.
        weightUnitItem.setSummary(Prefs.getRestTime(getActivity()) + " " + getString(R.string.kg));
        items.add(weightUnitItem);

        SettingItem weightUnitItemHr = new SettingItem();
        weightUnitItemHr.setType(8);
        items.add(weightUnitItemHr);

        SettingItem heightUnitItem = new SettingItem();
        heightUnitItem.setType(0);
        heightUnitItem.setId(R.string.heightUnit);
        heightUnitItem.setTitle(getString(R.string.heightUnit));
        heightUnitItem.setIcon(R.drawable.ic_height);
        // Built from Prefs.getCountdownTime, which the picker for this row updates through
        // Prefs.setCountdownTime before rebuilding.
        heightUnitItem.setSummary(Prefs.getCountdownTime(getActivity()) + " " + getString(R.string.kg));
        items.add(heightUnitItem);

        SettingItem heightUnitItemHr = new SettingItem();
        heightUnitItemHr.setType(8);
        items.add(heightUnitItemHr);

        SettingItem measurementItem = new SettingItem();
        measurementItem.setType(0);
        measurementItem.setId(R.string.measurements);
        measurementItem.setTitle(getString(R.string.measurements));
        measurementItem.setIcon(R.drawable.ic_rule);
        // Each row placed directly before a type-7 item has its divider turned off like this one.
        measurementItem.setShowDivider(false);
        items.add(measurementItem);

        SettingItem itemTypeFourteen = new SettingItem();
        itemTypeFourteen.setType(7);
        items.add(itemTypeFourteen);

        typeHeader = new SettingItem();
        typeHeader.setType(5);
        typeHeader.setId(R.string.GoogleFit);
        typeHeader.setTitle(getString(R.string.GoogleFit));
        items.add(typeHeader);

        SettingItem fitItem = new SettingItem();
        fitItem.setType(0);
        fitItem.setId(R.string.googlefit);
        fitItem.setTitle(getString(R.string.googlefit));
        fitItem.setIcon(R.drawable.ic_fit_main);
        items.add(fitItem);

        SettingItem fitSwitchItem = new SettingItem();
        fitSwitchItem.setType(8);
        items.add(fitSwitchItem);

        SettingItem fitItemHr = new SettingItem();
        fitItemHr.setType(8);
        items.add(fitItemHr);

        SettingItem itemTypeDarkTheme = new SettingItem();
        itemTypeDarkTheme.setType(0);
        itemTypeDarkTheme.setId(R.string.dark_theme);
        itemTypeDarkTheme.setTitle(getString(R.string.dark_theme));
        itemTypeDarkTheme.setIcon(R.drawable.ic_theme);
        items.add(itemTypeDarkTheme);

        SettingItem itemTypeDarkThemeHr = new SettingItem();
        itemTypeDarkThemeHr.setType(8);
        items.add(itemTypeDarkThemeHr);

        SettingItem itemTypeNotNever = new SettingItem();
        itemTypeNotNever.setType(0);
        itemTypeNotNever.setId(R.string.voiceSettings);
        itemTypeNotNever.setTitle(getString(R.string.voiceSettings));
        itemTypeNotNever.setIcon(R.drawable.ic_voice);
        // The value is the name LayoutUtils reports as selected; the voiceSettings click handler
        // changes that choice and restarts the app.
        itemTypeNotNever.setValue(LayoutUtils.getSelectedName(getActivity()));
        items.add(itemTypeNotNever);

        SettingItem itemTypeNotNeverHr = new SettingItem();
        itemTypeNotNeverHr.setType(8);
        items.add(itemTypeNotNeverHr);

        SettingItem itemTypeTenVoice = new SettingItem();
        itemTypeTenVoice.setType(0);
        itemTypeTenVoice.setId(R.string.voice2);
        itemTypeTenVoice.setTitle(getString(R.string.voice2));
        itemTypeTenVoice.setIcon(2131231169);
        itemTypeTenVoice.setShowDivider(false);
        items.add(itemTypeTenVoice);

        SettingItem sectionTenHr = new SettingItem();
        sectionTenHr.setType(7);
        items.add(sectionTenHr);

        SettingItem itemTypeFive = new SettingItem();
        itemTypeFive.setType(5);
        itemTypeFive.setId(R.string.GroupApplications);
        itemTypeFive.setTitle(getString(R.string.GroupApplications));
        items.add(itemTypeFive);

        // These rows and their type-8 items are added only when the device reports API level 14 or
        // higher; below that, the list goes straight from the group header to the language row.
        if (Build.VERSION.SDK_INT >= 14) {
            SettingItem itemTypeSubs = new SettingItem();
            itemTypeSubs.setType(0);
            itemTypeSubs.setId(R.string.subscriptions);
            itemTypeSubs.setTitle(getString(R.string.subscriptions));
            itemTypeSubs.setIcon(R.drawable.ic_subscription);
            items.add(itemTypeSubs);

            SettingItem itemTypePlayServiceHr = new SettingItem();
            itemTypePlayServiceHr.setType(8);
            items.add(itemTypePlayServiceHr);

            SettingItem itemTypeTenMs = new SettingItem();
            itemTypeTenMs.setType(0);
            itemTypeTenMs.setId(R.string.playServices);
            itemTypeTenMs.setTitle(getString(R.string.playServices));
            itemTypeTenMs.setIcon(R.drawable.ic_play_services);
            // The engine name is read from TtsHelper again on every rebuild.
            itemTypeTenMs.setValue(TtsHelper.getEngineName(getActivity()));
            items.add(itemTypeTenMs);

            SettingItem itemTypeMsGroupEndHr = new SettingItem();
            itemTypeMsGroupEndHr.setType(8);
            items.add(itemTypeMsGroupEndHr);

            SettingItem itemTypeThirteen = new SettingItem();
            itemTypeThirteen.setType(0);
            itemTypeThirteen.setId(R.string.groupApps);
            itemTypeThirteen.setTitle(getString(R.string.groupApps));
            itemTypeThirteen.setIcon(R.drawable.ic_group);
            items.add(itemTypeThirteen);

            SettingItem itemTypeThirteenHr = new SettingItem();
            itemTypeThirteenHr.setType(8);
            items.add(itemTypeThirteenHr);
        }

        SettingItem appLanguage = new SettingItem();
        appLanguage.setType(0);
        appLanguage.setId(R.string.language);
        appLanguage.setTitle(getString(R.string.language));
        appLanguage.setIcon(R.drawable.ic_language);
        // An empty stored locale shows the default-language label; any other value is split on a
        // decoded separator into a language and an optional country.
        String prefLocale = TtsHelper.getLanguage(getActivity());
        if (prefLocale.equals("")) {
            appLanguage.setValue(getString(R.string.default_language_suffix));
        } else {
            String[] parts = prefLocale.split(StringDecoder.decode("", ""));
            Locale curLocale = getResources().getConfiguration().locale;
            // A single part, such as "de", becomes Locale("de") and is shown as that language's
            // name in the current UI locale, for example "German" for an English UI.
            if (parts.length == 1) {
                Locale selectedLocale = new Locale(parts[0]);
                appLanguage.setValue(selectedLocale.getDisplayLanguage(curLocale));
            } else {
                // Two or more parts use the first two as language and country and show both
                // display names joined by a decoded separator; any further parts are ignored.
                if (parts.length > 1) {
                    Locale selectedLocale = new Locale(parts[0], parts[1]);
                    appLanguage.setValue(selectedLocale.getDisplayLanguage(curLocale) + StringDecoder.decode("", "") + selectedLocale.getDisplayCountry(curLocale));
                } else {
                    // Reached only when split returns no parts, and then the raw stored string is
                    // shown.
                    appLanguage.setValue(prefLocale);
                }
            }
        }
        items.add(appLanguage);

        SettingItem itemSettingsPrivacyLanguageHr = new SettingItem();
        itemSettingsPrivacyLanguageHr.setType(8);
        items.add(itemSettingsPrivacyLanguageHr);

        SettingItem itemSettingsPrivacyPolicy = new SettingItem();
        itemSettingsPrivacyPolicy.setType(0);
        itemSettingsPrivacyPolicy.setId(R.string.settingsPrivacyPolicy);
        itemSettingsPrivacyPolicy.setTitle(getString(R.string.settingsPrivacyPolicy));
        itemSettingsPrivacyPolicy.setIcon(R.drawable.ic_privacy);
        items.add(itemSettingsPrivacyPolicy);

        SettingItem itemTypePrivacyPolicyGroupEndHr = new SettingItem();
        itemTypePrivacyPolicyGroupEndHr.setType(8);
        items.add(itemTypePrivacyPolicyGroupEndHr);

        SettingItem noAds = new SettingItem();
        noAds.setType(0);
        noAds.setId(R.string.removeAds);
        noAds.setTitle(getString(R.string.removeAds));
        noAds.setIcon(R.drawable.ic_no_ads);
        noAds.setShowDivider(false);
        items.add(noAds);

        SettingItem sectionNoAdsHr = new SettingItem();
        sectionNoAdsHr.setType(7);
        items.add(sectionNoAdsHr);

        SettingItem foll = new SettingItem();
        foll.setType(5);
        foll.setId(R.string.followus);
        foll.setTitle(getString(R.string.followus));
        items.add(foll);

        SettingItem itemShare = new SettingItem();
        itemShare.setType(0);
        itemShare.setId(2131755561);
        itemShare.setTitle(getString(2131755561));
        itemShare.setIcon(2131231221);
        itemShare.setShowDivider(false);
        items.add(itemShare);

        SettingItem itemShareHr = new SettingItem();
        itemShareHr.setType(8);
        items.add(itemShareHr);

        SettingItem itemFacebook = new SettingItem();
        itemFacebook.setType(0);
        itemFacebook.setId(R.string.facebook);
        itemFacebook.setTitle(getString(R.string.facebook));
        itemFacebook.setIcon(R.drawable.ic_facebook);
        items.add(itemFacebook);

        SettingItem itemFacebookHr = new SettingItem();
        itemFacebookHr.setType(8);
        items.add(itemFacebookHr);

        SettingItem itemRate = new SettingItem();
        itemRate.setType(0);
        itemRate.setId(R.string.rate);
        itemRate.setTitle(getString(R.string.rate));
        itemRate.setIcon(R.drawable.ic_rate_us);
        items.add(itemRate);

        SettingItem itemRateGroupEndHr = new SettingItem();
        itemRateGroupEndHr.setType(8);
        items.add(itemRateGroupEndHr);

        SettingItem itemTypeFive5 = new SettingItem();
        itemTypeFive5.setType(0);
        itemTypeFive5.setId(R.string.feedback);
        itemTypeFive5.setTitle(getString(R.string.feedback));
        itemTypeFive5.setIcon(R.drawable.ic_feedback);
        items.add(itemTypeFive5);

        // Version row; its id 100 is handled in onItemClick
        SettingItem logout = new SettingItem();
        logout.setType(10);
        logout.setId(100);
        logout.setTitle(getVersionText());
        items.add(logout);

        // Runs after every row is in place, so the adapter never redraws a half-built list.
        adapter.refresh();

        // Scans the finished list for the tracked row kinds; a later match overwrites an earlier
        // one, so each index ends at the last matching row.
        for (int i = 0; i < items.size(); i++) {
            SettingItem item = items.get(i);
            if (item != null) {
                if (item.getType() == 6) itemTypeSixIndex = i;
                if (item.getType() == 11) itemTypeElevenIndex = i;
                if (item.getId() == R.string.logout) logoutItemIndex = i;

            }
        }
    }

    /**
     * Opens feedback through AppFlags with the feedback title, a fixed int and a decoded argument;
     * does nothing when the fragment is detached.
     */
    private void sendFeedback() {
        if (isUnavailable()) return;

        AppFlags.openFeedback(getActivity(), getString(R.string.feedback), -14933716, StringDecoder.decode("", ""));
    }

    /**
     * Starts SettingReminder with an explicit intent; returning from it triggers onResume, which
     * rebuilds the reminder summary.
     */
    private void openReminderSettings()  {
        if (isUnavailable()) return;

        Intent targetIntent = new Intent();
        targetIntent.setClass(getActivity(), SettingReminder.class);
        startActivity(targetIntent);
    }

    /**
     * Asks for confirmation under the voice2 title. No has no listener and only closes the dialog;
     * Yes wipes stored data through DataCleaner and restarts at LWIndexActivity.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.voice2)
                .setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog can outlive the fragment, so a tap after detaching does
                        // nothing instead of calling into a null activity.
                        if (!isAdded()){
                            return;
                        }
                        // Data is cleared before the activity finishes and LWIndexActivity is
                        // started, so the new screen starts only after the clear has returned.
                        DataCleaner.clear(getActivity());
                        getActivity().finish();
                        startActivity(new Intent(getActivity(), LWIndexActivity.class));

                    }
                })
                .setNegativeButton(R.string.No, null)
                .show();
    }

    /**
     * Shows a NumberPickerDialog limited to min..max with value preselected, and the listener
     * receives the chosen number. An IllegalStateException while setting up or showing it is
     * logged, and then the picker does not appear.
     */
    private void showPickerDialog(String pickerName, final String units, final int min, int max, int value, NumberPickerDialog.OnValueSelectedListener iSelected) {
        try {
            if (isUnavailable()) return;
            NumberPickerDialog pick = new NumberPickerDialog();
            pick.setup(pickerName, units, min, max, value);
            pick.setListener(iSelected);
            pick.display(getActivity().getSupportFragmentManager(), StringDecoder.decode("", ""));
        } catch (IllegalStateException e1) {
            e1.printStackTrace();
        }
    }

    /**
     * True when the fragment is not added or has no activity; callers that use getActivity() check
     * it first because dialog and speech callbacks can arrive after detach.
     */
    public boolean isUnavailable() {
        return !isAdded() || getActivity() == null;
    }

    /**
     * Logs the event, reinitialises TtsHelper, and installs an init listener that speaks the
     * No_internet string and then clears itself. The listener checks attachment again before it
     * uses getActivity().
     */
    public void initAds() {
        if (isUnavailable()) return;

        EventLogger.log(getActivity(), StringDecoder.decode("", ""));
        Tracker.getInstance().track(StringDecoder.decode("", ""));
        TtsHelper.getInstance(getActivity()).reinit(getActivity());
        // Assigning initListener replaces whatever listener the helper held before.
        TtsHelper.getInstance(getActivity()).initListener = new TtsHelper.OnInitListener() {
            @Override
            public void onInit() {
                if (SettingsFragment.this.isAdded() && SettingsFragment.this.getActivity() != null) {
                    TtsHelper.getInstance(getActivity()).speak(getString(R.string.No_internet));
                    TtsHelper.getInstance(getActivity()).initListener = null;
                }
            }
        };
    }

    /**
     * Dispatches on the id of the tapped row rather than its position, so reordering rows in
     * refreshItems does not change which action runs. Most branches log through EventLogger and
     * Tracker before acting.
     */
    @Override
    @SuppressLint("NewApi")
    public void onItemClick(int position) {
        if (isUnavailable()) return;

        // A position at or beyond the current size is ignored; for example, 40 is ignored when the
        // list holds 38 rows.
        if (position >= items.size()) {
            return;
        }

        final int currentID = items.get(position).getId();

        if (currentID == R.string.weightUnit) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            Resources res = getActivity().getResources();
            // The weight picker offers 5 to 180 and starts from the stored rest-time value. A pick
            // is saved under a decoded key and through setRestTime, and then the rows are rebuilt
            // so the summary shows it.
            showPickerDialog(res.getString(2131755547) + StringDecoder.decode("", "") + res.getString(R.string.kg) + StringDecoder.decode("", ""), res.getString(R.string.kg), 5, 180, Prefs.getRestTime(getActivity()), new NumberPickerDialog.OnValueSelectedListener() {
                @Override
                public void onValueSelected(int pos) {
                    // The picker can report after the fragment has detached, and in that case
                    // nothing is saved.
                    if (isUnavailable()) return;

                    Prefs.putInt(getActivity(), StringDecoder.decode("", ""), pos);
                    Prefs.setRestTime(getActivity(), pos);
                    refreshItems();
                }
            });
        } else if (currentID == R.string.heightUnit) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            Resources res = getActivity().getResources();
            // The height picker is limited to 10..15 and starts from the stored countdown value; a
            // pick is saved with setCountdownTime and the rows are rebuilt.
            showPickerDialog(res.getString(2131755547) + StringDecoder.decode("", "") + res.getString(R.string.kg) + StringDecoder.decode("", ""), res.getString(R.string.kg), 10, 15, Prefs.getCountdownTime(getActivity()), new NumberPickerDialog.OnValueSelectedListener() {
                @Override
                public void onValueSelected(int pos) {
                    if (isUnavailable()) return;

                    Prefs.setCountdownTime(getActivity(), pos);
                    refreshItems();
                }
            });
        } else if (currentID == R.string.subscriptions) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            // Only speaks the No_internet string through TtsHelper; no screen is opened.
            TtsHelper.getInstance(getActivity()).speak(getString(R.string.No_internet));
        } else if (currentID == R.string.playServices) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            // Starts SelectTTSActivity and finishes this activity, then kills the process and
            // exits, so nothing after these calls runs in this process.
            startActivity(new Intent(getActivity(), SelectTTSActivity.class));
            getActivity().finish();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
        } else if (currentID == R.string.groupApps) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            // This branch and the next two hand the activity to a static TtsHelper call and do
            // nothing else.
            TtsHelper.downloadEngine(getActivity());
        } else if (currentID == R.string.settingsPrivacyPolicy) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            TtsHelper.installVoiceData(getActivity());
        } else if (currentID == R.string.removeAds) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            TtsHelper.openSystemSettings(getActivity());
        } else if (currentID == R.string.language) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            // Picking a language installs an init listener, then rebuilds the rows at once so the
            // language row shows the new choice. The listener speaks the No_internet string when
            // the helper calls onInit and then clears itself.
            TtsHelper.getInstance(getActivity()).showLanguageDialog(getActivity(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    TtsHelper.getInstance(getActivity()).initListener = new TtsHelper.OnInitListener() {
                        @Override
                        public void onInit() {
                            if (isUnavailable()) return;

                            // Any exception while speaking is logged, so a failed announcement
                            // does not break the language change.
                            try {
                                TtsHelper.getInstance(getActivity()).speak(getString(R.string.No_internet));
                                TtsHelper.getInstance(getActivity()).initListener = null;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    };
                    refreshItems();
                }
            });
        } else if (currentID == R.string.googlefit) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            startActivity(new Intent(getActivity(), FitActivity.class));
        } else if (currentID == R.string.Reminders) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            openReminderSettings();
        } else if (currentID == 2131755561) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            ShareHelper.getInstance().share(getActivity(), getString(2131755067));
        } else if (currentID == R.string.dark_theme) {
            // Opens UnitActivity with no logging, unlike most branches.
            startActivity(new Intent(getActivity(), UnitActivity.class));
        } else if (currentID == R.string.voice2) {
            showExitDialog();

        } else if (currentID == R.string.facebook) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            // An ActivityNotFoundException, raised when no app can handle the link, is logged
            // instead of crashing the screen.
            try {
                LinkOpener.getInstance().open(getActivity(), StringDecoder.decode("", ""));
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        } else if (currentID == R.string.rate) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            StoreLauncher.open(getActivity(), "");
        } else if (currentID == R.string.feedback) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            sendFeedback();
        } else if (currentID == 2131755717) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            TtsSpeaker.getInstance().setEnabled(getActivity(), false);
            refreshItems();
        } else if (currentID == R.string.voiceSettings) {
            EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            Tracker.getInstance().track(StringDecoder.decode("", ""));

            // Preselects the stored choice; the default of -1 leaves no item checked in the
            // single-choice list.
            int selectEd = Prefs.getInt(getActivity(), StringDecoder.decode("", ""), -1);
            try {
                new AlertDialog.Builder(getActivity())
                        .setSingleChoiceItems(LayoutUtils.options, selectEd, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (isUnavailable()) return;

                                // Saves the choice, shuts down both speech helpers, and starts
                                // StartActivity before killing the process, so the restart happens
                                // with the choice already stored.
                                LayoutUtils.setSelected(getActivity(), which);
                                dialog.dismiss();
                                TtsSpeaker.getInstance().destroy(getActivity());
                                TtsHelper.shutdown(getActivity());
                                getActivity().finish();
                                getActivity().startActivity(new Intent(getActivity(), StartActivity.class));
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        })
                        .show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (currentID == R.string.measurements) {
            // Errors from creating or showing the dialog are logged; the event is logged only
            // after display succeeds.
            try {
                new MeasurementDialog(getActivity()).display();
                EventLogger.log(getActivity(), StringDecoder.decode("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (currentID == 100) {
            // The settings dialog opens only when ClickGuard.isRepeated() returns false.
            if (isUnavailable()) return;
            if (!ClickGuard.isRepeated()) {
                SettingsDialogHelper.showSettingsDialog(getActivity());
            }
        }
    }

    /**
     * Rebuilds the rows each time the screen resumes, so summaries read from Prefs,
     * ReminderScheduler and TtsHelper are current.
     */
    @Override
    public void onResume() {
        refreshItems();
        super.onResume();
    }

    @Override
    public void bindViews() {
        // Must run before initContent, which attaches the layout manager and adapter to this view.
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
    }

    /**
     * Returns early when the fragment is not added; otherwise runs the base setup and initialises
     * TtsHelper. If an activity is still present, it gives the RecyclerView a vertical
     * LinearLayoutManager and a SettingsAdapter over items, with this fragment as the click
     * listener. refreshItems depends on this having run.
     */
    @Override
    public void initContent() {
        if (!isAdded()) return;
        initBase();
        TtsHelper.getInstance(getActivity()).init(getActivity());

        // This second check covers a fragment that is added but whose getActivity() returns null.
        if (isUnavailable()) return;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SettingsAdapter(getActivity(), items);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_settings;
    }
}
