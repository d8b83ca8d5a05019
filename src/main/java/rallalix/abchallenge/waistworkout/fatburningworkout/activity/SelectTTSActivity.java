/*
 * A pass-through activity: it applies theme and locale, starts LWIndexActivity with two extras
 * (the int 3 and true under decoded keys) and finishes at once, so it never stays in the back
 * stack.
 */
package rallalix.abchallenge.waistworkout.fatburningworkout.activity;

import rallalix.abchallenge.waistworkout.fatburningworkout.LWIndexActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import unnamed.LocaleHelper;
import unnamed.StringDecoder;
import unnamed.ThemeHelper;

public class SelectTTSActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ThemeHelper.apply(this);
		LocaleHelper.apply(this);
		Intent intent = new Intent(this, LWIndexActivity.class);
		intent.putExtra(StringDecoder.decode("", ""), 3);
		intent.putExtra(StringDecoder.decode("", ""), true);
		this.startActivity(intent);
		finish();
	}
}
