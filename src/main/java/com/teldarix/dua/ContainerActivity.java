package com.teldarix.dua;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;
import java.util.Vector;

public class ContainerActivity extends FragmentActivity {

	// declaring object of drawer layout
	private DrawerLayout mDrawerLayout;// variable of Drawer
	private ListView mDrawerList;// drawer list view
	// image button
	private ImageButton ibNavigationDrawer, ibShare, ibPreviousDua,
			ibNextDua, ibLanguage, ibFontSizeChange, ibFontChange, ibAutoScroll;
	// for auto scrolling
	MediaPlayer autoPlayer,mdpHadith;
	String cat;
	
	public static final int intProgressType = 0;
	public static MediaPlayer demoPlayer,demoplayer1;
	String strSdCardPATH;
	public int duaCategory;
	private ProgressDialog pDialog;
	private static String strFileUrl = "http://files.example/audioDua/";
	public static String idDuaNumber;
	static Typeface typArabicText;
	// flag to ON or off audio file
	public static boolean flagMediaOnOff = true;
	public static boolean repeatAudioFile = false;
	public static boolean isRun = true;
	public static boolean isMediaPlayer = true;
	public static boolean isGlovalAudioOnOFF = true;
	public static boolean isAutoScroll = true;
	public static boolean isnorepeat = true;
	public boolean isDownLoadInProgress;
	public static int ScreenWidth, ScreenHeight;
	private ViewPager mPager;
	private MyAdapter mAdapter;
	private CharSequence mTitle;
	private String[] mDuaTitles;// list items variable
	public int indexDua;
	int intduaCategory;
	String strduaCategory;
	boolean isDemoplayer = false;
	boolean isDemo = false;
	boolean isRunAutoPlayer = false;
	/**
	 * Indexed by category 0 to 11. getCount picks the same value per category when it reads the
	 * "duaList" extra.
	 */
	public static final int[] fragmentCount = { 9, 23, 12, 43, 2, 2, 4, 31, 7,
			1, 3, 9 };
	MediaPlayer mdp;
	MediaPlayer mediaPlayer;
	MediaPlayer mdpAutoPlayer;
	String strFilePath;
	String strAudioFileName;
	private boolean isDownloadDialogBox = false;
	DisplayFragment currFragment;
	Vector<DisplayFragment> vctDisplayFragment = new Vector<DisplayFragment>();
	int pageCount = 0;

