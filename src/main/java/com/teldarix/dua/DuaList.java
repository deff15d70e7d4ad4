/*
 * Shows the duas of one category plus a left drawer that lists all categories. The category comes
 * from the "duaCategory" string extra, which is sent by DuaCategory or by this activity's own
 * drawer. onCreate parses the extra into the static intduaCategory, sets the heading, picks titles
 * for that index and the current Language.english, and installs the list adapter. Tapping a dua
 * opens ContainerActivity with its position and category. The language button flips the shared
 * flag and rebuilds the list, heading and drawer in place.
 */
package com.teldarix.dua;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

public class DuaList extends Activity {
    ListView list;

    String[] titles;
    
    static int index = 0;

    String idDuaCategory;
    /**
     * Set only in the dua click handler, from the same launch extra, and sent on as the "duaList"
     * extra.
     */
    static int intDuaCategory;

    ImageButton ibOurProduct, ibFeedback, ibLanguage, ibNavigationDrawer;

    String[] categoryTitle;
    String strduaCategory;

    TextView tvCategoryTitle;

    /**
     * Category index, 0 to 11, that selects the per-category arrays and indexes the category title
     * arrays. Because it is static it outlives this instance: a DuaList started without the extra
     * keeps the previous value, or 0 if none was ever set.
     */
    static int intduaCategory;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerList;
    private CharSequence mTitle;
    
    private String[] duaTitleForBangla;
    private String[] duaTitleForEnglish;
    private String[] mduaCategoryTitles;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	// Has to come before setContentView, as a window feature cannot be requested once content is
	// added.
	requestWindowFeature(Window.FEATURE_NO_TITLE);

	setContentView(R.layout.dua_list);
	Log.d("DuaList Oncreate", "111111");

	tvCategoryTitle = (TextView) findViewById(R.id.tvCategoryTitle);

	ibOurProduct = (ImageButton) findViewById(R.id.ibOurProducts);
	ibFeedback = (ImageButton) findViewById(R.id.ibFeedback);
	ibLanguage = (ImageButton) findViewById(R.id.ibBanglaDua);

	mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
	mDrawerList = (ListView) findViewById(R.id.left_drawer);
	ibNavigationDrawer = (ImageButton) findViewById(R.id.ibNavigationDrawer);

