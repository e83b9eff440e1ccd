/*
 * Provides a three-page ViewPager of splash images, and only the last page shows and animates the
 * enter button. The button sets the first-run flag in AppPrefs. It opens SimpleMainActivity for a
 * logged-in user with a non-null Login of type 3 and MainActivity otherwise, then finishes the
 * hosting activity. The context must be a SplashActivity, or the cast there throws
 * ClassCastException.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.sydalio.nhbbs.R;
import com.sydalio.nhbbs.activities.MainActivity;
import com.sydalio.nhbbs.activities.SplashActivity;
import com.sydalio.nhbbs.activities.simple.SimpleMainActivity;
import com.sydalio.nhbbs.beans.Login;
import com.sydalio.nhbbs.session.AppPrefs;

public class SplashAdapter extends PagerAdapter {
    private Context context;

    public SplashAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Fixed at 3 to match switch cases 0 to 2; other positions would get no image.
        return 3;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Each page is keyed by its own root view, which instantiateItem returns.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflates without attaching, so the addView call below adds the page exactly once.
        View view = LayoutInflater.from(context).inflate(R.layout.item_splash, container, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.splash_iv);
        Button splashBtn = (Button) view.findViewById(R.id.splash_btn);

        switch (position) {

            case 0:
                imageView.setImageResource(R.drawable.splash_1);

                break;

            case 1:
                imageView.setImageResource(R.drawable.splash_2);

                break;

            case 2:
                imageView.setImageResource(R.drawable.splash_3);
                // Only position 2 makes the button visible; other pages keep the layout's default
                // visibility.
                splashBtn.setVisibility(View.VISIBLE);
                Animation animation = AnimationUtils.loadAnimation(context, R.anim.push_up_in_guide);
                splashBtn.startAnimation(animation);
                break;
        }

        // The listener is attached on every page, whatever the button's visibility.
        splashBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The flag is saved before choosing the activity, so it is set whichever screen
                // opens next.
                AppPrefs.setFirst(context, true);
                Login login = AppPrefs.getLogin(context);
                if (AppPrefs.isLogin(context) && login != null && login.getType() == 3){
                    Intent i = new Intent(context, SimpleMainActivity.class);
                    context.startActivity(i);
                } else {
                    Intent i = new Intent(context, MainActivity.class);
                    context.startActivity(i);
                }
                ((SplashActivity) context).finish();
            }

        });

        // The container must hold the page before it is returned, so isViewFromObject can match
        // it.
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same view that instantiateItem added and returned.
        container.removeView((View) object);
    }

}
