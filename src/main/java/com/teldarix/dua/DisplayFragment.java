/*
 * Shows one dua on a page and plays its audio. The view is built from string arrays chosen by
 * category and language, then filled at the dua's index. The play/stop button and the seek bar
 * play the bundled clip through mediaPlayer, with a handler refreshing the bar every 100 ms.
 * Tapping the title, the pronunciation or the speaker icon plays the bundled clip through
 * demoPlayer, then the file "category.index.mp3" from Dua/Audio on external storage through
 * mdpHadith; if that file is missing, an AsyncTask downloads it and then starts the same chain.
 * The static flags isRun and ContainerActivity.isMediaPlayer are shared by every page and gate the
 * taps, while isDemo and isDemoplayer record how far the chain has gone.
 */
package com.teldarix.dua;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Vector;

/**
 * This fragment takes its category and dua index through the constructor, so the lint check that
 * asks for a default constructor is suppressed. The constructor also keeps them as arguments, from
 * which a page that Android recreates with the default constructor reads them back.
 */
@SuppressLint("ValidFragment")
public class DisplayFragment extends Fragment {

    /**
     * Starts and pauses the bundled clip in mediaPlayer; its image swaps between ic_play and
     * ic_pause to show what the next press will do.
     */
    private ImageButton ibPlayStop;

    /**
     * Shows the pause image while the bundled-then-downloaded chain runs and the speakerbutton
     * image when it is idle; the completion listeners reset it.
     */
    private ImageView ivspeakerButton;

    /**
     * Base address for the download; the file name "category.index.mp3" is appended to it, so it
     * must end with a slash.
     */
    private static String strFileUrl = "http://audio-host.example/dua/";

    /**
     * Static, so every page shares it. True means the next play/stop press starts mediaPlayer, and
     * false means it pauses it; buttonClick flips it.
     */
    public static boolean flagMediaOnOff = true;
    /**
     * Cleared at the end of each run of the download task, whether the download succeeded or
     * failed.
     */
    public boolean isDownLoadInProgress;
    /**
     * Full external-storage path set by isInSdCardOfAudioFile; the chain's completion listeners
     * read it, so the existence check must run before the chain starts.
     */
    String strFilePath;
    /**
     * File for strFilePath, used only for the existence test.
     */
    File fileAudioHadith;

    public static boolean repeatAudioFile = false;
    /**
     * Starts false, so the first progress dialog shows the downloading message rather than the
     * not-found one.
     */
    private boolean isDownloadDialogBox = false;
    boolean isTitlePlaying = false, isSpeakerPlaying = false, isTranslation = false;
    /**
     * Found in onCreateView; their text sizes follow FontSize.floatTextSize, with the title 5
     * larger.
     */
    TextView tvArabicText, tvTitle, tvDuaReference, tvDuaTranslation, tvDuaPronunciation;
    /**
     * tyfBanglaSupport is loaded from bangla1.ttf and applied to the title in both languages.
     */
    Typeface tyfArabicSupport, tyfBanglaSupport;
    /**
     * Raw resource ids for the English clips, one row per category (0 to 11) and one column per
     * dua, read as [duaCategory][indexDuaNumber]. Each row must have as many entries as the
     * category's string arrays. For example, row 4 holds two clips, so category 4 with index 2
     * throws ArrayIndexOutOfBoundsException when the view is built.
     */
    static int[][] audioDuaEnglish = {{R.raw.before_eating_en, R.raw.after_eating_en, R.raw.dua_before_eating_missed_en, R.raw.drinking_milk_en, R.raw.drinking_water_en, R.raw.picking_sufra_en, R.raw.dinning_as_a_guest_en, R.raw.drinking_jamjam_water_en, R.raw.after_eating_two_en},
            {R.raw.salam_en, R.raw.bidding_someone_farewall_en, R.raw.leaving_a_gathering_en, R.raw.thanking_someone_en, R.raw.dua_when_visiting_the_sick_en, R.raw.dua_for_parents_en, R.raw.seeing_someone_smile_en, R.raw.handshak_en, R.raw.dua_for_spouse_and_children_en, R.raw.dua_for_muslim_en, R.raw.hearing_a_muslim_death_en, R.raw.removing_anger_en, R.raw.visiting_grave_en, R.raw.seeing_someone_in_danger_en, R.raw.frighten_in_sleep_en, R.raw.fear_of_enemy_attack_en, R.raw.fear_of_enemy_attack_two_en, R.raw.confusion_about_truth_en, R.raw.face_difficult_work_en, R.raw.dua_for_parent_children_allmuslim_en, R.raw.seeing_falling_into_danger_two_en, R.raw.seeing_someone_about_to_die_en, R.raw.someone_give_gift_en},
            {R.raw.before_sleeping_en, R.raw.awaking_en, R.raw.awaking_two_en, R.raw.before_sleeping_two_en, R.raw.before_sleeping_three_en, R.raw.before_sleeping_four_en, R.raw.before_sleeping_five_en, R.raw.before_sleeping_six_en, R.raw.before_sleeping_seven_en, R.raw.before_sleeping_eight_en, R.raw.before_sleeping_nine_en, R.raw.before_sleeping_ten_en},
            {R.raw.before_toilet_en, R.raw.leaving_toilet_en, R.raw.after_sneezing_en, R.raw.someone_else_sneezes_en, R.raw.wearing_cloth_en, R.raw.wearing_new_cloth_en, R.raw.looking_into_mirror_en, R.raw.facing_any_difficulty_en, R.raw.entering_market_en, R.raw.fear_of_oppression_en, R.raw.facing_financial_difficulty_en, R.raw.seeing_some_danger_en, R.raw.something_bad_comes_in_mind_en, R.raw.dua_during_sunrise_en, R.raw.dua_in_fever_en, R.raw.seeing_new_fruits_en, R.raw.seeking_success_dunia_and_akhirat_en, R.raw.seeking_protection_from_saitan_en, R.raw.dua_morning_and_evening_en, R.raw.dua_for_protection_from_harm_of_creation_en, R.raw.dua_for_hidayat_and_takwa_en, R.raw.leaving_home_two_en, R.raw.dua_while_having_stress_en, R.raw.fallen_into_trouble_en, R.raw.dua_for_goodworks_and_amal_en, R.raw.seeing_someone_wearing_new_cloth_en, R.raw.seeing_someone_wearing_new_cloth_two_en, R.raw.dua_during_cyclone_en, R.raw.dua_during_lightning_en, R.raw.dua_during_rain_en, R.raw.dua_for_raining_en, R.raw.dua_when_nonmuslim_give_salam_en, R.raw.release_from_shirik_en, R.raw.when_entering_a_city_or_village_en, R.raw.dua_while_ascending_en, R.raw.dua_while_descending_en, R.raw.hearing_good_news_en, R.raw.hearing_bad_news_en, R.raw.dua_for_host_en, R.raw.putting_the_corpse_in_the_grave_en, R.raw.dua_after_burial_en, R.raw.dua_for_death_with_iman_en, R.raw.seeing_new_moon_en},
            {R.raw.entering_mosjid_en, R.raw.leaving_mosjid_en},
            {R.raw.leaving_home_en, R.raw.entering_home_en},
            {R.raw.getting_into_a_vehicle_en, R.raw.getting_into_a_water_vehicles_en, R.raw.staring_for_a_journey_en, R.raw.returning_from_a_journey_en},
            {R.raw.starting_wudu_en, R.raw.during_wudu_en, R.raw.after_wudu_en, R.raw.dua_at_the_dusk_en, R.raw.dua_for_salatul_hazat_en, R.raw.after_wudu_two_en, R.raw.after_wudu_three_en, R.raw.dua_after_azan_en, R.raw.when_muajin_said_haiya_alasala_en, R.raw.after_takbir_en, R.raw.tasbih_ruku_en, R.raw.tasbih_ruku_two_en, R.raw.tasbih_ruku_three_en, R.raw.standing_from_ruku_en, R.raw.standing_from_ruku_two_en, R.raw.tasbih_sijdah_en, R.raw.tasbih_sijdah_two_en, R.raw.tasbih_sijdah_three_en, R.raw.tasbih_sijdah_four_en, R.raw.tasbih_between_two_sijdah_en, R.raw.tasbih_between_two_sijdah_two_en, R.raw.tashahud_en, R.raw.darood_after_tashahood_en, R.raw.dua_before_ending_salat_en, R.raw.dua_before_ending_salat_two_en, R.raw.dua_before_ending_salat_three_en, R.raw.dua_before_ending_salat_four_en, R.raw.dua_after_ending_salat_en, R.raw.dua_after_ending_salat_two_en, R.raw.dua_after_ending_salat_three_en, R.raw.dua_qunut_en},
            {R.raw.dua_in_lilatul_qadr_en, R.raw.dua_at_the_time_of_ifter_en, R.raw.after_ifter_en, R.raw.someone_tells_bad_thinks_when_fasting_en, R.raw.intension_for_fasting_en, R.raw.dua_ifter_in_house_en, R.raw.dua_for_ifter_en},
            {R.raw.darood_eightey_times_in_juma_en},
            {R.raw.saiyedul_estegfar_en, R.raw.dua_abu_dardah_en, R.raw.dua_unus_en},
            {R.raw.dua_for_morning_and_evening_two_en, R.raw.dua_for_morning_and_evening_three_en, R.raw.dua_for_morning_and_evening_four_en, R.raw.dua_for_morning_and_evening_five_en, R.raw.dua_for_morning_and_evening_six_en, R.raw.dua_for_morning_and_evening_seven_en, R.raw.dua_for_morning_and_evening_eight_en, R.raw.dua_for_morning_and_evening_nine_en, R.raw.dua_for_morning_and_evening_ten_en}};