	// for drawing ornament
	int ornament[] = { R.drawable.alpona1, R.drawable.alpona2,
			R.drawable.alpona3, R.drawable.alpona4, R.drawable.alpona5 };

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// removing title notification
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activitycontainer);
		// initializing object of drawer layout
		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		// initializing object of list view
		mDrawerList = (ListView) findViewById(R.id.left_drawer);
		ibNavigationDrawer = (ImageButton) findViewById(R.id.ibNavigationDrawer);
		ibNavigationDrawer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
					mDrawerLayout.closeDrawer(Gravity.LEFT);
				} else
					mDrawerLayout.openDrawer(Gravity.LEFT);
			}
		});
		// "idPass" is the starting page as a decimal string. It must parse as an int, or parseInt
		// throws during creation.
		if (getIntent().getStringExtra("idPass") != null) {
			idDuaNumber = getIntent().getStringExtra("idPass");
			indexDua = Integer.parseInt(idDuaNumber);
		}
		// "duaList" is the category as a decimal string. duaCategory indexes the per-category
		// audio and string arrays, so it must be 0 to 11.
		if (getIntent().getStringExtra("duaList") != null) {
			cat = getIntent().getStringExtra("duaList");
			duaCategory = Integer.parseInt(cat);
			Log.d("Dua Category", duaCategory + "");
		}
		mTitle = "test";
		// Draw the list items
		setDuaTitles();

		// getting background resources and setting in the list items
		mDrawerList.setBackgroundResource(R.drawable.backgrounddua);
		// setting array adapter and passing the list into it
		mDrawerList.setAdapter(new ArrayAdapter<String>(this,
				R.layout.drawer_list_items_for_all_category_dua, mDuaTitles));
		// calling list items click listener
		mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

		mAdapter = new MyAdapter(getSupportFragmentManager());
		mPager = (ViewPager) findViewById(R.id.pager);
		mPager.setAdapter(mAdapter);
		// The adapter must be set before choosing the start page. The players below index the
		// audio arrays with getCurrentItem, so they depend on this call.
		mPager.setCurrentItem(indexDua);
		// drawing ornament between each page
		// page margin derived from the screen width
		int displayWidth = this.getWindowManager().getDefaultDisplay().getWidth();
		// The gap between pages is one fifteenth of the screen width. For example, 720 px gives a
		// 48 px margin for the ornament.
		mPager.setPageMargin(displayWidth / 15);
		// drawing random ornament
		mPager.setPageMarginDrawable(ornament[new Random().nextInt(5)]);
		isRunAutoPlayer = false;

		Resources res = getResources();
		res.getStringArray(R.array.fontsizeofdua);
		res.getStringArray(R.array.fontsizeofdua);
		// initializing auto player; the language branch below makes the one that is kept
		autoPlayer = MediaPlayer.create(getApplicationContext(),
				DisplayFragment.audioDuaEnglish[duaCategory][mPager
						.getCurrentItem()]);
		autoPlayer.release();
		ibLanguage = (ImageButton) findViewById(R.id.imageButtonLanguage);
		// The starting clip follows the current language. The Bangla array is used unless
		// Language.english is set.
		if (!Language.english) {
			autoPlayer = MediaPlayer.create(getApplicationContext(),
					DisplayFragment.audioDuaBangla[duaCategory][mPager
							.getCurrentItem()]);
			ibLanguage.setImageResource(R.drawable.english);

		} else if (Language.english) {
			autoPlayer = MediaPlayer.create(getApplicationContext(),
					DisplayFragment.audioDuaEnglish[duaCategory][mPager
							.getCurrentItem()]);
			ibLanguage.setImageResource(R.drawable.bangla);

		}

		mPager.setOnPageChangeListener(new OnPageChangeListener() {

			@Override
			public void onPageSelected(int arg0) {

			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

		// initializing toolbar buttons
		ibPreviousDua = (ImageButton) findViewById(R.id.imageButtonPrevContainer);
		ibNextDua = (ImageButton) findViewById(R.id.imageButtonNextContainer);
		ibShare = (ImageButton) findViewById(R.id.ibShare);
		ibFontChange = (ImageButton) findViewById(R.id.ibArabicFont);
		ibFontSizeChange = (ImageButton) findViewById(R.id.ibFontSizeChange);
		ibAutoScroll = (ImageButton) findViewById(R.id.ibAutoScroll);

		if (Language.english) {
			ibLanguage.setImageResource(R.drawable.bangla);
		} else {
			ibLanguage.setImageResource(R.drawable.english);
		}

		ibAutoScroll.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Playback starts only when auto scroll is off and no earlier repeat or player
				// state blocks it. Otherwise this click only turns the flag back off and swaps the
				// icon.
				if (isAutoScroll && isnorepeat && isMediaPlayer) {
					// variable for repeat audio file
					isAutoScroll = false;
					setAutoScroll();
					ibAutoScroll.setImageResource(R.drawable.autoscroll);
				} else {
					// variable for repeat audio file
					isAutoScroll = true;
					ibAutoScroll.setImageResource(R.drawable.autoscrolloff);
				}
			}
		});

		// listener for language selection English or Bangla
		ibLanguage.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// if bangla then select english and change image of language button also
				if (!Language.english) {
					// Language.english is a shared static flag. Flipping it here also changes
					// which audio arrays the players pick and which title arrays the drawer shows.
					Language.english = true;
					ibLanguage.setImageResource(R.drawable.bangla);
					// The drawer titles are rebuilt first, so the list already matches the new
					// language before the pages update.
					setDuaTitles();
				}
				// if english then select bangla and change image of language button also
				else {
					Language.english = false;
					ibLanguage.setImageResource(R.drawable.english);
					setDuaTitles();

				}
				// setting string from resource folder
				int sz = vctDisplayFragment.size();
				for (int i = 0; i < sz; i++)
				{
					currFragment = vctDisplayFragment.get(i);
					if (currFragment != null) {
						// setting values from string according to language
						// selection dynamically
						if (Language.english) {
							if (duaCategory == 0) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_eating);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_eating_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_eating_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.eating_source_en);
							}

							else if (duaCategory == 1) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_Social_Conduct);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_social_conduct_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_social_conduct_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.social_conduct_source_en);
							}

							else if (duaCategory == 2) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_sleeping);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_sleeping_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_sleeping_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.sleeping_source_en);
							}

							else if (duaCategory == 3) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_Others_dua);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_others_dua_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_others_dua_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.others_dua_source_en);
							}

							else if (duaCategory == 4) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_mosjid);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_masjid_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_masjid_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.masjid_source_en);
							}

							else if (duaCategory == 5) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_house);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_house_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_house_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.house_source_en);
							}

							else if (duaCategory == 6) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_travel);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_travel_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_travel_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.travel_source_en);
							}

							else if (duaCategory == 7) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_namaj);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_namaj_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_namaj_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.namaj_source_en);
							}

							else if (duaCategory == 8) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_ramadan);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_ramadan_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_ramadan_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.ramadan_source_en);
							}

							else if (duaCategory == 9) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_dorud);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_darood_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_darood_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.darood_source_en);
							}

							else if (duaCategory == 10) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_special_dua);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_special_dua_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_special_dua_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.special_dua_source_en);
							}

							else if (duaCategory == 11) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eng_daily_dua);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_daily_dua_en);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_daily_dua_en);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.daily_dua_source_en);
							}

						} else {
							if (duaCategory == 0) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.eating);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_eating);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_eating);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.eating_source);
							}

							else if (duaCategory == 1) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.Social_Conduct);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_social_conduct);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_social_conduct);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.social_conduct_source);
							}

							else if (duaCategory == 2) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.sleeping);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_sleeping);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_sleeping);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.sleeping_source);
							}

							else if (duaCategory == 3) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.Others_dua);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_others_dua);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_others_dua);
								currFragment.strDuaReference = getResources()
										.getStringArray(
												R.array.others_dua_source);
							}

							else if (duaCategory == 4) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.mosjid);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_masjid);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_masjid);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.masjid_source);
							}

							else if (duaCategory == 5) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.house);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_house);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_house);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.house_source);
							}

							else if (duaCategory == 6) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.travel);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_travel);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_travel);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.travel_source);
							}

							else if (duaCategory == 7) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.namaj);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_namaj);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_namaj);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.namaj_source);
							}

							else if (duaCategory == 8) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.ramadan);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_ramadan);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_ramadan);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.ramadan_source);
							}

							else if (duaCategory == 9) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.dorud);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_darood);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_darood);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.darood_source);
							}

							else if (duaCategory == 10) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.special_dua);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_special_dua);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_special_dua);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.special_source_dua);
							}

							else if (duaCategory == 11) {
								currFragment.strNameTitle = getResources()
										.getStringArray(R.array.daily_dua);
								currFragment.strDuaPronunciation = getResources()
										.getStringArray(
												R.array.arabic_dua_pronunciation_about_daily_dua);
								currFragment.strDuaTranslation = getResources()
										.getStringArray(
												R.array.arabic_dua_translation_about_daily_dua);
								currFragment.strDuaReference = getResources()
										.getStringArray(R.array.daily_dua_source);
							}
						}
						// changing text
						currFragment.tvArabicText.setText(currFragment.strDuaArabicText[currFragment.indexDuaNumber]);
						currFragment.tvDuaPronunciation.setText(currFragment.strDuaPronunciation[currFragment.indexDuaNumber]);
						currFragment.tvDuaReference.setText(currFragment.strDuaReference[currFragment.indexDuaNumber]);
						currFragment.tvDuaTranslation.setText(currFragment.strDuaTranslation[currFragment.indexDuaNumber]);
						currFragment.tvTitle.setText(currFragment.strNameTitle[currFragment.indexDuaNumber]);
					}
				}

			}
		});

		ibFontSizeChange.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),
						FontSize.class);
				// The current page and category are passed as strings, in the same extras this
				// activity reads on creation.
				intent.putExtra("idPass", mPager.getCurrentItem() + "");
				intent.putExtra("duaList", cat);
				startActivity(intent);
			}
		});

		ibFontChange.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// if from version honey comb.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					Intent intent = new Intent(getApplicationContext(),
							FontOption.class);
					// supply current id to another activity for saving the file
					// by changing font style
					intent.putExtra("idPass", mPager.getCurrentItem() + "");
					intent.putExtra("duaList", cat);
					startActivity(intent);
				} else {
					// show alert
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							ContainerActivity.this);
					alertDialog.setTitle("Message");
					alertDialog
							.setMessage("Sorry,this is for android version greater than or equal to 3");
					alertDialog.setPositiveButton("OK",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

					alertDialog.create();
					alertDialog.show();
				}
			}
		});
		// for sharing the all information
		ibShare.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent itnSendEmailIntent = new Intent(Intent.ACTION_SEND);
				itnSendEmailIntent.setType("text/plain");

				// calling getCurrentItem() for accessing current item and
				// assigning it to cur
				int cur = mPager.getCurrentItem();

				// assigning size of vector to sz; currFragment will hold the
				// fragment
				int sz = vctDisplayFragment.size();
				// Searches the cached fragments for the one whose indexDuaNumber equals the
				// current pager page. The share text is then built from that fragment's arrays.
				for (int i = 0; i < sz; i++) {
					currFragment = vctDisplayFragment.get(i);
					// checking if is equal to indexDuanumber
					if (currFragment.indexDuaNumber == cur)
					{
						break;
					}
				}

				// The shared text is the title, Arabic text, pronunciation, translation and
				// reference, in that order. The title is followed by a blank line.
				String shareBody = currFragment.strNameTitle[currFragment.indexDuaNumber]
						+ "\n\n"
						+ currFragment.strDuaArabicText[currFragment.indexDuaNumber]
						+ "\n"
						+ currFragment.strDuaPronunciation[currFragment.indexDuaNumber]
						+ "\n"
						+ currFragment.strDuaTranslation[currFragment.indexDuaNumber]
						+ "\n"
						+ currFragment.strDuaReference[currFragment.indexDuaNumber];

				itnSendEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Dua shared from Dua Android Application by Sample Studio");
				
				itnSendEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT,
									"I was using Dua, an Android application developed by Sample Studio. " +
									"I found   this Dua and thought it will be interesting to you also:" 
										+"\n\n"+shareBody);

				startActivity(Intent.createChooser(itnSendEmailIntent, "Share Via"));

			}
		});
		ibPreviousDua.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The pager stays on page 0 rather than moving below it.
				if (mPager.getCurrentItem() > 0) {
					mPager.setCurrentItem(mPager.getCurrentItem() - 1);

				}
			}
		});

		ibNextDua.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mPager.getCurrentItem() < fragmentCount[duaCategory] - 1) {
					mPager.setCurrentItem(mPager.getCurrentItem() + 1);

				}

			}
		});

	}

	// Checking audio file in SDcard
	protected boolean isInSdCardOfAudioFile(String strAudioFile) {

		// The path is the external storage root plus "Dua/Audio/" and the file name. Only
		// existence is checked, not size or content.
		strFilePath = Environment.getExternalStorageDirectory() + "/Dua/"
				+ "Audio/" + strAudioFile;
		File fileAudioHadith = new File(strFilePath);
		return fileAudioHadith.exists();
	}

	// Setting list items for drawer and changing object adapter
	private void setDuaTitles() {
		// checking if it's from about category fragment then
		// else if from about social counduct and so on
		if (duaCategory == 0) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(R.array.eating);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(
						R.array.eng_eating);

		}

		else if (duaCategory == 1) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(
						R.array.Social_Conduct);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(
						R.array.eng_Social_Conduct);

		}

		else if (duaCategory == 2) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(R.array.sleeping);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(
						R.array.eng_sleeping);

		}

		else if (duaCategory == 3) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(
						R.array.Others_dua);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(
						R.array.eng_Others_dua);

		}

		else if (duaCategory == 4) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(R.array.mosjid);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(R.array.eng_mosjid);

		}

		else if (duaCategory == 5) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(R.array.house);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(R.array.eng_house);

		}

		else if (duaCategory == 6) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(R.array.travel);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(
						R.array.eng_travel);

		}

		else if (duaCategory == 7) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(R.array.namaj);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(R.array.eng_namaj);

		}

		else if (duaCategory == 8) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(R.array.ramadan);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(
						R.array.eng_ramadan);

		}

		else if (duaCategory == 9) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(R.array.dorud);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(R.array.eng_dorud);

		}

		else if (duaCategory == 10) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(
						R.array.special_dua);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(
						R.array.eng_special_dua);

		}

		else if (duaCategory == 11) {
			// check language of button . if it's bangla then select bangla
			// items and display
			if (!Language.english)
				mDuaTitles = getResources().getStringArray(R.array.daily_dua);

			// check language of button . if it's english then select english
			// items and display
			else
				mDuaTitles = getResources().getStringArray(
						R.array.eng_daily_dua);

		}
		// The drawer adapter is replaced on each call, so the list shows the newly selected
		// language's titles at once.
		mDrawerList.setAdapter(new ArrayAdapter<String>(this,
				R.layout.drawer_list_items_for_all_category_dua, mDuaTitles));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.container, menu);
		return true;
	}

	// what will happen in items selected in the drawer
	private class DrawerItemClickListener implements ListView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			 mDrawerLayout.closeDrawer(mDrawerList);
			 // The drawer row position is used directly as the pager page index.
			 mPager.setCurrentItem(position);
		}
	}

	private void selectItem(int pos) {
		mDrawerList.setItemChecked(pos, true);
		Log.d("Dua Position", pos + "");
		mDrawerLayout.closeDrawer(mDrawerList);

	}

	/**** Go back when system button back is pressed ****/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens the category list with the current category as a string. The key still goes
		// to super, which finishes this activity afterwards.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(getApplicationContext(), DuaList.class);
			intent.putExtra("duaCategory", duaCategory + "");
			startActivity(intent);

			// The custom back animation is applied to the transition just started.
			overridePendingTransition(R.anim.back_in, R.anim.back_out);
		}

		return super.onKeyDown(keyCode, event);
	}

	// Pages that Android restores after a recreation are attached without getItem, so they join
	// vctDisplayFragment here.
	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
		if (!vctDisplayFragment.contains(fragment)) vctDisplayFragment.add((DisplayFragment) fragment);
	}

	// Leaving the reader ends auto play: its players are released and the flag shows it stopped.
	@Override
	protected void onDestroy() {
		super.onDestroy();
		isAutoScroll = true;
		if (autoPlayer != null) autoPlayer.release();
		if (demoPlayer != null) demoPlayer.release();
		if (mdpHadith != null) mdpHadith.release();
	}

	// *** MYadapter for pager ***////
	public class MyAdapter extends FragmentPagerAdapter {

		public MyAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {

			// The values chosen below match fragmentCount for the same category index.
			Log.d("Count ", fragmentCount[duaCategory] + "");
			// The page count comes from the "duaList" intent extra, parsed on every call. It must
			// be a number from 0 to 11. Any other number leaves pageCount at its last value, which
			// starts at 0.
			if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 0)
				pageCount = 9;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 1)
				pageCount = 23;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 2)
				pageCount = 12;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 3)
				pageCount = 43;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 4)
				pageCount = 2;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 5)
				pageCount = 2;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 6)
				pageCount = 4;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 7)
				pageCount = 31;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 8)
				pageCount = 7;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 9)
				pageCount = 1;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 10)
				pageCount = 3;
			
			else if (Integer.valueOf(getIntent().getStringExtra("duaList")) == 11)
				pageCount = 9;
			
			return pageCount;

		}

		

		@Override
		public Fragment getItem(int position) {
			
			// Each page gets the category and its own position. Later code reads the position back
			// as indexDuaNumber to pick the matching array entries.
			DisplayFragment tmp = new DisplayFragment(duaCategory, position);
			// Every fragment the adapter creates is kept in vctDisplayFragment. The language toggle
			// and the share button reach live pages only through this list.
			vctDisplayFragment.add(tmp);
			return tmp;

		}//End of Get Item Method

	}// End of My Adapter

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {
		// Only id 0 builds a dialog. The dialog is shown here and returned, and any other id
		// returns null.
		case intProgressType:
			pDialog = new ProgressDialog(this);
			pDialog.setMessage("Downloading file. Please wait...");

			if (isDownloadDialogBox) {
				pDialog.setMessage("Sorry! The file does not exists.");

			}

			pDialog.setIndeterminate(false);
			pDialog.setMax(100);
			pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			// The user can cancel the dialog with back. The download keeps running either way.
			pDialog.setCancelable(true);

			pDialog.show();
			return pDialog;
		default:
			return null;
		}
	}

	class DownloadFileFromURL extends AsyncTask<String, String, String> {

		@Override
		protected void onPreExecute() {
			// Each download builds and shows a new progress dialog. onCreateDialog both shows it
			// and stores it in pDialog, which the progress updates write to.
			onCreateDialog(intProgressType);
		}

		@Override
		protected String doInBackground(String... f_url) {
			int count;
			InputStream input = null;
			OutputStream output = null;
			try {
				URL url = new URL(f_url[0]);
				URLConnection conection = url.openConnection();
				conection.connect();

				int lenghtOfFile = conection.getContentLength();

				// creating directory
				File root = Environment.getExternalStorageDirectory();
				File dir = new File(root.getAbsolutePath() + "/Dua/");
				File audioDir = new File(root.getAbsolutePath() + "/Dua/"
						+ "Audio");

				// checking if directory exits or not
				try {
					// if doesnt exits
					if (!dir.exists()) {
						// making directory
						dir.mkdirs();
					}

					// if audioDir doesnt exits
					if (!audioDir.exists()) {
						audioDir.mkdirs();
					}

				} catch (Exception e) {
					e.printStackTrace();
				}

				// The URL is opened a second time for the body. The first connection was used only
				// to get the content length.
				input = new BufferedInputStream(url.openStream(),
						8192);

				// The saved name comes from strAudioFileName, which setAutoScroll set before offering
				// the download. The same field built the URL, so it must not change while the task
				// runs.
				output = new FileOutputStream(root.getAbsolutePath() + "/Dua/"
						+ "Audio/" + strAudioFileName);

				byte data[] = new byte[1024];

				long total = 0;

				while ((count = input.read(data)) != -1) {
					total += count;

					// total is a long, so total * 100 cannot overflow int on large files. For
					// example, 512000 of 1024000 bytes gives 51200000 / 1024000 = 50, which is the
					// percent passed to the dialog whose max is 100.
					if (lenghtOfFile > 0)
						publishProgress("" + (int) ((total * 100) / lenghtOfFile));

					output.write(data, 0, count);
				}

				output.flush();

				output.close();
				input.close();
				isDownloadDialogBox = false;

			} catch (Exception e) {

				// A failed download sets this flag. Every progress dialog built afterwards in this
				// activity, until a download succeeds, then shows the "does not exist" message
				// instead of the downloading text.
				isDownloadDialogBox = true;
				Log.e("Error for downloading: ", e.getMessage());
				DisplayFragment.closeAndDropPartial(input, output, strAudioFileName);
			}
			pDialog.dismiss();
			
			isDownLoadInProgress = false;
			return null;

		}

		@Override
		protected void onProgressUpdate(String... progress) {
			// Progress strings are whole percents built in doInBackground, so parseInt always gets
			// an integer string.
			pDialog.setProgress(Integer.parseInt(progress[0]));
		}

		@Override
		protected void onPostExecute(String result) {

			super.onPostExecute(result);
			try {
				if (!Language.english)
					demoPlayer = MediaPlayer.create(
							getApplicationContext(),
							DisplayFragment.audioDuaBangla[duaCategory][mPager
									.getCurrentItem()]);

				else if (Language.english)
					demoPlayer = MediaPlayer.create(
							getApplicationContext(),
							DisplayFragment.audioDuaEnglish[duaCategory][mPager
									.getCurrentItem()]);

				demoPlayer.start();
				// After a download the sequence matches setAutoScroll. The bundled clip plays
				// first, then the downloaded file. After that the pager advances one page and
				// setAutoScroll continues the cycle.
				demoPlayer.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						demoPlayer.release();
						try {
							mdpHadith = new MediaPlayer();
							// The downloaded file is read from the external storage root, where it
							// was written.
							strSdCardPATH = Environment
									.getExternalStorageDirectory() + "/Dua/"
									+ "Audio/" + strAudioFileName;

							mdpHadith.setDataSource(strSdCardPATH);
							mdpHadith.prepare();
							mdpHadith.start();

						} catch (IllegalArgumentException e) {

							e.printStackTrace();
						} catch (SecurityException e) {

							e.printStackTrace();
						} catch (IllegalStateException e) {

							e.printStackTrace();
						} catch (IOException e) {

							e.printStackTrace();
						}
						mdpHadith
								.setOnCompletionListener(new OnCompletionListener() {
									@Override
									public void onCompletion(MediaPlayer mp) {

										mdpHadith.release();
										mPager.setCurrentItem(mPager
												.getCurrentItem() + 1);
										
										setAutoScroll();

									}

								});

						isDemo = true;
						isDemoplayer = true;

					}
				});

			} catch (Exception e) {

				Log.d("Exception", "111111111");
			}

		}

	}

	// This method for auto scrolling of viewPager
	void setAutoScroll() {
		
		// Marks auto play as active before choosing between local playback and the download
		// prompt. Both the missing-file branch and the start of the recitation clear it again.
		isRunAutoPlayer = true;

		if (isRunAutoPlayer) {
			// creating audiofile name with category index from audio file
			strAudioFileName = duaCategory + "." + mPager.getCurrentItem() + ".mp3";
			Log.d(" Arabic dua ", " " + strAudioFileName);
			// checking with audio file existing or not
			if (isInSdCardOfAudioFile(strAudioFileName)) {
				// A restart before the last clip ended replaces its player, so that one goes first.
				if (autoPlayer != null) autoPlayer.release();
				if (!Language.english)
					autoPlayer = MediaPlayer
							.create(getApplicationContext(),
									DisplayFragment.audioDuaBangla[duaCategory][mPager
											.getCurrentItem()]);

				else if (Language.english)
					autoPlayer = MediaPlayer.create(getApplicationContext(),
							DisplayFragment.audioDuaEnglish[duaCategory][mPager
									.getCurrentItem()]);
				autoPlayer.start();
				// after the bundled audio, play the stored Arabic recitation
				autoPlayer.setOnCompletionListener(new OnCompletionListener() {

					@Override
					public void onCompletion(MediaPlayer mp) {
						// The finished bundled clip is released before autoPlayer is reused for
						// the stored recitation.
						autoPlayer.release();
						// getting file path on external storage
						strFilePath = Environment
								.getExternalStorageDirectory()
								+ "/Dua/"
								+ "Audio/"
								+ strAudioFileName;

						Log.d("strFilePath", "" + strFilePath);
						try {
							// creating new instance of mediaplayer
							autoPlayer = new MediaPlayer();
							// setting data source of MediaPlayer as strSdCard path
							autoPlayer.setDataSource(strFilePath);
							// mediaplayer will be preparing
							autoPlayer.prepare();
							// play the prepared audio file
							autoPlayer.start();

							// The recitation has started, so the active flag is cleared while it
							// plays.
							isRunAutoPlayer = false;
							autoPlayer
									.setOnCompletionListener(new OnCompletionListener() {
										@Override
										public void onCompletion(MediaPlayer mp) {

											// isAutoScroll is inverted: false means auto scroll is
											// running. The toolbar click that starts playback sets
											// it to false. When it is true, playback stops after
											// this clip and isnorepeat is restored, so the button
											// can start it again.
											if (!isAutoScroll) {
												autoPlayer.release();
												Log.d("Pager Value", mPager
														.getCurrentItem() + "");
												// On the last entry of this category's audio array
												// the pager wraps to page 0. Otherwise it moves one
												// page ahead. Either way, setAutoScroll then runs
												// again for the new page.
												if (mPager.getCurrentItem() == DisplayFragment.audioDuaEnglish[duaCategory].length - 1) {
													indexDua = 0;
													mPager.setCurrentItem(0);

												} else {
													mPager.setCurrentItem(mPager
															.getCurrentItem() + 1);
													indexDua = indexDua + 1;

													if (mPager.getCurrentItem() == DisplayFragment.audioDuaEnglish[duaCategory].length) {
														indexDua = 0;
														mPager.setCurrentItem(0);
													}
												}
												setAutoScroll();
											} else
												isnorepeat = true;
										}
									});

						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}

					}

				});

			} else {

				isRunAutoPlayer = false;

				if (isNetworkAvailable()) {

					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							ContainerActivity.this);
					alertDialog.setTitle("Download");
					alertDialog
							.setMessage("An audio file need to be download\n"
									+ "The operator may charge for this,Do you want to continue?");
					alertDialog.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
									Log.d("Network", ""
											+ isNetworkAvailable());
									// The URL is the fixed base plus the same file name checked
									// above. The download task saves to that name, then starts the
									// playback chain itself in onPostExecute.
									new DownloadFileFromURL()
											.execute(strFileUrl
													+ strAudioFileName);
								}
							});
					alertDialog.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

					alertDialog.create();
					alertDialog.show();
				} else {
					AlertDialog.Builder alertDialog = new AlertDialog.Builder(
							ContainerActivity.this);
					alertDialog.setTitle("Network");
					alertDialog
							.setMessage("Sorry ! Network is not available.");
					alertDialog.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							});

					alertDialog.create();
					alertDialog.show();
				}
			}
		}

	}

	private boolean isNetworkAvailable() {
		ConnectivityManager cManager = (ConnectivityManager) ContainerActivity.this
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active. A null or unconnected
		// network counts as unavailable.
		NetworkInfo netInfo = cManager.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected()) {
			return true;
		}
		return false;

	}

	// using shared preference for a float value
	public void setPreferenceValueFloat(String PreferenceName, float value) {

		// getPreferences is private to this activity class. Values stored here are not visible
		// under the same key from other activities.
		SharedPreferences sharedPref = ContainerActivity.this
				.getPreferences(Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPref.edit();
		editor.putFloat(PreferenceName, value);
		// commit writes synchronously and returns only after the value is saved.
		editor.commit();

	}

	// getting preference value in class and returning to the caller method of
	// that class
	public float getPreferenceValueFloat(String PreferenceName, float value) {

		SharedPreferences sharedPref = ContainerActivity.this
				.getPreferences(Context.MODE_PRIVATE);

		// Returns the given value when the key has never been stored.
		return sharedPref.getFloat(PreferenceName, value);

	}
}
