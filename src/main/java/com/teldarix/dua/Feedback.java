package com.teldarix.dua;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Collects free-text feedback and hands it to any app that accepts a plain-text send.
 */
public class Feedback extends Activity {
	Button btnEmailSend;
	String strfeedbackInput;
	String strSenderSubject;
	String strEmailAddress;
	String strDuaNumber;
	String strHaditNumber;
	String strQualityName;
	EditText edtEmailAddress;
	EditText edtSenderSubject;
	EditText edtFeedbackInput;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedback);
		
		btnEmailSend = (Button) findViewById(R.id.buttonFeedBack);
		final EditText edtFeedbackInput = (EditText) findViewById(R.id.editTextFeedbackText);
		
		Intent intent = getIntent();
		// Null when the launching intent carries no "idPass" extra.
		strDuaNumber = intent.getStringExtra("idPass");
		
		btnEmailSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Read at click time so the text typed since the screen opened is what gets sent.
				strfeedbackInput = edtFeedbackInput.getText().toString();		
				// Initialize a new intent that causes phone-capable devices to send
				// a message using any installed application that can send messages
				final Intent itnSendEmailIntent = new Intent(android.content.Intent.ACTION_SEND);
				itnSendEmailIntent.setType("text/plain");
				//Add email data to the intent
				itnSendEmailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"User feedback from Dua");
				itnSendEmailIntent.putExtra(android.content.Intent.EXTRA_TEXT, strfeedbackInput);
				// Mail apps read EXTRA_EMAIL only as a String array, so the recipient is wrapped
				// in one.
				itnSendEmailIntent.putExtra(android.content.Intent.EXTRA_EMAIL,new String[]{"feedback@support.example"});
				try {
					// Send the email by starting the corresponding activity
					startActivity(Intent.createChooser(itnSendEmailIntent,"Send Via"));
				}
				catch (ActivityNotFoundException Ex) {
					// Reached only when no app at all can take the send intent.
					Toast.makeText(getApplicationContext(),"There are no email clients installed.",Toast.LENGTH_SHORT).show();
				}
				}
		});			
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.feedback, menu);
		return true;
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
        {
        	// Back opens the category screen; super still runs afterwards and closes this one.
        	Intent intent = new Intent(getApplicationContext(), DuaCategory.class);
    		startActivity(intent);
        }    
        }
		return super.onKeyDown(keyCode, event);
	}

}
