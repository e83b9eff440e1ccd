package com.sydalio.nhbbs.utils;

import android.app.Activity;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sydalio.nhbbs.R;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

public class GlideImageLoader implements ImageLoader {

	@Override
	public void displayImage(Activity activity, String path, ImageView imageView,
			int width, int height) {
		// Loads the local file at path through a file Uri, so path must name a file. The same
		// default_image goes to both error and placeholder. width and height are not used.
		Glide.with(activity.getApplicationContext()).load(Uri.fromFile(new File(path)))
				.error(R.mipmap.default_image)
				.placeholder(R.mipmap.default_image)
				.diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
	}

	@Override
	public void clearMemoryCache() {
	}
}
