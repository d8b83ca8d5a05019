/*
 * Shows one item of a list in a dialog, with an animated thumbnail, its name and description, and
 * either a value editor or prev/next paging. onCreateView reads the arguments, sizes the image
 * area from the screen, binds views and calls showCurrentItem, which looks up the item's details
 * in loadThumbnail and then sets up value controls or navigation depending on selectionMode.
 * pageIndex, currentItem, itemInfo and currentValue are shared state that onClick changes before
 * calling showCurrentItem or updateValueText again. Confirming hands index, action id and value to
 * the OnSelectionListener and closes the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * dialog for previewing items and adjusting their value
 */
public class ImagePreviewDialog extends androidx.fragment.app.DialogFragment implements View.OnClickListener {

	public static final String SCREEN_NAME = StringDecoder.decode("", "");
	
	/**
	 * Read from the arguments; the value 3 puts the slideshow into preview mode, the same as
	 * previewOnly.
	 */
	private int source;
	private ArrayList<WorkoutAction> items;
	private int pageIndex;
	private boolean previewOnly;
	/**
	 * Zero shows the confirm button, any other value the complete button.
	 */
	private int mode;
	/**
	 * When true the value editor and buttons are shown; otherwise the bottom bar with the paging
	 * arrows.
	 */
	private boolean selectionMode;
	private boolean navigable;

	/**
	 * minValue is 2 for each-side items and 1 otherwise, maxValue depends on the unit, and
	 * originalValue keeps the starting value for reset and for the unchanged colour.
	 */
	private int minValue = 1;
	private int maxValue;
	private int currentValue;
	private int originalValue;

	/**
	 * Set in onCreateView before the first showCurrentItem, because loadThumbnail sizes the
	 * thumbnail and slideshow from imageWidth.
	 */
	private int imageWidth;
	private int imageHeight;

	private WorkoutAction currentItem;
	private WorkoutAction selectedItem;
	private ExerciseInfo itemInfo;

	private ImageView thumbnail;
	private TextView titleText;
	private TextView subtitleText;
	private LinearLayout linkLayout;

	private ScrollView scrollView;
	private LinearLayout topBar;
	private RelativeLayout navigationLayout;

	private View decreaseButton;
	private View increaseButton;
	private TextView valueText;
	private OnSelectionListener listener;

	private TextView vipHint;

	private TextView confirmButton;
	private TextView resetButton;
	private TextView completeButton;

	private TextView pageIndexText;
	private TextView pageCountText;
	private ImageView prevArrow;
	private ImageView nextArrow;

	/**
	 * Slideshow animating the current thumbnail; released when paging replaces it and in
	 * onDestroy.
	 */
	private ImageSlideshow thumbnailRequest;
	
	private LinearLayout bottomBar;
	private View closeLayout;

	/**
	 * steps the current value up or down and keeps it within its limits
	 */
	private void adjustValue(boolean increase){
		
		// Without item details there is no step size, so the value is left as it is.
		if( itemInfo == null ){
			return;
		}
		// Each-side items step by 2, others by 1, then the result is clamped: 999 plus 2 with
		// maxValue 1000 gives 1001, which becomes 1000; 3 minus 2 on an each-side item gives 1,
		// which is raised to minValue 2.
		if( increase ){
			if( itemInfo.eachSide ){
				currentValue += 2;
			}
			else{
				currentValue += 1;
			}
			if( currentValue > maxValue ){
				currentValue = maxValue;
			}
		}
		else{
			if( itemInfo.eachSide ){
				currentValue -= 2;
			}
			else{
				currentValue -= 1;
			}
			if( currentValue < minValue ){
				currentValue = minValue;
			}
		}
		updateValueText();
	}
	
