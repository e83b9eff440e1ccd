/*
 * Button that runs a 60-second countdown with one-second ticks. While counting it is disabled and
 * shows the seconds left; at the end it is re-enabled with a retry or get-code label. The inner
 * timer writes to the outer button's text, clickability and counting flag. The stop methods call
 * onFinish directly so the end state appears at once, then cancel the timer so no further ticks
 * arrive.
 */
package com.sydalio.nhbbs.views;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import com.sydalio.nhbbs.R;

public class CountDownButton extends Button {

    private ButtonCountDownTimer timer;
    private boolean counting=false;
    private boolean showGetCodeText=false;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        timer=new ButtonCountDownTimer(60*1000,1000);
    }

    public void startCountDown(){
        counting=true;
        timer.start();
        setTextColor(getResources().getColor(R.color.main_tone_1));
        setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
    }

    public boolean isCounting(){
        return counting;
    }

    public void stopAndShowGetCode(){
        showGetCodeText=true;
        counting=false;
        timer.onFinish();
        timer.cancel();
    }

    public void stopCountDown(boolean showGetCodeText){
        this.showGetCodeText=showGetCodeText;
        counting=false;
        timer.onFinish();
        timer.cancel();
    }

    class ButtonCountDownTimer extends CountDownTimer {

        public ButtonCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // showGetCodeText works only once: it is cleared here, so a later natural expiry shows
            // the retry text. For example, stopAndShowGetCode sets the flag, and onFinish shows
            // getcode and then resets it.
            if(showGetCodeText) {
                setText(getResources().getString(R.string.getcode));
                showGetCodeText = false;
            }else{
                setText(getResources().getString(R.string.retry));
            }
            CountDownButton.this.setClickable(true);
            counting=false;
            setTextColor(getResources().getColor(R.color.main_tone_1));
            setBackgroundResource(R.drawable.shape_main_tone_1_with_line);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            CountDownButton.this.setClickable(false);
            // Integer division floors the value, so 59400 ms left shows 59s.
            setText(millisUntilFinished / 1000 + "s后可重发");
        }
    }
}
