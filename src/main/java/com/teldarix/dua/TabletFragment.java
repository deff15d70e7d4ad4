/*
 * Shows a tablet screen of dua topic buttons in two scroll views, one English and one Bangla, with
 * only one visible at a time. onCreate inflates the layout, picks the visible scroll view from the
 * shared Language.indexLanguage value, and wires a toggle button that flips between the two views.
 * The toggle writes both Language.english and Language.indexLanguage, so any other code reading
 * those static fields sees the choice made here. Every topic button is sent to this activity's
 * single onClick handler.
 */
package com.teldarix.dua;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Implements OnClickListener so that passing this to setOnClickListener routes every topic button
 * to onClick below.
 */
public class TabletFragment extends Activity implements OnClickListener {
	ImageButton ibFeedback, ibVanish, ibBangla, ibProducts;
	ScrollView sclBangla, sclEnglish;
	int isVanish = 0;
	/**
	 * Static, so one value is shared by all instances of the activity and outlives any single one
	 * of them within the process.
	 */
	public static int holdIndex = 0;
	private int index[];
	TextView duaTitle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before any findViewById call, because those lookups return null until a content
		// view is set.
		setContentView(R.layout.tabletlayout);

		ibFeedback = (ImageButton) findViewById(R.id.ibFeedback);
		ibProducts = (ImageButton) findViewById(R.id.ibOurProducts);
		sclBangla = (ScrollView) findViewById(R.id.sclBangla);
		sclEnglish = (ScrollView) findViewById(R.id.sclEnglish);

		ibBangla = (ImageButton) findViewById(R.id.ibBanglaDua);

		// The icon names the language the toggle will switch to: with English shown (1) it shows
		// the Bangla image, and with Bangla shown (0) the English image. Any other value hides
		// neither scroll view.
		if (Language.indexLanguage == 1) {
			sclBangla.setVisibility(View.GONE);
			ibBangla.setImageResource(R.drawable.bangla);
		} else if (Language.indexLanguage == 0) {
			sclEnglish.setVisibility(View.GONE);
			ibBangla.setImageResource(R.drawable.english);
		}