	/**
	 * updates and highlights the prev/next navigation arrows
	 */
	private void updateArrows(){
		
		// At either end pageIndex is clamped into 0 to items.size() - 1 and that arrow gets its
		// end-state image and background; away from the ends it gets the other image.
		if( pageIndex <= 0 ){
			pageIndex = 0;
			prevArrow.setImageResource( 2131231141 );
			prevArrow.setBackgroundResource( 2131099902 );
		}
		else{
			prevArrow.setImageResource( 2131231140 );
		}
		if( pageIndex >= items.size() - 1 ){
			pageIndex = items.size() - 1;
			nextArrow.setImageResource( 2131231130 );
			nextArrow.setBackgroundResource( 2131099902 );
		}
		else{
			nextArrow.setImageResource( 2131231129 );
		}
	}
	
	/**
	 * safely dismisses the dialog
	 */
	private void dismissSafely(){
		try{
			dismiss();
		}
		catch( Exception e ){
			e.printStackTrace();
		}
	}
	
	/**
	 * set references to views for the UI to work
	 * 
	 */
	private void bindViews(View view) {
		
		// references
		thumbnail = view.findViewById(R.id.resourceImage);
		// showCurrentItem and onClick use these views without null checks, so bindViews has to run
		// before them.
		titleText = view.findViewById(R.id.titleText);
		subtitleText = view.findViewById(R.id.subtitleText);
		scrollView = view.findViewById(R.id.scrollView);
		linkLayout = view.findViewById(R.id.linkLayout);
		decreaseButton = view.findViewById(R.id.decreaseImage);
		increaseButton = view.findViewById(R.id.increaseImage);
		valueText = view.findViewById(R.id.valueText);
		completeButton = view.findViewById(R.id.completeButton);
		resetButton = view.findViewById(R.id.resetButton);
		confirmButton = view.findViewById(R.id.confirmButton);
		closeLayout = view.findViewById(R.id.close);
		topBar = view.findViewById(R.id.topLayout);
		navigationLayout = view.findViewById(R.id.navigationLayout);
		bottomBar = view.findViewById(R.id.bottomLayout);
		pageIndexText = view.findViewById(R.id.pageIndex);
		pageCountText = view.findViewById(R.id.pageCount);
		prevArrow = view.findViewById(R.id.prevArrow);
		nextArrow = view.findViewById(R.id.nextArrow);
		vipHint = view.findViewById(R.id.vipHint);
		
	}