    /**
     * Bangla clips with the same shape as the English table, chosen when Language.english is
     * false, or when Language.indexLanguage is 0 for the first demoPlayer.
     */
    static int[][] audioDuaBangla = {{R.raw.before_eating_bn, R.raw.after_eating_bn, R.raw.forget_to_say_dua_before_eating_bn, R.raw.drinking_milk_bn, R.raw.drinking_water_bn, R.raw.pickup_sufra_bn, R.raw.dinning_as_a_guest_bn, R.raw.drinking_jamjam_water_bn, R.raw.after_eating_two_bn},
            {R.raw.salam_bn, R.raw.bidding_someone_farewell_bn, R.raw.leaving_a_gathering_bn, R.raw.thanking_someone_bn, R.raw.visiting_sick_bn, R.raw.dua_for_parent_bn, R.raw.seeing_someone_in_smile_bn, R.raw.handshak_bn, R.raw.dua_for_spouse_and_children_bn, R.raw.dua_for_muslim_bn, R.raw.hearing_news_of_muslim_death_bn, R.raw.removing_angry_bn, R.raw.visiting_grave_bn, R.raw.seeing_someone_in_danger_bn, R.raw.frighten_in_sleeping_bn, R.raw.fearing_of_enemy_attack_bn, R.raw.fearing_of_enemy_attack_two_bn, R.raw.confused_about_truth_bn, R.raw.face_difficult_work_bn, R.raw.dua_for_children_parent_allmuslim_bn, R.raw.see_someone_fall_into_danger_two_bn, R.raw.seeing_someone_about_to_die_bn, R.raw.someone_give_gift_bn},
            {R.raw.before_sleeping_bn, R.raw.awaking_bn, R.raw.awaking_two_bn, R.raw.before_sleeping_two_bn, R.raw.before_sleeping_three_bn, R.raw.before_sleeping_four_bn, R.raw.before_sleeping_five_bn, R.raw.before_sleeping_six_bn, R.raw.before_sleeping_seven_bn, R.raw.before_sleeping_eight_bn, R.raw.before_sleeping_nine_bn, R.raw.before_sleeping_ten_bn},
            {R.raw.before_toilet_bn, R.raw.after_toilet_bn, R.raw.after_sneezing_bn, R.raw.someone_else_sneezing_bn, R.raw.wearing_cloth_bn, R.raw.wearing_new_cloth_bn, R.raw.looking_into_mirror_bn, R.raw.facing_any_danger_bn, R.raw.entering_market_bn, R.raw.fearing_opprssion_bn, R.raw.facing_financial_difficulty_bn, R.raw.seeing_some_danger_bn, R.raw.something_bad_come_in_mind_bn, R.raw.during_sunrise_bn, R.raw.dua_in_fever_bn, R.raw.seeing_new_fruits_bn, R.raw.seeking_success_dunia_and_akhirat_bn, R.raw.seeking_protection_from_saitan_bn, R.raw.dua_in_morning_and_evening_bn, R.raw.protection_from_harm_of_creation_bn, R.raw.dua_for_hidayet_and_takya_bn, R.raw.leaving_the_room_two_bn, R.raw.having_stress_two_bn, R.raw.fall_into_trouble_bn, R.raw.dua_for_goodword_and_amal_bn, R.raw.seeing_someone_wearing_new_cloth_bn, R.raw.seeing_someone_wearing_new_cloth_two_bn, R.raw.dua_during_cyclone_bn, R.raw.during_lightning_bn, R.raw.during_rain_bn, R.raw.dur_for_rain_bn, R.raw.dua_when_nonmuslim_gives_salam_bn, R.raw.release_from_shirik_bn, R.raw.entering_into_ciry_or_village_bn, R.raw.dua_while_ascending_bn, R.raw.dua_while_descending_bn, R.raw.hearing_good_news_bn, R.raw.hearing_bad_news_bn, R.raw.dua_for_host_bn, R.raw.putting_the_corpse_into_the_grave_bn, R.raw.dua_after_burial_bn, R.raw.dua_for_death_with_iman_bn, R.raw.seeing_new_moon_bn},
            {R.raw.entering_mosjid_bn, R.raw.leaving_mosjid_bn},
            {R.raw.leaving_the_room_bn, R.raw.entering_the_room_bn},
            {R.raw.getting_into_a_vehicle_bn, R.raw.getting_into_a_water_vehicle_bn, R.raw.staring_for_a_travel_bn, R.raw.return_from_travel_bn},
            {R.raw.before_wudu_bn, R.raw.during_wudu_bn, R.raw.after_wudu_bn, R.raw.dua_at_dusk_bn, R.raw.salatul_hazat_bn, R.raw.after_wudu_two_bn, R.raw.after_wudu_three_bn, R.raw.after_athan_bn, R.raw.when_muazin_said_haiya_alassala_bn, R.raw.prayer_after_takbir_bn, R.raw.tasbish_of_ruku_bn, R.raw.tasbish_of_ruku_two_bn, R.raw.tasbish_of_ruku_three_bn, R.raw.standing_from_ruku_bn, R.raw.standing_from_ruku_two_bn, R.raw.tasbish_in_sijdah_bn, R.raw.tasbish_in_sijdah_two_bn, R.raw.tasbish_in_sijdah_three_bn, R.raw.tasbish_in_sijdah_four_bn, R.raw.tasbish_between_two_sijdah_bn, R.raw.tasbish_between_two_sijdah_two_bn, R.raw.tashahud_bn, R.raw.darood_after_tashahud_bn, R.raw.before_ending_salam_bn, R.raw.before_ending_salam_two_bn, R.raw.before_ending_salam_three_bn, R.raw.before_ending_salam_four_bn, R.raw.after_ending_salam_bn, R.raw.after_ending_salam_two_bn, R.raw.after_ending_salam_three_bn, R.raw.dua_kunut_bn},
            {R.raw.dua_in_lilatul_qadr_bn, R.raw.dua_at_the_time_of_ifter_bn, R.raw.after_ifter_bn, R.raw.someone_tells_bad_when_fasting_bn, R.raw.intension_for_fasting_bn, R.raw.ifter_in_house_bn, R.raw.dua_for_ifter_bn},
            {R.raw.dorood_eighty_times_in_juma_day_bn},
            {R.raw.saiyedul_estegfar_bn, R.raw.dua_abu_darda_bn, R.raw.dua_unus_bn},
            {R.raw.dua_for_morning_and_evening_two_bn, R.raw.dua_for_morning_and_evening_three_bn, R.raw.dua_for_morning_and_evening_four_bn, R.raw.dua_for_morning_and_evening_five_bn, R.raw.dua_for_morning_and_evening_six_bn, R.raw.dua_for_morning_and_evening_seven_bn, R.raw.dua_for_morning_and_evening_eight_bn, R.raw.dua_for_morning_and_evening_nine_bn, R.raw.dua_for_morning_and_evening_ten_bn}};