	ibNavigationDrawer.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(final View v) {
		// Toggles the drawer on the left edge, opening it when closed and closing it when open.
		if (mDrawerLayout.isDrawerOpen(Gravity.LEFT))
		    mDrawerLayout.closeDrawer(Gravity.LEFT);
		else
		    mDrawerLayout.openDrawer(Gravity.LEFT);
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

	// Without the extra, the heading stays unset and intduaCategory keeps its static value.
	// Non-numeric text makes parseInt throw NumberFormatException, and an index past the end of
	// the title arrays throws ArrayIndexOutOfBoundsException.
	if (getIntent().getStringExtra("duaCategory") != null) {
	    strduaCategory = getIntent().getStringExtra("duaCategory");
	    intduaCategory = Integer.parseInt(strduaCategory);

	    if (Language.english) {
		categoryTitle = getResources().getStringArray(
			R.array.eng_dua_category);

		// For example, with extra "2" and English on, the heading is entry 2 of eng_dua_category,
		// then a space, then category_title_en.
		tvCategoryTitle.setText(categoryTitle[intduaCategory] + " "
			+ getResources().getString(R.string.category_title_en));

	    } else if (!Language.english) {
		categoryTitle = getResources()
			.getStringArray(R.array.dua_category);
		tvCategoryTitle.setText(categoryTitle[intduaCategory] + " "
			+ getResources().getString(R.string.category_title));
	    }
	}
	
	// The drawer lists every category in the current language, so a drawer row position is the
	// same category number that DuaCategory sends.
	if(!Language.english){
	    mduaCategoryTitles = getResources().getStringArray(R.array.dua_category);
	}else
	{
	    mduaCategoryTitles = getResources().getStringArray(R.array.eng_dua_category);
	}
	mDrawerList.setBackgroundResource(R.drawable.backgrounddua);
	mDrawerList.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.drawer_list_item,
		mduaCategoryTitles));

	ibLanguage.setOnClickListener(new View.OnClickListener() {

	    @Override
	    public void onClick(final View v) {
		// Switches the language without restarting the activity: it reloads the dua list for the
		// current index, then the heading, then the drawer, so all three match the new flag.
		if (Language.english) {

		    Language.english = false;

		    ibLanguage.setImageResource(R.drawable.english);

		    // This uses the same position-to-array mapping as onCreate, with the Bangla arrays. A
		    // value outside 0 to 11 leaves titles holding the previous list.
		    if (intduaCategory == 0) {
			titles = getResources().getStringArray(R.array.eating);
		    } else if (intduaCategory == 1) {
			titles = getResources().getStringArray(
				R.array.Social_Conduct);
		    } else if (intduaCategory == 2) {
			titles = getResources()
				.getStringArray(R.array.sleeping);
		    } else if (intduaCategory == 3) {
			titles = getResources()
				.getStringArray(R.array.Others_dua);
		    } else if (intduaCategory == 4) {
			titles = getResources().getStringArray(R.array.mosjid);
		    } else if (intduaCategory == 5) {
			titles = getResources().getStringArray(R.array.house);
		    } else if (intduaCategory == 6) {
			titles = getResources().getStringArray(R.array.travel);
		    } else if (intduaCategory == 7) {
			titles = getResources().getStringArray(R.array.namaj);
		    } else if (intduaCategory == 8) {
			titles = getResources().getStringArray(R.array.ramadan);
		    } else if (intduaCategory == 9) {
			titles = getResources().getStringArray(R.array.dorud);
		    } else if (intduaCategory == 10) {
			titles = getResources().getStringArray(
				R.array.special_dua);
		    } else if (intduaCategory == 11) {
			titles = getResources()
				.getStringArray(R.array.daily_dua);
		    }
		    DuaListActivity adapter = new DuaListActivity(
			    DuaList.this, titles);
		    list.setAdapter(adapter);
		    // Reloads the Bangla category names for the heading, indexed by the same static
		    // category number.
		    categoryTitle = getResources().getStringArray(
			    R.array.dua_category);
		    tvCategoryTitle
			    .setText(categoryTitle[intduaCategory]
				    + " "
				    + getResources().getString(
					    R.string.category_title));
		    
		    // Has to be assigned before setDrawerList, which builds the drawer adapter from this
		    // array.
		    mduaCategoryTitles = getResources().getStringArray(R.array.dua_category);
		    setDrawerList();

		} else if (!Language.english) {
		    Language.english = true;

		    ibLanguage.setImageResource(R.drawable.bangla);

		    // Uses the same index-to-array mapping as the Bangla branch, with the eng_ arrays.
		    if (intduaCategory == 0) {
			titles = getResources().getStringArray(
				R.array.eng_eating);
		    } else if (intduaCategory == 1) {
			titles = getResources().getStringArray(
				R.array.eng_Social_Conduct);
		    } else if (intduaCategory == 2) {
			titles = getResources().getStringArray(
				R.array.eng_sleeping);
		    } else if (intduaCategory == 3) {
			titles = getResources().getStringArray(
				R.array.eng_Others_dua);
		    } else if (intduaCategory == 4) {
			titles = getResources()
				.getStringArray(R.array.eng_mosjid);
		    } else if (intduaCategory == 5) {
			titles = getResources().getStringArray(R.array.eng_house);
		    } else if (intduaCategory == 6) {
			titles = getResources()
				.getStringArray(R.array.eng_travel);
		    } else if (intduaCategory == 7) {
			titles = getResources().getStringArray(R.array.eng_namaj);
		    } else if (intduaCategory == 8) {
			titles = getResources()
				.getStringArray(R.array.eng_ramadan);
		    } else if (intduaCategory == 9) {
			titles = getResources().getStringArray(R.array.eng_dorud);
		    } else if (intduaCategory == 10) {
			titles = getResources().getStringArray(
				R.array.eng_special_dua);
		    } else if (intduaCategory == 11) {
			titles = getResources().getStringArray(
				R.array.eng_daily_dua);
		    }
		    DuaListActivity adapter = new DuaListActivity(
			    DuaList.this, titles);
		    list.setAdapter(adapter);
		    categoryTitle = getResources().getStringArray(
			    R.array.eng_dua_category);
		    tvCategoryTitle.setText(categoryTitle[intduaCategory] + " "
			    + getResources()
			    .getString(R.string.category_title_en));
		    
		    mduaCategoryTitles = getResources().getStringArray(R.array.eng_dua_category);
		    setDrawerList();
		}

	    }
	});

	mTitle = "test";
	// A drawer tap reopens this screen for the chosen category; see DrawerItemClickListener.
	mDrawerList.setOnItemClickListener(new DrawerItemClickListener());

	categoryTitle = getResources().getStringArray(R.array.dua_category);

	// intduaCategory picks the category and Language.english picks the Bangla or eng_ array; for
	// example, 8 with English on loads eng_ramadan. An index outside 0 to 11 matches no branch and
	// leaves titles null.
	if (intduaCategory == 0) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.eating);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_eating);
	    }

	} else if (intduaCategory == 1) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.Social_Conduct);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_Social_Conduct);
	    }

	} else if (intduaCategory == 2) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.sleeping);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_sleeping);
	    }

	} else if (intduaCategory == 3) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.Others_dua);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_Others_dua);
	    }

	} else if (intduaCategory == 4) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.mosjid);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_mosjid);
	    }

	} else if (intduaCategory == 5) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.house);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_house);
	    }

	} else if (intduaCategory == 6) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.travel);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_travel);
	    }

	} else if (intduaCategory == 7) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.namaj);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_namaj);
	    }

	} else if (intduaCategory == 8) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.ramadan);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_ramadan);
	    }

	} else if (intduaCategory == 9) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.dorud);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_dorud);
	    }

	} else if (intduaCategory == 10) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.special_dua);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_special_dua);
	    }

	} else if (intduaCategory == 11) {
	    if (!Language.english) {
		titles = getResources().getStringArray(R.array.daily_dua);
	    } else if (Language.english) {
		titles = getResources().getStringArray(R.array.eng_daily_dua);
	    }

	}

	DuaListActivity adapter = new DuaListActivity(DuaList.this, titles);
	// list is first assigned here, and the language handler above relies on it. That works because
	// clicks only arrive after onCreate has returned.
	list = (ListView) findViewById(R.id.list);
	list.setAdapter(adapter);
	list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

	    @Override
	    public void onItemClick(final AdapterView<?> parent, final View view,
		    final int position, final long id) {
		// Opening new activity
		Intent intent = new Intent(getApplicationContext(),
			ContainerActivity.class);
		intent.putExtra("idPass", "" + position); // position of the dua within the list
		Log.d("Position", "" + position);

		// ContainerActivity opens only when this activity was started with the category extra;
		// otherwise the tap does nothing. The category is parsed again from that extra rather than
		// read from intduaCategory.
		if (getIntent().getStringExtra("duaCategory") != null) {

		    idDuaCategory = getIntent().getStringExtra("duaCategory");
		    intDuaCategory = Integer.parseInt(idDuaCategory);

		    intent.putExtra("duaList", "" + intDuaCategory); // category this list belongs to
		    startActivity(intent);
		    overridePendingTransition(R.anim.front_in, R.anim.front_out);
		}
	    }
	});

    }
    
    
    /**
     * Looks up the drawer view again and installs a fresh adapter over mduaCategoryTitles, so
     * callers must assign that array first.
     */
    public void setDrawerList(){
	mDrawerList = (ListView) findViewById(R.id.left_drawer);
	mDrawerList.setBackgroundResource(R.drawable.backgrounddua);

	mDrawerList.setAdapter(new ArrayAdapter(getApplicationContext(), R.layout.drawer_list_item,
		mduaCategoryTitles));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
	// Inflate the menu; this adds items to the action bar if it is present.
	getMenuInflater().inflate(R.menu.dua_list, menu);
	return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
	super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
	super.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
	return super.onOptionsItemSelected(item);
    }

    private class DrawerItemClickListener implements
	    AdapterView.OnItemClickListener {
	@Override
	public void onItemClick(AdapterView parent, View view, int position,
		long id) {
	    // Marks the row and closes the drawer, then starts another DuaList for the chosen
	    // position. The new instance overwrites the shared static index in its onCreate. This
	    // instance is not finished, so it stays beneath the new one.
	    selectItem(position);
	    Intent intent = new Intent(DuaList.this, DuaList.class);
	    intent.putExtra("duaCategory", "" + position);
	    Log.d("Dua Category ", "" + position);
	    startActivity(intent);

	}
    }

    @Override
    public void setTitle(CharSequence title) {
	// The title bar is hidden, so title changes are ignored
    }

    private void selectItem(int position) {
	// Checks the tapped row so the drawer shows the current choice before it closes.
	mDrawerList.setItemChecked(position, true);

	mDrawerLayout.closeDrawer(mDrawerList);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
	// Back starts a new DuaCategory instead of returning to an existing one, then hands the key to
	// the default handling below.
	if (keyCode == KeyEvent.KEYCODE_BACK) {
	    Intent intent = new Intent(getApplicationContext(), DuaCategory.class);
	    startActivity(intent);
	    overridePendingTransition(R.anim.back_in, R.anim.back_out);
	}

	return super.onKeyDown(keyCode, event);
    }
}
