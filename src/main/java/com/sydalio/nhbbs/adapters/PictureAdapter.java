/*
 * Pages one or two pictures in a ViewPager. Each page loads its URL with Glide over a placeholder
 * chosen from the page count and position. count sets the number of pages, and urls needs at least
 * that many entries; the short constructor fills it with two fixed strings. Each created page is
 * kept in views, so reloadPicture can later load a new URL into it by index. Taps go to an
 * optional PictureClickListener with the page index.
 */
package com.sydalio.nhbbs.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sydalio.nhbbs.R;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends PagerAdapter {

    private Context context;

    private List<String> urls;

    /**
     * Page count. With 1, only page 0 gets an image. With any other value, page 0 gets the front
     * placeholder and every later page gets the back one.
     */
    private int count;

    private PictureClickListener listener;

    /**
     * Pages in the order instantiateItem created them; reloadPicture looks a page up here by its
     * index.
     */
    private List<View> views = new ArrayList<>();

    public PictureAdapter(Context context, int count) {
        super();
        this.context = context;
        this.count = count;
        urls = new ArrayList<>();
        urls.add("1");
        urls.add("2");
    }

    public PictureAdapter(Context context, int count, List<String> urls) {
        super();
        this.context = context;
        this.count = count;
        this.urls = urls;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the container child at the page's index, not the object passed in, so it relies
        // on the children being in page order.
        container.removeViewAt(position);
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_personal_info, container, false);

        ImageView imageView = (ImageView) v.findViewById(R.id.iv_picture);
        // a single page shows the licence placeholder, two pages show the ID card front and back
        if (count == 1) {
            if (position == 0) {
                // Prefixing "" turns a null URL into the text "null" before Glide loads it.
                Glide.with(context.getApplicationContext()).load("" + urls.get(position)).placeholder(R.drawable.pic_yyzh).into(imageView);
            }
        } else {
            if (position == 0) {
                Glide.with(context.getApplicationContext()).load("" + urls.get(position)).placeholder(R.drawable.pic_id_card_z).into(imageView);
            } else {
                Glide.with(context.getApplicationContext()).load("" + urls.get(position)).placeholder(R.drawable.pic_id_card_f).into(imageView);
            }
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPictureClick(position);
                }
            }
        });

        // The view itself is the page key, which isViewFromObject matches by identity.
        container.addView(v);
        views.add(v);
        return v;
    }

    public void reloadPicture(int position, String url) {
        // position must be a valid index into views, else get throws.
        View v = views.get(position);
        ImageView imageView = (ImageView) v.findViewById(R.id.iv_picture);
        // Loads with no placeholder; the page keeps its old image until the new one arrives.
        Glide.with(context.getApplicationContext()).load(url).into(imageView);
        notifyDataSetChanged();
    }

    public void setListener(PictureClickListener listener) {
        this.listener = listener;
    }

    public interface PictureClickListener{
        void onPictureClick(int position);
    }
}