    /**
     * Set by the constructor, and again from the arguments in onCreate; never range-checked. A
     * category outside 0 to 11, or an index past the end of its row, throws when the view is built.
     */
    int indexDuaNumber, duaCategory;


    /**
     * Loaded per category in onCreateView and all read at indexDuaNumber. strDuaPronunciation
     * comes from the arrays named arabic_dua_translation_*, and strDuaTranslation from those named
     * arabic_dua_pronunciation_*.
     */
    String[] strDuaArabicText, strNameTitle, strDuaPronunciation, strDuaTranslation, strDuaReference;
    /**
     * Created in onCreateDialog, updated from onProgressUpdate and dismissed at the end of
     * doInBackground; it must exist before either of the last two runs.
     */
    private ProgressDialog pDialog;
    /**
     * strAudioFileName is "category.index.mp3", e.g. category 3 with index 12 gives "3.12.mp3";
     * strSdCardPATH is set only in onPostExecute.
     */
    String strAudioFileName, strSdCardPATH;

    /**
     * Id handed to onCreateDialog; it is the only id for which a dialog is built.
     */
    public static final int intProgressType = 0;
    Vector<String> vctAudioFile;
    /**
     * mdpHadith plays the downloaded file, second in the chain, and is replaced by a new player
     * each time the chain reaches it; mediaPlayer belongs to the play/stop button and the seek
     * bar.
     */
    MediaPlayer mdp, mdpHadith, mediaPlayer;
    /**
     * demoPlayer plays the bundled clip first in the chain; each new start releases it and creates
     * it again.
     */
    public MediaPlayer demoPlayer, demoplayer1;

    int arabicDuaIndex;
    /**
     * Its max is the clip duration in milliseconds, so progress and seekTo share one unit.
     */
    public SeekBar seekBar;

    /**
     * isRun is static and shared by all pages; it is false while a chain is running or waiting on
     * a download offer, and each onCreateView sets it back to true.
     */
    public static boolean isRun = true, isScrollBar = true;

    public String strDuaId;

    /**
     * Created with the fragment and used to post the progress updater every 100 ms.
     */
    private final Handler handler = new Handler();

    /**
     * Holds the most recent updater runnable; each tick replaces it.
     */
    Runnable notification;

    /**
     * Only stores the two indexes, also as arguments; all lookups happen in onCreateView.
     */
    @SuppressLint("ValidFragment")
    public DisplayFragment(int category, int duaindex) {
        indexDuaNumber = duaindex;
        duaCategory = category;
        // The keys must match the ones onCreate reads back.
        Bundle arguments = new Bundle();
        arguments.putInt("duaCategory", category);
        arguments.putInt("indexDuaNumber", duaindex);
        setArguments(arguments);
    }

    /**
     * Used when the page is recreated; onCreate then reads both indexes from the arguments without
     * a null check, so the arguments must already be set.
     */
    public DisplayFragment() {

    }

