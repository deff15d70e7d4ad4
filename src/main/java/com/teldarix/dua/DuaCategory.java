/*
 * Shows twelve dua categories, each row pairing a title from a string array with the icon at the
 * same index in imageId. Tapping a row opens DuaList and passes the row position as a string
 * extra. The language button flips the shared Language.english flag and rebuilds the adapter with
 * the Bangla or English title array, while its icon always shows the other language. Two more
 * buttons open OurProduct and Feedback. The back key asks for confirmation before routing to
 * SplashScreen.
 */
package com.teldarix.dua;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;

public class DuaCategory extends Activity implements View.OnClickListener {
    ListView list;
    ImageButton ibOurProduct, ibFeedback, ibLanguage;

    /**
     * Static, so all instances share it and it holds whichever language array was loaded last;
     * onCreate and each language toggle reload it before building an adapter.
     */
    static String[] titles;
    /**
     * Icons in row order: entry i must match entry i of both category title arrays, since the
     * adapter pairs them by position and DuaList treats the same position as category number 0 to
     * 11.
     */
    Integer[] imageId = { R.drawable.eating, R.drawable.social_conduct,
	    R.drawable.sleeping, R.drawable.others_dua, R.drawable.mosjid,
	    R.drawable.house, R.drawable.travel, R.drawable.namaj,
	    R.drawable.ramadan, R.drawable.durood, R.drawable.special_dua,
	    R.drawable.daily_dua };

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// A window feature has to be requested before setContentView adds content, or Android throws.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
	setContentView(R.layout.dua_category);

	ibOurProduct = (ImageButton) findViewById(R.id.ibOurProducts);
	ibFeedback = (ImageButton) findViewById(R.id.ibFeedback);
	ibLanguage = (ImageButton) findViewById(R.id.ibBanglaDua);

	ibLanguage.setOnClickListener(this);

	// The else-if tests the same flag, so exactly one branch runs and titles is always loaded
	// before the adapter is built.
	if (!Language.english) {
	    titles = getResources().getStringArray(R.array.dua_category);
	    ibLanguage.setImageResource(R.drawable.english);

	} else if (Language.english) {
	    titles = getResources().getStringArray(R.array.eng_dua_category);
	    ibLanguage.setImageResource(R.drawable.bangla);

	}
	CustomDuaCategory adapter = new CustomDuaCategory(DuaCategory.this,
		titles, imageId);
	list = (ListView) findViewById(R.id.list);
	list.setAdapter(adapter);
	list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	    @Override
	    public void onItemClick(final AdapterView<?> parent, final View view,
		    final int position, final long id) {
		// Opening new activity
		Intent intent = new Intent(DuaCategory.this,
			DuaList.class);
		// The position is sent as text and DuaList turns it back into a number with
		// Integer.parseInt; tapping the fourth row sends "3".
		intent.putExtra("duaCategory", "" + position);
		Log.d("Dua Category ", "" + position);
		startActivity(intent);
		overridePendingTransition(R.anim.front_in, R.anim.front_out);
	    }
	});
	ibOurProduct.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(final View v) {
		// Opening new activity
		Intent intent = new Intent(getApplicationContext(),
			OurProduct.class);
		startActivity(intent);
	    }
	});
	ibFeedback.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(final View v) {
		// Opening new activity
		Intent intent = new Intent(getApplicationContext(),
			Feedback.class);
		startActivity(intent);
	    }
	});

    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
	// Only the back key is intercepted; every other key falls through to the default handling at
	// the end.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    builder.setTitle("Confirm");
	    builder.setMessage("Do you really want to exit ?");
	    builder.setPositiveButton("Yes",
		    new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog,
				final int which) {
			    Intent intent = new Intent(DuaCategory.this,
				    SplashScreen.class);
			    // If a SplashScreen is already in the task, CLEAR_TOP removes the activities above
			    // it and delivers this intent to it, with "Exit me" set to true; finish() then
			    // closes this screen in any case.
			    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    intent.putExtra("Exit me", true);
			    startActivity(intent);
			    overridePendingTransition(0, R.anim.zoom_out);

			    finish();
			}
		    });

	    builder.setNegativeButton("No",
		    new DialogInterface.OnClickListener() {
			public void onClick(final DialogInterface dialog,
				final int which) {
			    dialog.dismiss();
			}
		    });

	    builder.create();
	    builder.show();

	    // Consume the key so the activity stays open until the user confirms
	    return true;
	}

	return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(final View v) {
	// Only ibLanguage uses this activity as its listener, so a single case is enough.
	switch (v.getId()) {
	case R.id.ibBanglaDua:

	    if (Language.english) {

		Language.english = false;

		ibLanguage.setImageResource(R.drawable.english);

		// A new adapter replaces the old one, so the list shows the newly loaded titles alongside
		// the same icons.
		titles = getResources().getStringArray(R.array.dua_category);
		CustomDuaCategory adapter = new CustomDuaCategory(
			DuaCategory.this, titles, imageId);
		list.setAdapter(adapter);

		setTitle(getResources().getString(
			R.string.title_activity_dua_category_bangla));

	    } else if (!Language.english) {
		Language.english = true;

		ibLanguage.setImageResource(R.drawable.bangla);

		titles = getResources().getStringArray(R.array.eng_dua_category);
		CustomDuaCategory adapter = new CustomDuaCategory(
			DuaCategory.this, titles, imageId);
		list.setAdapter(adapter);

		setTitle(getResources().getString(
			R.string.title_activity_dua_category));

	    }

	    break;
	}
    }
}
