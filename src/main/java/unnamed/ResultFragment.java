/*
 * Runs the workout result screen on top of BaseResultFragment's views and fields. It saves body
 * data the user enters (weight, fat, pulse, SpO2 and units) to Prefs and WeightRecords, and it
 * sends analytics events. Taps lead to reminder settings, the history screen or the custom-plan
 * save dialog. Most entry points first check isAdded(), or isUiGone(), which also requires an
 * activity, so callbacks that arrive after the fragment is detached do nothing. initViews
 * registers the fragment with EventBus and onDestroy unregisters it. Reminder updates from the
 * bus, from a dismissed dialog and from onResume all go through refreshTip. That method sets the
 * reminder text's visibility, and onReminderClick later reads it to choose what to open.
 */
package unnamed;

import rallalix.abchallenge.waistworkout.fatburningworkout.activity.ExerciseResultActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.LWHistoryActivity;
import rallalix.abchallenge.waistworkout.fatburningworkout.activity.SettingReminder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.obrobex.customplan.CustomPlanUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResultFragment extends BaseResultFragment implements
		DialogInterface.OnDismissListener {

	@Override
	protected String getPageName() {
		return StringDecoder.decode("", "");
	}

	/**
	 * A visible reminder text means a reminder exists, so the settings screen opens directly.
	 * Otherwise a ChoiceDialog is shown with this fragment as its dismiss listener, so onDismiss
	 * refreshes the tip afterwards.
	 */
	@Override
	protected void onReminderClick(){
		if(!isAdded()){
			return;
		}
		if(reminderText.getVisibility() == View.VISIBLE){
			openReminderSettings();
		}else{
			ChoiceDialog dialog = new ChoiceDialog();
			dialog.showDialog(activity, this);
		}
	}
	
	@Override
	protected void setupExtras() {

	}

	public void hideBanner(){
		if(bannerLayout!=null){
			bannerLayout.setVisibility(View.GONE);
		}
		if(bannerContainer!=null){
			bannerContainer.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onSecondaryClick(){
		if(!isAdded()){
			return;
		}
		PageLauncher.launch(activity, "");
	}


	@Override
	protected void initHeader() {
		if(!isAdded()){
			return;
		}
		headerView.setVisibility(View.GONE);
	}

	/**
	 * Height units are realigned right after loading, so a stored height unit that does not match
	 * the weight unit is overridden in memory. The level defaults to 2 and the time to 0 when
	 * nothing is stored.
	 */
	@Override
	protected void loadSettings(){
		if(!isAdded()){
			return;
		}
		lastWeight = WeightRecords.getLatestWeight(activity);
		weightUnit = Prefs.getWeightUnit(activity);
		height = Prefs.getHeight(activity);
		heightUnit = Prefs.getHeightUnit(activity);
		updateDisplayMode();

		savedLevel = Prefs.getInt(activity, StringDecoder.decode("", ""), 2);
		savedTime = Prefs.getLong(activity, StringDecoder.decode("", ""), 0L);
	}

	@Override
	protected void updateViews() {
		isAdded();
	}

	/**
	 * Cancel and confirm both persist the current weightUnit and realign the height unit.
	 */
	@Override
	protected void onEditCancel(){
		if(!isAdded()){
			return;
		}
		Prefs.setWeightUnit(getActivity(), weightUnit);
		updateDisplayMode();
	}

	@Override
	protected void onEditConfirm(){
		if(!isAdded()){
			return;
		}
		Prefs.setWeightUnit(getActivity(), weightUnit);
		updateDisplayMode();
	}


	// Keeps the height unit in line with the selected weight unit.
	private void updateDisplayMode(){
		// For example, weightUnit 1 forces heightUnit to 0 and weightUnit 0 forces it to 3. Any
		// other weight unit leaves heightUnit as it was.
		if (weightUnit == 1){
			if(heightUnit!=0) {
				heightUnit=0;
			}
		}else if(weightUnit == 0){
			if(heightUnit!=3) {
				heightUnit=3;
			}
		}
	}

	/**
	 * Returns false, and sends nothing, when the UI is gone. Otherwise it sends one event whose
	 * label includes the selection only when some radio button is checked (-1 means none) and
	 * always returns true.
	 */
	protected boolean saveSelection(int selection){
		if(isUiGone()){
			return false;
		}
		if(optionGroup.getCheckedRadioButtonId() != -1) {
			AnalyticsLogger.sendEvent(activity, StringDecoder.decode("", ""),
					StringDecoder.decode("", "") + selection,
					ActionUtils.getDay(getActivity()) + StringDecoder.decode("", "") + ActionUtils.getPlanType(getActivity())
					+ StringDecoder.decode("", "") + ActionUtils.getLevel(getActivity()));
		} else {
			AnalyticsLogger.sendEvent(activity, StringDecoder.decode("", ""),
					StringDecoder.decode("", ""),
					ActionUtils.getDay(getActivity()) + StringDecoder.decode("", "") + ActionUtils.getPlanType(getActivity())
							+ StringDecoder.decode("", "") + ActionUtils.getLevel(getActivity()));
		}
		return true;
	}

	/**
	 * Filled from the fragment arguments in onCreateView and stays null when there are none.
	 * onSavePlanClick converts it for the save-plan dialog.
	 */
	private ArrayList<WorkoutAction> historyItems;
	private int planType;
	private int planLevel;

	private void readArguments() {
		Bundle data = getArguments();
		if (data == null) {
			return;
		}
		historyItems = (ArrayList<WorkoutAction>) data.getSerializable(StringDecoder.decode("", ""));
	}
	
	/**
	 * The custom-plan view is shown only for plan type 2 at a default level. Registration happens
	 * here, after super.initViews, and is skipped when the fragment is not added.
	 */
	@Override
	protected void initViews() {
		if (!isAdded()) {
			return;
		}
		super.initViews();
		planType = ActionUtils.getPlanType(getActivity());
		planLevel = ActionUtils.getLevel(getActivity());
		if (planType == 2) {
			if (CustomPlanUtil.isDefaultLevel(planLevel)) {
				customPlanView.setVisibility(View.VISIBLE);
			} else {
				customPlanView.setVisibility(View.GONE);
			}
		} else {
			customPlanView.setVisibility(View.GONE);
		}
		EventBus.getDefault().register(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(StateEvent event) {
		if (!isAdded()) {
			return;
		}
	}

	/**
	 * Delivered on the main thread, so refreshTip can touch views. Event types other than
	 * REMINDER_UPDATED are ignored.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(ReminderEvent event) {
		if (!isAdded()) {
			return;
		}
		switch (event.type) {
			case REMINDER_UPDATED:
				refreshTip();
				break;
		}
	}

	private boolean isUiGone() {
		return !isAdded() || activity == null;
	}

	/**
	 * Arguments are read before delegating, so historyItems is set before the base class builds
	 * the view.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		readArguments();
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		// The isRegistered check matters because initViews returns before registering when the
		// fragment is not added.
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	/**
	 * An empty or null tip hides the text and icon with INVISIBLE, which keeps their layout space.
	 * onReminderClick uses that visibility to decide between settings and the dialog.
	 */
	public void refreshTip() {
		if (isUiGone()) {
			return;
		}
		Context context = activity;
		String tip = ReminderStore.getInstance().getReminderText(context);
		if (!TextUtils.isEmpty(tip)) {
			reminderText.setText(tip);
			reminderText.setVisibility(View.VISIBLE);
			reminderIcon.setVisibility(View.VISIBLE);
		} else {
			reminderText.setVisibility(View.INVISIBLE);
			reminderIcon.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Any exception here, such as a null bannerLayout, is printed and swallowed, so refreshTip
		// still runs.
		try {
			if (Prefs.isAdRemoved(getActivity())) {
				bannerLayout.setVisibility(View.GONE);
				getActivity().invalidateOptionsMenu();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		refreshTip();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Passes one int extra and one boolean extra to SettingReminder under decoded keys.
	 */
	private void openReminderSettings() {
		if (isUiGone()) {
			return;
		}
		Intent intent = new Intent(activity, SettingReminder.class);
		intent.putExtra(StringDecoder.decode("", ""), 2049);
		intent.putExtra(StringDecoder.decode("", ""), false);
		activity.startActivity(intent);
	}

	@Override
	public void onUnitChanged(int value) {
		if (!isAdded()) {
			return;
		}
		super.onUnitChanged(value);
		Prefs.setWeightUnit(activity, value);
		AppState.getInstance().dataChanged = true;
	}

	/**
	 * Only positive weight and fat values reach Prefs, but the weight record is updated with the
	 * current time even when a value is zero.
	 */
	@Override
	public void onWeightChanged(double weight, double fat) {
		if (!isAdded()) {
			return;
		}
		super.onWeightChanged(weight, fat);

		if(Double.compare(weight, 0) > 0){
			Prefs.setWeight(activity, (float)weight);
			AppState.getInstance().dataChanged = true;
		}
		if(Double.compare(fat, 0) > 0){
			Prefs.setFat(activity, (float)fat);
			AppState.getInstance().dataChanged = true;
		}
		WeightRecords.updateRecord(activity, System.currentTimeMillis(), weight, fat);
		Prefs.putLong(activity, StringDecoder.decode("", ""), System.currentTimeMillis());
	}

	/**
	 * Unlike the other change handlers, this one persists the pulse and its measure time before
	 * calling super.
	 */
	@Override
	public void onPulseChanged(int pulse, long measureTime){
		if (!isAdded()) {
			return;
		}
		AppState.getInstance().dataChanged = true;
		Prefs.setPulse(activity, pulse);
		Prefs.putLong(activity, StringDecoder.decode("", ""), measureTime);
		super.onPulseChanged(pulse, measureTime);
	}

	@Override
	public void onSpo2Changed(int spo2) {
		if (!isAdded()) {
			return;
		}
		super.onSpo2Changed(spo2);
		Prefs.setSpo2(activity, spo2);
		AppState.getInstance().dataChanged = true;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		refreshTip();
	}

	/**
	 * A positive weight is rejected when it falls outside 44.09 to 2200.0; for example 30 is
	 * rejected, while 70 and both bounds pass. Zero skips the check and leaves the stored weight
	 * alone, yet a record is still written with it.
	 */
	public boolean trySaveResult() {
		if (!isAdded()) {
			return false;
		}
		
		int unitType = weightUnit;
		Prefs.setWeightUnit(activity, unitType);
		double weight = getInputWeight();
		if(Double.compare(weight, 0) > 0 &&
			(Double.compare(weight, 44.09) < 0 || Double.compare(weight, 2200.0) > 0)){
			Toast.makeText(activity.getApplicationContext(), 2131755519, Toast.LENGTH_SHORT).show();
			AnalyticsLogger.sendEvent(activity, StringDecoder.decode("", ""),
					StringDecoder.decode("", ""),
					"");
			AnalyticsLogger.logDetail(activity, StringDecoder.decode("", ""),
				StringDecoder.decode("", ""));
			return false;
		}

		double fat = getInputFat();
		if(Double.compare(weight, 0) > 0){
			// The change event fires only when the new weight differs from lastWeight. lastWeight
			// is then reloaded from Prefs, so it holds the stored float value.
			if(Double.compare(weight, lastWeight) != 0){
				AnalyticsLogger.sendEvent(activity, StringDecoder.decode("", ""),
						StringDecoder.decode("", ""),
						"");
				AnalyticsLogger.logDetail(activity,StringDecoder.decode("", ""),
					StringDecoder.decode("", ""));
			}
			Prefs.setWeight(activity, (float)weight);
			lastWeight = Prefs.getWeight(activity);
		}

		// If a record already exists for today's day start, its timestamp is reused, so
		// updateRecord writes to that entry instead of using the current time.
		WeightEntry entity = WeightRecords.getRecord(activity,
				TimeUtils.toDayStart(System.currentTimeMillis()));
		long saveTime = entity != null ? entity.time : System.currentTimeMillis();
		WeightRecords.updateRecord(activity, saveTime, weight, fat);

		int checkedId = optionGroup.getCheckedRadioButtonId();
		int selection = getSelection(checkedId);

		if(selection != -1) {
			AnalyticsLogger.sendEvent(activity, getEventCategory(), StringDecoder.decode("", ""), StringDecoder.decode("", "") + selection);
			AnalyticsLogger.logDetail(activity, StringDecoder.decode("", ""), StringDecoder.decode("", "") + selection + " " + ActionUtils.getPlanType(activity)
					+ StringDecoder.decode("", "") + ActionUtils.getLevel(activity));
		}else{
			AnalyticsLogger.sendEvent(activity, getEventCategory(), StringDecoder.decode("", ""),
					StringDecoder.decode("", ""));
		}
		// The result of saveSelection is ignored; by this point the save has succeeded.
		saveSelection(selection);
		return true;
	}

	/**
	 * Finishes the host activity after starting the history screen, so going back does not return
	 * to the result page.
	 */
	public void openHistory() {
		if (isUiGone()) {
			return;
		}
		startActivity(new Intent(activity, LWHistoryActivity.class));
		activity.finish();
	}
	
	@Override
	public void onSavePlanClick() {
		if (!isAdded() && this.getActivity() == null) {
			return;
		}
		AnalyticsLogger.logEvent(this.getActivity(), StringDecoder.decode("", ""));
		// The completion callback casts the host activity to ExerciseResultActivity, so this
		// fragment must be hosted there or the cast throws.
		CustomPlanUtil.showSaveDialog(this.getActivity(), ActionListConverter.convert(historyItems), new CustomPlanUtil.DoneCallback() {
			@Override
			public void onDone() {
				if (!ResultFragment.this.isAdded() && ResultFragment.this.getActivity() == null) {
					return;
				}
				((ExerciseResultActivity) ResultFragment.this.getActivity()).animateTip();
			}
		});
	}

	@Override
	public void onSaveClick() {
		if(!isAdded()){
			return;
		}
		// History opens only when the save succeeds, so a rejected weight keeps the user on this
		// screen with the toast showing.
		if(trySaveResult()){
			openHistory();
		}
	}
}