    /**
     * isDemoplayer becomes true once mdpHadith has been created for the downloaded file, so a stop
     * tap releases it. isDemo becomes true once the bundled clip has ended and been released, so a
     * stop tap must not pause demoPlayer. Both are cleared at the start of each chain.
     */
    boolean isDemoplayer = false, isDemo = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Overrides the fields the constructor set; for a recreated page these arguments are the
        // only source of the indexes.
        duaCategory = getArguments().getInt("duaCategory");
        indexDuaNumber = getArguments().getInt("indexDuaNumber");

        // Logs the index at error level under the tag "Test".
        Log.e("Test", String.valueOf(indexDuaNumber));

    }


    /**
     * Adds nothing beyond the base call.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment's container attaches the returned view.
        View rootView = inflater.inflate(
                R.layout.displaydua, container, false);


        Resources res = getResources();
        // An empty player, so the first chain start has an mdpHadith to release before it begins.
        mdpHadith = new MediaPlayer();


        // Both language branches load the same Arabic text arrays. They differ in title,
        // pronunciation, translation and source, where the English ones carry an eng_ prefix or an
        // _en suffix. A category outside 0 to 11 leaves every array null.
        if (!Language.english) {


            // Bangla
            if (duaCategory == 0) {
                strNameTitle = res.getStringArray(R.array.eating);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_eating);
                // The same pairing holds for every category in both languages: the
                // translation-named array feeds the pronunciation view, and the
                // pronunciation-named array feeds the translation view.
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_eating);


                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_eating);
                strDuaReference = res.getStringArray(R.array.eating_source);

            } else if (duaCategory == 1) {
                strNameTitle = res.getStringArray(R.array.Social_Conduct);

                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_social_conduct);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_social_conduct);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_social_conduct);
                strDuaReference = res.getStringArray(R.array.social_conduct_source);

            } else if (duaCategory == 2) {
                strNameTitle = res.getStringArray(R.array.sleeping);

                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_sleeping);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_sleeping);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_sleeping);

                strDuaReference = res.getStringArray(R.array.sleeping_source);
            } else if (duaCategory == 3) {
                strNameTitle = res.getStringArray(R.array.Others_dua);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_others_dua);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_others_dua);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_others_dua);


                strDuaReference = res.getStringArray(R.array.others_dua_source);

            } else if (duaCategory == 4) {
                strNameTitle = res.getStringArray(R.array.mosjid);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_masjid);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_masjid);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_masjid);
                strDuaReference = res.getStringArray(R.array.masjid_source);

            } else if (duaCategory == 5) {
                strNameTitle = res.getStringArray(R.array.house);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_house);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_house);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_house);
                strDuaReference = res.getStringArray(R.array.house_source);

            } else if (duaCategory == 6) {
                strNameTitle = res.getStringArray(R.array.travel);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_travel);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_travel);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_travel);
                strDuaReference = res.getStringArray(R.array.travel_source);

            } else if (duaCategory == 7) {
                strNameTitle = res.getStringArray(R.array.namaj);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_namaj);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_namaj);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_namaj);
                strDuaReference = res.getStringArray(R.array.namaj_source);

            } else if (duaCategory == 8) {
                strNameTitle = res.getStringArray(R.array.ramadan);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_ramadan);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_ramadan);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_ramadan);
                strDuaReference = res.getStringArray(R.array.ramadan_source);

            } else if (duaCategory == 9) {
                strNameTitle = res.getStringArray(R.array.dorud);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_darood);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_darood);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_darood);
                strDuaReference = res.getStringArray(R.array.darood_source);

            } else if (duaCategory == 10) {
                strNameTitle = res.getStringArray(R.array.special_dua);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_special_dua);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_special_dua);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_special_dua);
                // The Bangla special-dua source array is named special_source_dua, while the
                // English branch uses special_dua_source_en.
                strDuaReference = res.getStringArray(R.array.special_source_dua);

            } else if (duaCategory == 11) {
                strNameTitle = res.getStringArray(R.array.daily_dua);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_daily_dua);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_daily_dua);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_daily_dua);
                strDuaReference = res.getStringArray(R.array.daily_dua_source);

            }

        } else if (Language.english) {

            // English

            if (duaCategory == 0) {
                // English titles come from the eng_ arrays; the Arabic array is the same one the
                // Bangla branch uses.
                strNameTitle = res.getStringArray(R.array.eng_eating);

                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_eating);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_eating_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_eating_en);

                strDuaReference = res.getStringArray(R.array.eating_source_en);

            } else if (duaCategory == 1) {
                strNameTitle = res.getStringArray(R.array.eng_Social_Conduct);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_social_conduct);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_social_conduct_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_social_conduct_en);
                strDuaReference = res.getStringArray(R.array.social_conduct_source_en);

            } else if (duaCategory == 2) {
                strNameTitle = res.getStringArray(R.array.eng_sleeping);

                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_sleeping);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_sleeping_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_sleeping_en);

                strDuaReference = res.getStringArray(R.array.sleeping_source_en);
            } else if (duaCategory == 3) {
                strNameTitle = res.getStringArray(R.array.eng_Others_dua);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_others_dua);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_others_dua_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_others_dua_en);


                strDuaReference = res.getStringArray(R.array.others_dua_source_en);

            } else if (duaCategory == 4) {
                strNameTitle = res.getStringArray(R.array.eng_mosjid);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_masjid);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_masjid_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_masjid_en);
                strDuaReference = res.getStringArray(R.array.masjid_source_en);

            } else if (duaCategory == 5) {
                strNameTitle = res.getStringArray(R.array.eng_house);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_house);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_house_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_house_en);
                strDuaReference = res.getStringArray(R.array.house_source_en);

            } else if (duaCategory == 6) {
                strNameTitle = res.getStringArray(R.array.eng_travel);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_travel);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_travel_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_travel_en);
                strDuaReference = res.getStringArray(R.array.travel_source_en);

            } else if (duaCategory == 7) {
                strNameTitle = res.getStringArray(R.array.eng_namaj);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_namaj);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_namaj_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_namaj_en);
                strDuaReference = res.getStringArray(R.array.namaj_source_en);

            } else if (duaCategory == 8) {
                strNameTitle = res.getStringArray(R.array.eng_ramadan);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_ramadan);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_ramadan_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_ramadan_en);
                strDuaReference = res.getStringArray(R.array.ramadan_source_en);

            } else if (duaCategory == 9) {
                strNameTitle = res.getStringArray(R.array.eng_dorud);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_darood);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_darood_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_darood_en);
                strDuaReference = res.getStringArray(R.array.darood_source_en);

            } else if (duaCategory == 10) {
                strNameTitle = res.getStringArray(R.array.eng_special_dua);
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_special_dua);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_special_dua_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_special_dua_en);
                strDuaReference = res.getStringArray(R.array.special_dua_source_en);

            } else if (duaCategory == 11) {


                strNameTitle = res.getStringArray(R.array.eng_daily_dua);

                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_daily_dua);
                strDuaPronunciation = res.getStringArray(R.array.arabic_dua_translation_about_daily_dua_en);
                strDuaTranslation = res.getStringArray(R.array.arabic_dua_pronunciation_about_daily_dua_en);
                strDuaReference = res.getStringArray(R.array.daily_dua_source_en);


            }

        }


        // Clamps the shared font size into 10 to 40 and writes it back, so other screens see the
        // clamped value; 45 becomes 40 and 6 becomes 10. The title then ranges from 15 to 45.
        if (FontSize.floatTextSize <= 10) FontSize.floatTextSize = 10;

        if (FontSize.floatTextSize >= 40) FontSize.floatTextSize = 40;


        // The first demoPlayer is chosen by Language.indexLanguage (0 for Bangla, 1 for English),
        // not by Language.english. For any other value it stays null here and the fallback further
        // down fills it with the English clip.
        if (Language.indexLanguage == 0) demoPlayer = MediaPlayer.create(getActivity(), audioDuaBangla[duaCategory][indexDuaNumber]);
        else if (Language.indexLanguage == 1)
            demoPlayer = MediaPlayer.create(getActivity(), audioDuaEnglish[duaCategory][indexDuaNumber]);

        // Building a page reopens the shared tap gate, even if another page had closed it.
        isRun = true;

        // A fresh page starts with no chain stage reached, so a first stop tap pauses demoPlayer.
        isDemoplayer = false;
        isDemo = false;

        // Static and shared with ContainerActivity; true means no chain is running.
        ContainerActivity.isMediaPlayer = true;


        tvTitle = (TextView) rootView.findViewById(R.id.txtDuaTitle);
        // The title is 5 larger than the body text, e.g. 18 gives 23.
        tvTitle.setTextSize(FontSize.floatTextSize + 5);
        tvTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Starts a chain only if none is running and ContainerActivity.isAutoScroll is
                // true. Otherwise the else branch acts as stop, so while isAutoScroll is false,
                // every tap runs the stop branch.
                if (ContainerActivity.isMediaPlayer && isRun && ContainerActivity.isAutoScroll) {
                    isRun = false;
                    ContainerActivity.isMediaPlayer = false;
                    // A new playback starts again at the bundled clip.
                    isDemo = isDemoplayer = false;
                    // e.g. category 7, index 10 gives "7.10.mp3", the name both the existence
                    // check and the download use.
                    strAudioFileName = duaCategory + "." + indexDuaNumber + ".mp3";
                    // Besides answering, this sets strFilePath, which the completion listener
                    // below plays.
                    if (isInSdCardOfAudioFile(strAudioFileName)) {

                        // Frees both earlier players before replacing them, so two chains never
                        // overlap.
                        if (demoPlayer != null) demoPlayer.release();
                        if (mdpHadith != null) mdpHadith.release();

                        // The chain's bundled clip follows Language.english, unlike the first
                        // demoPlayer, which follows Language.indexLanguage.
                        if (!Language.english) demoPlayer = MediaPlayer.create(getActivity(), audioDuaBangla[duaCategory][indexDuaNumber]);
                        else if (Language.english)
                            demoPlayer = MediaPlayer.create(getActivity(), audioDuaEnglish[duaCategory][indexDuaNumber]);


                        // The pause image tells the user that another tap will stop the chain.
                        ivspeakerButton.setImageResource(R.drawable.pause);

                        demoPlayer.start();


                        // After the bundled audio, play the downloaded file from the SD card
                        demoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                // Once released, demoPlayer must not be paused; isDemo is set true
                                // below for that reason.
                                demoPlayer.release();

                                // Errors from setDataSource or prepare are only logged, and the
                                // file is then not started.
                                try {
                                    // A fresh player each time, since a released MediaPlayer
                                    // cannot be reused.
                                    mdpHadith = new MediaPlayer();
                                    mdpHadith.setDataSource(strFilePath);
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

                                // If setDataSource or prepare failed, mdpHadith never starts and
                                // this listener never fires, so the icon and flags stay as they
                                // are until a tap runs the stop branch.
                                mdpHadith.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        // Releasing here ends the chain: the speaker icon goes
                                        // back to its idle image, and both flags are set back so
                                        // the next tap starts again.
                                        mdpHadith.release();
                                        ivspeakerButton.setImageResource(R.drawable.speakerbutton);
                                        ContainerActivity.isMediaPlayer = true;
                                        isRun = true;
                                    }
                                });
                                // From here on a stop tap releases mdpHadith and skips
                                // demoPlayer.pause.
                                isDemo = true;
                                isDemoplayer = true;
                            }
                        });
                    } else {
                        // The file is missing, so a download is offered; isRun and isMediaPlayer
                        // stay false, so the next tap takes the stop branch.
                        askToDownloadAudioFile();
                    }
                } else {

                    // Reopens the gate first, then stops whichever player the stage flags mark.
                    // Before the handoff demoPlayer is only paused, and the next start's release
                    // frees it; after the handoff mdpHadith is released.
                    ContainerActivity.isMediaPlayer = true;
                    isRun = true;
                    if (isDemoplayer) mdpHadith.release();
                    if (isDemo == false) demoPlayer.pause();
                    ivspeakerButton.setImageResource(R.drawable.speakerbutton);


                }

            }
        });

        // Hidden further down on devices older than Honeycomb.
        tvArabicText = (TextView) rootView.findViewById(R.id.textViewArabicText);
        tvArabicText.setTextSize(FontSize.floatTextSize);


        tvDuaPronunciation = (TextView) rootView.findViewById(R.id.textViewPronunciation);
        tvDuaPronunciation.setTextSize(FontSize.floatTextSize);
        // Same start/stop logic as the title tap, step for step; any change must be made in all
        // three tap handlers.
        tvDuaPronunciation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (ContainerActivity.isMediaPlayer && isRun && ContainerActivity.isAutoScroll) {
                    isRun = false;
                    ContainerActivity.isMediaPlayer = false;
                    isDemo = isDemoplayer = false;
                    strAudioFileName = duaCategory + "." + indexDuaNumber + ".mp3";
                    if (isInSdCardOfAudioFile(strAudioFileName)) {

                        if (demoPlayer != null) demoPlayer.release();
                        if (mdpHadith != null) mdpHadith.release();
                        if (!Language.english) demoPlayer = MediaPlayer.create(getActivity(), audioDuaBangla[duaCategory][indexDuaNumber]);
                        else if (Language.english)
                            demoPlayer = MediaPlayer.create(getActivity(), audioDuaEnglish[duaCategory][indexDuaNumber]);
                        ivspeakerButton.setImageResource(R.drawable.pause);

                        demoPlayer.start();


                        demoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                demoPlayer.release();

                                try {
                                    mdpHadith = new MediaPlayer();
                                    mdpHadith.setDataSource(strFilePath);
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

                                mdpHadith.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mdpHadith.release();
                                        ivspeakerButton.setImageResource(R.drawable.speakerbutton);
                                        ContainerActivity.isMediaPlayer = true;
                                        isRun = true;
                                    }
                                });
                                isDemo = true;
                                isDemoplayer = true;
                            }
                        });
                    } else {
                        askToDownloadAudioFile();
                    }
                } else {

                    ContainerActivity.isMediaPlayer = true;
                    isRun = true;
                    if (isDemoplayer) mdpHadith.release();
                    if (isDemo == false) demoPlayer.pause();
                    ivspeakerButton.setImageResource(R.drawable.speakerbutton);


                }

            }
        });


        // Assigned before any tap can run, so the title and pronunciation listeners, which were
        // set earlier, find it non-null when they use it.
        ivspeakerButton = (ImageView) rootView.findViewById(R.id.imageViewSpeakerButton);
        // Third copy of the start/stop chain, tied to the speaker icon itself.
        ivspeakerButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (ContainerActivity.isMediaPlayer && isRun && ContainerActivity.isAutoScroll) {
                    isRun = false;
                    ContainerActivity.isMediaPlayer = false;
                    isDemo = isDemoplayer = false;
                    strAudioFileName = duaCategory + "." + indexDuaNumber + ".mp3";
                    if (isInSdCardOfAudioFile(strAudioFileName)) {

                        if (demoPlayer != null) demoPlayer.release();
                        if (mdpHadith != null) mdpHadith.release();
                        if (!Language.english) demoPlayer = MediaPlayer.create(getActivity(), audioDuaBangla[duaCategory][indexDuaNumber]);
                        else if (Language.english)
                            demoPlayer = MediaPlayer.create(getActivity(), audioDuaEnglish[duaCategory][indexDuaNumber]);
                        ivspeakerButton.setImageResource(R.drawable.pause);

                        demoPlayer.start();


                        demoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer mp) {
                                demoPlayer.release();

                                try {
                                    mdpHadith = new MediaPlayer();
                                    mdpHadith.setDataSource(strFilePath);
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

                                mdpHadith.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                                    @Override
                                    public void onCompletion(MediaPlayer mp) {
                                        mdpHadith.release();
                                        ivspeakerButton.setImageResource(R.drawable.speakerbutton);
                                        ContainerActivity.isMediaPlayer = true;
                                        isRun = true;
                                    }
                                });
                                isDemo = true;
                                isDemoplayer = true;
                            }
                        });
                    } else {
                        askToDownloadAudioFile();
                    }
                } else {

                    ContainerActivity.isMediaPlayer = true;
                    isRun = true;
                    if (isDemoplayer) mdpHadith.release();
                    if (isDemo == false) demoPlayer.pause();
                    ivspeakerButton.setImageResource(R.drawable.speakerbutton);


                }

            }
        });


        // Shows the source entry at the dua's index.
        tvDuaReference = (TextView) rootView.findViewById(R.id.textViewsourereference);
        tvDuaReference.setTextSize(FontSize.floatTextSize);

        new Farsi();

        // Shows strDuaTranslation, which is read from the pronunciation-named arrays.
        tvDuaTranslation = (TextView) rootView.findViewById(R.id.textViewTrandlation);
        tvDuaTranslation.setTextSize(FontSize.floatTextSize);


        // Arabic text is shown only on API 11 and above; below that the view is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            if (duaCategory == 0) strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_eating);
            else if (duaCategory == 1)
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_social_conduct);

            else if (duaCategory == 2)
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_sleeping);
            else if (duaCategory == 3)
                strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_others_dua);
            else if (duaCategory == 4) strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_masjid);
            else if (duaCategory == 5) strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_house);
            else if (duaCategory == 6) strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_travel);
            else if (duaCategory == 7) strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_namaj);
            else if (duaCategory == 8) strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_ramadan);
            else if (duaCategory == 9) strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_darood);
            else if (duaCategory == 10) strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_special_dua);
            else if (duaCategory == 11) strDuaArabicText = res.getStringArray(R.array.arabic_dua_about_daily_dua);


            // indexDuaNumber must lie within the category's Arabic array, or this line throws.
            tvArabicText.setText(strDuaArabicText[indexDuaNumber]);


        } else {

            // GONE also gives up the view's space in the layout.
            tvArabicText.setVisibility(View.GONE);
        }

        // FontOption.index is cast to int, and 0, 2, 3, 4 and 5 pick asset fonts; 1 or any other
        // value keeps the layout's default typeface.
        if ((int) FontOption.index == 0)
            tvArabicText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "LateefRegOT.ttf"));
        else if ((int) FontOption.index == 2)
            tvArabicText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "Riwaj.ttf"));
        else if ((int) FontOption.index == 3)
            tvArabicText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "pdm.TTF"));
        else if ((int) FontOption.index == 4)
            tvArabicText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "pdm1.TTF"));
        else if ((int) FontOption.index == 5)
            tvArabicText.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), "ADOBEARABIC-REGULAR.OTF"));


        // Must be found before playAudioFile, which sets its click listener.
        ibPlayStop = (ImageButton) rootView.findViewById(R.id.imageButtonPlayStop);


        // Loaded from assets each time the view is built.
        tyfBanglaSupport = Typeface.createFromAsset(getActivity().getAssets(), "bangla1.ttf");

        tvTitle.setTypeface(tyfBanglaSupport);

        // Must be found before playAudioFile, which sets its max and touch listener.
        seekBar = (SeekBar) rootView.findViewById(R.id.SeekBar01);

        // The play/stop button and the seek bar play this page's bundled clip in the current language.
        if (!Language.english) playAudioFile(rootView, audioDuaBangla[duaCategory][indexDuaNumber]);
        else playAudioFile(rootView, audioDuaEnglish[duaCategory][indexDuaNumber]);


        // Fallback for a null demoPlayer, which happens when Language.indexLanguage is neither 0
        // nor 1 or creation failed; the English clip is used so the stop branch has a player to
        // pause.
        if (demoPlayer == null) demoPlayer = MediaPlayer.create(getActivity(), audioDuaEnglish[duaCategory][indexDuaNumber]);


        // Every array must hold an entry at indexDuaNumber, or the view fails to build.
        tvTitle.setText(strNameTitle[indexDuaNumber]);
        tvDuaPronunciation.setText(strDuaPronunciation[indexDuaNumber]);
        tvDuaTranslation.setText(strDuaTranslation[indexDuaNumber]);
        tvDuaReference.setText(strDuaReference[indexDuaNumber]);

        return rootView;
    }


    /**
     * Linear search with equals; returns true on the first match and false for an empty list.
     */
    protected boolean isInRawFolder(Vector<String> fileList,
                                    String strCheckedFile) {
        for (String strTemp : fileList) {
            if (strTemp.equals(strCheckedFile))
                return true;
        }
        return false;
    }

    /**
     * Returns the position of the first match, or 0 when there is none, so a miss cannot be told
     * from a match at the front: for ["a","b"], "b" gives 1 and both "a" and "c" give 0.
     */
    protected int GetIndexFromInRawFile(Vector<String> fileList,
                                        String strCheckedFile) {
        for (int j = 0; j < fileList.size(); j++) {
            if (fileList.get(j).equals(strCheckedFile))
                return j;
        }
        return 0;
    }

    /**
     * Called directly from DownloadFileFromURL.onPreExecute, and it shows the dialog itself. After
     * a failed download isDownloadDialogBox stays true until a download succeeds, so the dialogs
     * in between show the not-found message. The max of 100 matches the percentages sent to
     * onProgressUpdate.
     */
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case intProgressType:
                pDialog = new ProgressDialog(getActivity());
                pDialog.setMessage("Downloading file. Please wait...");
                // Replaces the downloading message while the last download has failed.
                if (isDownloadDialogBox)
                    pDialog.setMessage("Sorry! The file does not exists.");
                // A horizontal bar from 0 to 100 that shows the percentage published by the task.
                pDialog.setIndeterminate(false);
                pDialog.setMax(100);
                pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                // Cancelling only closes the dialog; the task keeps running.
                pDialog.setCancelable(true);
                pDialog.show();
                return pDialog;
            default:
                return null;
        }
    }


    /**
     * The int parameter is a raw resource id from the clip tables; the view parameter is not read.
     * It wires the play/stop button and the seek bar to a new mediaPlayer.
     */
    private void playAudioFile(View rootView, int strAudioFile) {

        ibPlayStop.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Presses are ignored unless the global audio switch is on, no chain is running
                // and auto scroll is on.
                if (ContainerActivity.isGlovalAudioOnOFF && ContainerActivity.isMediaPlayer && ContainerActivity.isAutoScroll) {


                    buttonClick();


                }


            }
        });


        // create returns an already prepared player, or null on failure, in which case getDuration
        // below throws.
        mediaPlayer = MediaPlayer.create(getActivity(), strAudioFile);

        // e.g. a 42,500 ms clip gives a bar from 0 to 42,500.
        seekBar.setMax(mediaPlayer.getDuration());

        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                seekChange(v);
                return false;
            }
        });

        // Every touch event seeks mediaPlayer to the bar's progress, playing or not. The listener
        // runs before the SeekBar handles the event, so it reads the thumb position from the
        // previous event. Returning false lets the SeekBar still move its thumb.
        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                SeekBar sb = (SeekBar) v;
                mediaPlayer.seekTo(sb.getProgress());
                return false;
            }
        });


        // Nothing is done on completion; the updater's next tick sees isPlaying false and shows
        // the play icon.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                                @Override
                                                public void onCompletion(MediaPlayer mp) {

                                                }
                                            }
        );
    }


    /**
     * Copies the playback position to the bar and reschedules itself every 100 ms while playing.
     * Once playback stops it pauses the player and shows ic_play. After a clip ends on its own,
     * flagMediaOnOff is still false, so the next press pauses and only the press after it starts
     * again.
     */
    public void startPlayProgressUpdater() {
        seekBar.setProgress(mediaPlayer.getCurrentPosition());

        if (mediaPlayer.isPlaying()) {
            notification = new Runnable() {
                @Override
                public void run() {
                    startPlayProgressUpdater();
                }
            };
            // 100 ms gives about ten bar updates a second.
            handler.postDelayed(notification, 100);
        } else {
            mediaPlayer.pause();
            ibPlayStop.setImageResource(R.drawable.ic_play);
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
        }
    }

    /**
     * Seeks to the bar's position only while the clip is playing.
     */
    private void seekChange(View v) {
        if (mediaPlayer.isPlaying()) {
            SeekBar sb = (SeekBar) v;
            mediaPlayer.seekTo(sb.getProgress());

        }
    }


    /**
     * Recomputes the file name from the indexes, then asks before downloading when a network is
     * up, or tells the user it is down. Each Yes builds a new task, since an AsyncTask runs only
     * once.
     */
    public void askToDownloadAudioFile() {
        strAudioFileName = duaCategory + "." + indexDuaNumber + ".mp3";
        Log.d("askToDownloadAudioFile !!!!!!!!!!!!!!!", "" + strAudioFileName);
        if (isNetworkAvailable()) {


            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    getActivity());

            // Setting Dialog Title
            alertDialog.setTitle("Download");

            // Setting Dialog Message
            alertDialog.setMessage("An audio file needs to be download\nThe operator may charge for this,Do you want to continue?");


            // Setting Positive "Yes" Button
            alertDialog.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Log.d("Network", isNetworkAvailable() + "");
                            DownloadFileFromURL download = new DownloadFileFromURL();
                            // Base address plus the name, e.g. base + "3.12.mp3".
                            download.execute(strFileUrl
                                    + strAudioFileName);
                        }
                    });

            // Setting Negative "NO" Button
            alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            alertDialog.create();

            // Showing Alert Message
            alertDialog.show();
        } else {

            // Only tells the user; nothing is downloaded and the tap flags stay as they were.
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(
                    getActivity());

            // Setting Dialog Title
            alertDialog.setTitle("Network");

            // Setting Dialog Message
            alertDialog.setMessage("Sorry ! Network is not available.");

            // Setting "Ok" Button
            alertDialog.setPositiveButton("Ok",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });

            alertDialog.create();

            // Showing Alert Message
            alertDialog.show();

        }
    }


    /**
     * True only when there is an active network and it is connected; no active network gives null
     * and so false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager cManager = (ConnectivityManager) getActivity()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cManager.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnected())
            return true;
        else
            return false;
    }

    /**
     * After a failed download, closes the streams that were opened and drops the partial file
     * Dua/Audio/<name> under external storage, so it is not taken for a download. ContainerActivity's
     * download task uses it too.
     */
    static void closeAndDropPartial(InputStream input, OutputStream output, String strAudioFileName) {
        try {
            if (input != null) input.close();
            if (output != null) output.close();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
        // Deletes only when output was opened, that is once the file had been created; a failure
        // before that leaves any earlier file of the same name in place.
        if (output != null)
            new File(Environment.getExternalStorageDirectory() + "/Dua/Audio/" + strAudioFileName).delete();
    }

    /**
     * Takes one URL, publishes percentages as strings and returns null; the file name comes from
     * the fragment's strAudioFileName.
     */
    class DownloadFileFromURL extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // Runs on the main thread, so the progress dialog is shown before the background work
            // starts.
            onCreateDialog(intProgressType);
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            InputStream input = null;
            OutputStream output = null;
            try {

                // connect is made first so the content length is known; the body is read later
                // through openStream, which opens its own connection.
                URL url = new URL(f_url[0]);
                URLConnection conection = url.openConnection();
                conection.connect();
                // -1 when the server gives no length; then no progress is published.
                int lenghtOfFile = conection.getContentLength();

                // download the file
                File root = Environment.getExternalStorageDirectory();
                File dir = new File(root.getAbsolutePath() + "/Dua/");
                File audioDir = new File(root.getAbsolutePath() + "/Dua/" + "Audio");


                // mkdirs reports failure by returning false, not by throwing; if the folder is
                // missing, opening the output below throws and the outer catch handles it.
                try {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }

                    if (!audioDir.exists()) {
                        audioDir.mkdirs();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reads through an 8 KB buffer.
                input = new BufferedInputStream(url.openStream(), 8192);
                // Writes under the same path that isInSdCardOfAudioFile checks, so any file there
                // counts as present; for that reason a partial file is dropped on failure.
                output = new FileOutputStream(root.getAbsolutePath() + "/Dua/Audio/"
                        + strAudioFileName);


                // Copies in 1 KB chunks.
                byte data[] = new byte[1024];

                long total = 0;

                while ((count = input.read(data)) != -1) {
                    total += count;
                    // total is a long, so total * 100 cannot overflow int; e.g. 512,000 of
                    // 1,024,000 bytes gives 50.
                    if (lenghtOfFile > 0) publishProgress("" + (int) ((total * 100) / lenghtOfFile));
                    output.write(data, 0, count);
                }

                // The file is flushed and closed before success is recorded.
                output.flush();
                output.close();
                input.close();
                isDownloadDialogBox = false;
            } catch (Exception e) {
                // Flags the failure for the next dialog, until a download succeeds. The task still
                // finishes normally, and onPostExecute still runs.
                isDownloadDialogBox = true;
                Log.e("Error for downloading: ", e.getMessage());
                closeAndDropPartial(input, output, strAudioFileName);
            }

            pDialog.dismiss();
            isDownLoadInProgress = false;
            // The null result reaches onPostExecute, which ignores it.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // setting progress percentage
            pDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String file_url) {
            // Runs on the main thread after a failed download too; setDataSource or prepare on the
            // missing path then throws and is only logged.
            super.onPostExecute(file_url);
            // The same path that strFilePath would hold for this dua.
            strSdCardPATH = Environment.getExternalStorageDirectory() + "/Dua/Audio/"
                    + strAudioFileName;

            try {

                // A new bundled-clip player in the language given by Language.english.
                if (!Language.english)
                    demoPlayer = MediaPlayer.create(getActivity(), audioDuaBangla[duaCategory][indexDuaNumber]);
                else if (Language.english)
                    demoPlayer = MediaPlayer.create(getActivity(), audioDuaEnglish[duaCategory][indexDuaNumber]);

                // The bundled clip starts only if the chain has not yet passed the handoff.
                if (!isDemo) demoPlayer.start();


                if (isDemoplayer) {
                    mdp.start();
                }

                // The same chain as the tap handlers, but the final listener here resets only the
                // icon, not isRun or ContainerActivity.isMediaPlayer, so the next tap takes the
                // stop branch.
                demoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        demoPlayer.release();

                        mdpHadith = new MediaPlayer();

                        try {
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

                        mdpHadith.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                            @Override
                            public void onCompletion(MediaPlayer arg0) {
                                mdpHadith.release();
                                ivspeakerButton.setImageResource(R.drawable.speakerbutton);
                            }
                        });
                        isDemo = true;
                        isDemoplayer = true;
                    }
                });
            } catch (Exception e) {
                // Any exception while setting up the chain is logged under the tag "Exception"
                // with a fixed message, and no playback starts.
                Log.d("Exception", "111111111");
            }
        }
    }


    /**
     * Toggles mediaPlayer using the static flagMediaOnOff. Starting also begins the 100 ms updater
     * and shows ic_pause.
     */
    private void buttonClick() {
        if (flagMediaOnOff) {
            flagMediaOnOff = false;

            try {
                mediaPlayer.start();
                startPlayProgressUpdater();
                ibPlayStop.setImageResource(R.drawable.ic_pause);
            } catch (IllegalStateException e) {
                // start threw IllegalStateException, so the button goes back to its stopped look
                // and the flag is set back, letting the next press try again.
                mediaPlayer.pause();
                seekBar.setProgress(mediaPlayer.getCurrentPosition());
                ibPlayStop.setImageResource(R.drawable.ic_play);

                flagMediaOnOff = true;
            }


        } else {
            // Pause path: the bar keeps the paused position and the next press starts again.
            flagMediaOnOff = true;
            mediaPlayer.pause();
            seekBar.setProgress(mediaPlayer.getCurrentPosition());
            ibPlayStop.setImageResource(R.drawable.ic_play);


        }
    }

    /**
     * The parameter is a file name, e.g. "0.3.mp3"; it shadows the field of the same name. The
     * method builds <external storage>/Dua/Audio/0.3.mp3, stores that path in strFilePath and
     * fileAudioHadith, and returns whether something exists there.
     */
    protected boolean isInSdCardOfAudioFile(String strFilePath) {


        this.strFilePath = Environment
                .getExternalStorageDirectory()
                + "/Dua/Audio/"
                + strFilePath;
        fileAudioHadith = new File(this.strFilePath);

        return fileAudioHadith.exists();
    }


}
