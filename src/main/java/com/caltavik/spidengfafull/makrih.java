package com.caltavik.spidengfafull;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

public class makrih implements TextToSpeech.OnInitListener {
	TextToSpeech talker;
	Context co;
	/**
	 * Spoken once by onInit; empty when no first word is given.
	 */
	String milarishona = "";

	makrih(Context co, String s) {
		this.co = co;
		milarishona = s;
		hathel();

	}

	makrih(Context co) {
		this.co = co;
		milarishona = "";
		hathel();
	}

	void hathel() {
		talker = new TextToSpeech(co, this);
		setvoice();
	}

	/**
	 * Null text is skipped. QUEUE_FLUSH drops anything still being spoken, so only the latest word
	 * is heard.
	 */
	public void say(String text2say) {
		if (text2say != null) {
			talker.speak(text2say, TextToSpeech.QUEUE_FLUSH, null);
		}
	}

	@Override
	public void onInit(int status) {
		// status is not checked; the language is set and the first word spoken as soon as the
		// engine reports, since the engine takes no language before it is ready.
		talker.setLanguage(Locale.ENGLISH);
		say(milarishona);
	}

	void setvoice() {
		Context context = co.getApplicationContext();
		SharedPreferences prefsDefault = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Missing preferences default to 1, normal speed and pitch.
		float s = prefsDefault.getFloat("speedv", 1);
		float t = prefsDefault.getFloat("tonev", 1);
		talker.setPitch(t);
		talker.setSpeechRate(s);

	}
}