	/**
	 * set up value controls
	 */
	private void setupValueControls(){
		
		// Returns early when not attached or when the item or its details are missing, leaving the
		// earlier limits and value untouched.
		if( !isAdded() ){
			return;
		}
		if( currentItem == null || itemInfo == null ){
			return;
		}
		
		// determine initial values
		if( itemInfo.eachSide ){
			minValue = 2;
		}
		else{
			minValue = 1;
		}
		// Both the working value and the reset target start from the item's time, so paging in
		// selection mode restarts the value for each item.
		originalValue = currentValue = currentItem.time;
		// A unit equal to the decoded constant caps the value at one hour in seconds, 3600; any
		// other unit caps it at 1000.
		if( TextUtils.equals( itemInfo.unit, StringDecoder.decode("", "") ) ){
			maxValue = (int)TimeUnit.HOURS.toSeconds( 1 );
		}
		else{
			maxValue = 1000;
		}

		updateValueText();

		// hold buttons to repeat the change
		decreaseButton.setOnTouchListener( new RepeatClickListener( 400, 100, new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				adjustValue(false);
			}
		} ) );
		increaseButton.setOnTouchListener( new RepeatClickListener( 400, 100, new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				adjustValue(true);
			}
		} ) );
	}
	
	/**
	 * update display of value
	 */
	private void updateValueText(){
		
		// Unchanged and edited values get different colours, so a reset brings back the first
		// colour.
		if( currentValue == originalValue ){
			valueText.setTextColor( getResources().getColor( 2131099696 ) );
		}
		else{
			valueText.setTextColor( getResources().getColor( 2131099732 ) );
		}
		
		// time-based items and previews show a formatted time, others the plain count
		String valueToSet = "";
		if( itemInfo != null ){
			// The value is taken as seconds and multiplied by 1000 for formatTime: 90 becomes
			// 90000, and the largest value 3600 becomes 3600000, well inside int range.
			if( itemInfo.isTimed() || previewOnly ){
				valueToSet = ActionUtils.formatTime(currentValue * 1000);
			}
			else{
				valueToSet += currentValue;
			}
		}
		valueText.setText( valueToSet );
	}
	

	/**
	 * set up buttons based on mode and layout
	 */
	private void setupButtons(){
		
		if( !isAdded() ){
			return;
		}
		
		// Both buttons lead to the same onClick branch, so mode only chooses which one is visible.
		if( mode == 0 ){
			confirmButton.setVisibility( View.VISIBLE );
			completeButton.setVisibility( View.GONE );
		}
		else{
			confirmButton.setVisibility( View.GONE );
			completeButton.setVisibility( View.VISIBLE );
		}
		
		confirmButton.setOnClickListener( this );
		resetButton.setOnClickListener( this );
		completeButton.setOnClickListener( this );
	}
	
	/**
	 * load a thumbnail image and the item texts
	 */
	private void loadThumbnail(){

		if( !isAdded() ){
			return;
		}
		if( currentItem == null ){
			return;
		}
		
		// fetch item details
		itemInfo = ExerciseRepository.getInstance(getActivity()).exercises.get(currentItem.actionId);
		// A missing repository entry leaves itemInfo null, so the texts, link and value controls
		// are not set up and adjustValue does nothing.
		if( itemInfo == null ){
			return;
		}

		// cancel current thumbnail task
		if (thumbnailRequest != null ) {
			// The old slideshow is released before the field is overwritten; after that it could
			// no longer be reached from onDestroy.
			thumbnailRequest.release(false);
		}
		
		// set thumbnail height
		thumbnail.getLayoutParams().height = imageWidth * 4 / 10;
		
		// init thumbnail 
		ItemList actionImage = ActionDataLoader.loadFrames(getActivity(), currentItem.actionId);
		// Thumbnail height is 40% of imageWidth and slideshow frames are a third of it: imageWidth
		// 960 gives height 384 and 320 by 320 frames. Without frame data no new slideshow starts.
		if( actionImage != null ){
			
			// start new thumbnail loading
			thumbnailRequest = new ImageSlideshow(getActivity(), thumbnail, actionImage, imageWidth / 3, imageWidth / 3);
			thumbnailRequest.setPreviewMode( previewOnly || source == 3 );
			thumbnailRequest.start();
			thumbnailRequest.pause( false );
		}

		ActionUtils.setTextOrHide( titleText, itemInfo.name );
		ActionUtils.setTextOrHide( subtitleText, itemInfo.introduce );
		// The page number is one-based, so index 0 shows as 1; the count text is a decoded prefix
		// followed by items.size().
		ActionUtils.setTextOrHide( pageIndexText, "" + (pageIndex + 1) );
		ActionUtils.setTextOrHide( pageCountText, StringDecoder.decode("", "") + items.size() );

		linkLayout.setOnClickListener(this);
		nextArrow.setOnClickListener(this);
		prevArrow.setOnClickListener(this);

		// The link row only appears when the details carry a video URL.
		if (TextUtils.isEmpty(itemInfo.videoUrl)) {
			linkLayout.setVisibility(View.GONE);
		} else {
			linkLayout.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void show(androidx.fragment.app.FragmentManager manager, String tag) {
		
		// avoid multiple dialogs
		if( manager != null && ( getDialog() == null || !getDialog().isShowing() ) ){
			// Shows only when a manager is given and this dialog is not already on screen; an
			// exception from super.show is printed and dropped.
			try{
				super.show(manager, tag);
			}
			catch( Exception e ){
				e.printStackTrace();
			}
		}
	}

	public void readArguments(){
		
		Bundle args = getArguments();
		// Without arguments every field keeps its default, and showCurrentItem later returns early
		// because items is null.
		if( args == null ){
			return;
		}

		// A missing key yields Bundle's default of 0, false or null.
		source = args.getInt(StringDecoder.decode("", ""));
		items = args.getParcelableArrayList(StringDecoder.decode("", ""));
		pageIndex = args.getInt(StringDecoder.decode("", ""));
		previewOnly = args.getBoolean(StringDecoder.decode("", ""));
		mode = args.getInt(StringDecoder.decode("", ""));
		selectionMode = args.getBoolean(StringDecoder.decode("", ""));
		navigable = args.getBoolean(StringDecoder.decode("", ""));
		
	}
	
	/**
	 * display the current item in dialog or set choosers depending on mode
	 */
	public void showCurrentItem(){

		if( !isAdded() ){
			return;
		}
		// An index past the end, including index 0 of an empty list, leaves the dialog unchanged.
		if( items == null || pageIndex >= items.size() ){
			return;
		}
		
		// get item
		currentItem = items.get(pageIndex);
		selectedItem = currentItem;

		// display thumbnail
		loadThumbnail();

		// set up buttons & value, depending on mode
		if( selectionMode ){
			// setupValueControls reads itemInfo, so it has to follow loadThumbnail.
			setupValueControls();
			setupButtons();
			bottomBar.setVisibility( View.GONE );
		}
		else{
			topBar.setVisibility(View.GONE);
			navigationLayout.setVisibility(View.GONE);
			bottomBar.setVisibility( View.VISIBLE );
			
			// enable or disable navigation
			if( !navigable ){
				// This must follow loadThumbnail, because setting the click listeners there makes
				// the arrows clickable again.
				prevArrow.setClickable( false );
				prevArrow.setImageResource( 2131231141 );
				nextArrow.setClickable( false );
				nextArrow.setImageResource( 2131231130 );
			}
			else{
				updateArrows();
			}
			
			scrollView.setBackgroundResource(2131230863);
		}
		closeLayout.setOnClickListener( this );
		
		// keep scrollbars visible on small screens
		if( getResources().getDisplayMetrics().widthPixels <= 480 ){
			scrollView.setScrollbarFadingEnabled(false);
		}
		
		// always top of description
		scrollView.scrollTo(0, 0);
		
		if( navigable ){
			updateArrows();
		}
		// The hint appears only for each-side items whose details were found.
		if( itemInfo != null && itemInfo.eachSide ){
			vipHint.setVisibility( View.VISIBLE );
		}
		else{
			vipHint.setVisibility( View.GONE );
		}
		
	}
	
	/**
	 * sets the listener for selection
	 */
	public void setListener( OnSelectionListener listener ){
		this.listener = listener;
	}
	
	@Override
	public void onClick(View view) {
		
		// ignore if activity is no longer hosting this dialog
		if( !isAdded() ){
			return;
		}
		
		// ignore if neither item list nor current item exists
		if( items == null || currentItem == null ){
			return;
		}
		
		// Each arrow's analytics event is logged before the bounds check, so a click at either end
		// is still recorded.
		if( view.getId() == R.id.prevArrow ){

			AnalyticsLogger.logEvent(getActivity(), SCREEN_NAME, StringDecoder.decode("", ""), "");
			
			if( pageIndex == 0 ){
				return;
			}
			// showCurrentItem then reloads the thumbnail, texts and, in selection mode, the value
			// for the new item.
			pageIndex--;
			updateArrows();
			showCurrentItem();
		}
		else if( view.getId() == R.id.nextArrow ){
			
			AnalyticsLogger.logEvent(getActivity(), SCREEN_NAME, StringDecoder.decode("", ""), "");
			
			if( pageIndex >= items.size() - 1 ){
				return;
			}
			pageIndex++;
			updateArrows();
			showCurrentItem();
		}
		else if( view.getId() == R.id.completeButton || view.getId() == R.id.confirmButton ){

			AnalyticsLogger.logEvent(getActivity(), SCREEN_NAME, StringDecoder.decode("", ""), "");

			// send selection analytics event
			AnalyticsLogger.log(getActivity(), StringDecoder.decode("", ""));

			// send value back
			if (listener != null) {
				// The listener is optional; the dialog closes whether or not one is set.
				listener.onSelected(pageIndex, currentItem.actionId, currentValue);
			}
			
			// close immediately
			dismiss();
		}
		else if( view.getId() == R.id.linkLayout ){

			AnalyticsLogger.logEvent(getActivity(), SCREEN_NAME, StringDecoder.decode("", ""), "");
			AnalyticsLogger.log(getActivity(), StringDecoder.decode("", ""));
			
			if( items == null ){
				return;
			}
			if( currentItem == null ){
				return;
			}
			// itemInfo is null when the repository had no entry for the item, and then no video is
			// opened.
			if( itemInfo == null ){
				return;
			}

			// open the item's link
			ActionUtils.openVideo( getActivity(), itemInfo.id, itemInfo.videoUrl );
			AnalyticsLogger.log(getActivity(), StringDecoder.decode("", ""), itemInfo.videoUrl);
		}
		else if( view.getId() == R.id.resetButton ){

			AnalyticsLogger.logEvent(getActivity(), SCREEN_NAME, StringDecoder.decode("", ""), "");
			AnalyticsLogger.log(getActivity(), StringDecoder.decode("", ""));
			
			// reset value and update value display
			currentValue = originalValue;
			// Back at originalValue, the text returns to the unchanged colour.
			updateValueText();
		}
		else if( view.getId() == R.id.close ){
			dismissSafely();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// inflate dialog layout into the given container
		final View dialogLayout;
		dialogLayout = LayoutInflater.from( getActivity() ).inflate( 2131492967, container );
		
		// get data
		readArguments();
		
		// size the content relative to the screen
		final int screenWidth = getResources().getDisplayMetrics().widthPixels;
		final int screenHeight = getResources().getDisplayMetrics().heightPixels;
		// Example: a 1080 by 1920 screen gives imageWidth 960 and imageHeight 1344.
		imageWidth = (int)( screenWidth * 8 / 9 );
		imageHeight = screenHeight * 70 / 100;
		
		// update layout of image
		LinearLayout imageLayout = dialogLayout.findViewById(R.id.imageLayout);
		imageLayout.setLayoutParams( new RelativeLayout.LayoutParams( imageWidth, imageHeight ) );
		
		// Runs after readArguments and the size calculation, because showCurrentItem needs items,
		// pageIndex and imageWidth as well as the bound views.
		bindViews(dialogLayout);
		showCurrentItem();

		// transparent background
		getDialog().getWindow().setBackgroundDrawableResource( 2131099902 );
		
		// disable titlebar
		getDialog().getWindow().requestFeature( Window.FEATURE_NO_TITLE );
		
		return dialogLayout;
	}
	
	@Override
	public void onDestroy() {
		
		// Stops the running slideshow together with the fragment.
		if (thumbnailRequest != null) {
			thumbnailRequest.release(false);
		}
		super.onDestroy();
	}


	@Override
	public void dismiss() {
		// Every dismiss, including the one after confirming, goes through the guarded
		// dismissAllowingStateLoss.
		dismissAllowingStateLoss();
	}

	// only dismiss while the dialog is showing
	@Override
	public void dismissAllowingStateLoss(){
		
		try {
			// Exceptions from the superclass call are printed instead of reaching the caller.
			if( getDialog() != null && getDialog().isShowing()) {
				super.dismissAllowingStateLoss();
			}
		} 
		catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * callback for selection of values by user 
	 */
	public static interface OnSelectionListener{
		
		/**
		 * Receives the page index, the item's action id and the edited value when the user
		 * confirms or completes.
		 */
		public void onSelected( int index, int actionId, int value );
	}
	
}