		ibBangla.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Decides from Language.english rather than indexLanguage, so the first tap
				// expects the two fields to agree. For example, english false switches to English
				// and sets indexLanguage to 1, which matches the check in onCreate.
				if (!Language.english) {
					Language.english = true;
					Language.indexLanguage = 1;
					ibBangla.setImageResource(R.drawable.bangla);
					sclEnglish.setVisibility(View.VISIBLE);
					sclBangla.setVisibility(View.GONE);
				} else {
					Language.english = false;
					Language.indexLanguage = 0;
					ibBangla.setImageResource(R.drawable.english);
					sclBangla.setVisibility(View.VISIBLE);
					sclEnglish.setVisibility(View.GONE);
				}
			}
		});

		// Each id must exist in tabletlayout. A missing one makes findViewById return null, and
		// this call then throws NullPointerException and stops onCreate.
		findViewById(R.id.ibForgetReciting).setOnClickListener(this);
		findViewById(R.id.ibGreetingMuslim).setOnClickListener(this);
		findViewById(R.id.ibDifficulty).setOnClickListener(this);
		findViewById(R.id.ibThankingSomeone).setOnClickListener(this);
		findViewById(R.id.ibEnteringMarket).setOnClickListener(this);

		findViewById(R.id.ibAfflictionBySomeone).setOnClickListener(this);

		findViewById(R.id.ibFinancial).setOnClickListener(this);

		findViewById(R.id.ibSeeingDanger).setOnClickListener(this);

		findViewById(R.id.ibVisitingSick).setOnClickListener(this);
		findViewById(R.id.ibParentsDua).setOnClickListener(this);
		
		// Each button registered above has a twin here with the bng suffix, and the twin is sent
		// to the same handler.
		findViewById(R.id.ibForgetRecitingbng).setOnClickListener(this);
		findViewById(R.id.ibGreetingMuslimbng).setOnClickListener(this);
		findViewById(R.id.ibDifficultybng).setOnClickListener(this);
		findViewById(R.id.ibThankingSomeonebng).setOnClickListener(this);
		findViewById(R.id.ibEnteringMarketbng).setOnClickListener(this);

		findViewById(R.id.ibAfflictionBySomeonebng).setOnClickListener(this);

		findViewById(R.id.ibFinancialbng).setOnClickListener(this);

		findViewById(R.id.ibSeeingDangerbng).setOnClickListener(this);

		findViewById(R.id.ibVisitingSickbng).setOnClickListener(this);
		findViewById(R.id.ibParentsDuabng).setOnClickListener(this);
		
		// A second group of topics, again followed by a matching bng twin for each button further
		// down.
		findViewById(R.id.ibBeforeSleep).setOnClickListener(this);
		findViewById(R.id.ibAfterSleep).setOnClickListener(this);
		findViewById(R.id.ibBeforeEating).setOnClickListener(this);
		findViewById(R.id.ibAfterEating).setOnClickListener(this);
		findViewById(R.id.ibBeforeToilet).setOnClickListener(this);

		findViewById(R.id.ibAfterToilet).setOnClickListener(this);

		findViewById(R.id.ibBeforeMosjid).setOnClickListener(this);

		findViewById(R.id.ibAfterMosjid).setOnClickListener(this);

		findViewById(R.id.ibBeforeHouse).setOnClickListener(this);
		findViewById(R.id.ibAfterHouse).setOnClickListener(this);
		findViewById(R.id.ibAfterMilk).setOnClickListener(this);
		findViewById(R.id.ibAfterHachi).setOnClickListener(this);
		findViewById(R.id.ibAfterHachiRespond).setOnClickListener(this);
		findViewById(R.id.ibWhileVehicle).setOnClickListener(this);
		findViewById(R.id.ibWhileWaterVehicle).setOnClickListener(this);
		findViewById(R.id.ibBeforeCloth).setOnClickListener(this);
		findViewById(R.id.ibNewClothOn).setOnClickListener(this);
		findViewById(R.id.ibWhileMirror).setOnClickListener(this);
		findViewById(R.id.ibWhileFareWell).setOnClickListener(this);
		findViewById(R.id.ibAfterMojlish).setOnClickListener(this);
		
		findViewById(R.id.ibBeforeSleepbng).setOnClickListener(this);
		findViewById(R.id.ibAfterSleepbng).setOnClickListener(this);
		findViewById(R.id.ibBeforeEatingbng).setOnClickListener(this);
		findViewById(R.id.ibAfterEatingbng).setOnClickListener(this);
		findViewById(R.id.ibBeforeToiletbng).setOnClickListener(this);

		findViewById(R.id.ibAfterToiletbng).setOnClickListener(this);

		findViewById(R.id.ibBeforeMosjidbng).setOnClickListener(this);

		findViewById(R.id.ibAfterMosjidbng).setOnClickListener(this);

		findViewById(R.id.ibBeforeHousebng).setOnClickListener(this);
		findViewById(R.id.ibAfterHousebng).setOnClickListener(this);
		findViewById(R.id.ibAfterMilkbng).setOnClickListener(this);
		findViewById(R.id.ibAfterHachibng).setOnClickListener(this);
		findViewById(R.id.ibAfterHachiRespondbng).setOnClickListener(this);
		findViewById(R.id.ibWhileVehiclebng).setOnClickListener(this);
		findViewById(R.id.ibWhileWaterVehiclebng).setOnClickListener(this);
		findViewById(R.id.ibBeforeClothbng).setOnClickListener(this);
		findViewById(R.id.ibNewClothOnbng).setOnClickListener(this);
		findViewById(R.id.ibWhileMirrorbng).setOnClickListener(this);
		findViewById(R.id.ibWhileFareWellbng).setOnClickListener(this);
		findViewById(R.id.ibAfterMojlishbng).setOnClickListener(this);
		// Builds an identity table of 30 entries where index[i] equals i, so index[29] is 29.
		index = new int[30];
		for (int i = 0; i < 30; i++) {
			index[i] = i;
		}
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.tablet, menu);
		// Returning true makes the inflated menu appear, while false would keep it hidden.
		return true;
	}

	/**
	 * Receives clicks from every topic button registered in onCreate, and v.getId() tells which
	 * button was tapped.
	 */
	@Override
	public void onClick(View v) {
	}

}
