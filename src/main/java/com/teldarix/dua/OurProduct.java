/*
 * Shows eight buttons, each of which opens a store listing through a view intent. onCreate looks
 * up the buttons and registers this activity as the click listener for every one of them. onClick
 * switches on the clicked view's id and starts an ACTION_VIEW intent with that button's store
 * address. A view whose id matches no case does nothing.
 */
package com.teldarix.dua;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

//Other products

public class OurProduct extends Activity implements View.OnClickListener{
	/**
	 * These fields are only read in onCreate, where each button is bound to its listener.
	 */
	Button btnDua, btnSalatAssistance, btnSixQualities, btnSkillcheck,
			btnBangla, btnEnglish, btnMath, btnFruits;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ourproduct);
		btnDua = (Button) findViewById(R.id.btnDua);
		btnSalatAssistance = (Button) findViewById(R.id.btnSalatAssistance);
		btnSixQualities = (Button) findViewById(R.id.btnSixQualities);
		btnSkillcheck = (Button) findViewById(R.id.btnSkillcheck);

		btnBangla = (Button) findViewById(R.id.btnBangla);
		btnEnglish = (Button) findViewById(R.id.btnEnglish);
		btnMath = (Button) findViewById(R.id.btnMath);
		btnFruits = (Button) findViewById(R.id.btnFruits);
		// Every button shares this one listener, so a new button needs both a setOnClickListener
		// call here and a case in onClick.
		btnDua.setOnClickListener(this);
		btnSalatAssistance.setOnClickListener(this);
		btnSixQualities.setOnClickListener(this);
		btnSkillcheck.setOnClickListener(this);
		btnFruits.setOnClickListener(this);
		btnBangla.setOnClickListener(this);
		btnEnglish.setOnClickListener(this);
		btnMath.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Each case builds its own intent and breaks, so exactly one listing opens per click.
		switch (v.getId()) {
		case R.id.btnDua:
			// ACTION_VIEW with an https address lets the system choose an app that handles the
			// link; startActivity throws ActivityNotFoundException if no app can.
			Intent dua = new Intent(Intent.ACTION_VIEW);
			dua.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.teldarix.dua"));
			startActivity(dua);
			break;
		case R.id.btnSalatAssistance:
			Intent salat = new Intent(Intent.ACTION_VIEW);
			salat.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.teldarix.salatassistant"));
			startActivity(salat);
			break;
		case R.id.btnSixQualities:
			Intent sixqualities = new Intent(Intent.ACTION_VIEW);
			sixqualities.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.teldarix.sixqualities"));
			startActivity(sixqualities);
			break;
		case R.id.btnSkillcheck:
			Intent skill = new Intent(Intent.ACTION_VIEW);
			skill.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.teldarix.skillcheck"));
			startActivity(skill);
			break;
		case R.id.btnFruits:
			Intent fruits = new Intent(Intent.ACTION_VIEW);
			fruits.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.teldarix.fruits"));
			startActivity(fruits);
			break;
		case R.id.btnBangla:
			Intent bangla = new Intent(Intent.ACTION_VIEW);
			bangla.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.teldarix.bornomala"));
			startActivity(bangla);
			break;
			
		case R.id.btnEnglish:
			Intent english = new Intent(Intent.ACTION_VIEW);
			english.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.teldarix.alphabet"));
			startActivity(english);
			break;
		case R.id.btnMath:
			Intent math = new Intent(Intent.ACTION_VIEW);
			math.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.teldarix.math"));
			startActivity(math);
			break;

		}

	}
}
