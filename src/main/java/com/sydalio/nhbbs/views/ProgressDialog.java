/*
 * Dialog that cannot be cancelled and shows a progress layout with an optional message. The text
 * may be set before or after onCreate: it is stored in message, and written to the view once
 * onCreate has found it. An empty or null message hides the text view.
 */
package com.sydalio.nhbbs.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sydalio.nhbbs.R;

public class ProgressDialog extends Dialog{
	
	private String message;
	private TextView messageText;
	
	/**
	 * Stores the text and writes it to messageText once onCreate has assigned it.
	 */
	public void setMessage(String message){
		this.message = message;
		if(messageText != null){
			messageText.setText(message);
			messageText.setVisibility(message == null || message.equals("") ? View.GONE : View.VISIBLE);
		}
	}
	
	/* (non-Javadoc)
	 * @see android.app.Dialog#onCreate(android.os.Bundle)
	 */	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_progress_custom);
		setCanceledOnTouchOutside(false);
		// Neither the back key nor a tap outside closes the dialog; only code can dismiss it.
		setCancelable(false);
		messageText = (TextView)findViewById(R.id.tvMsg);
		// An empty or null message hides the view so the layout has no blank line.
		if(message == null || message.equals("")){
			messageText.setVisibility(View.GONE);
		}else{
			messageText.setText(message);
		}
	}
	
	public ProgressDialog(Context context) {
		super(context, R.style.theme_dialog);
	}

	public ProgressDialog(Context context,String msg) {
		super(context, R.style.theme_dialog); 
		this.message = msg;
	}
}
