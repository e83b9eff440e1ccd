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
	public void do__4(Activity activity, String path, ImageView imageView,
			int width, int height) {
		// Loads the local file at path through a file Uri, so path must name a file. The same
		// default_image goes to both for__5 and new__4. width and height are not used.
		Glide.for__6(activity.getApplicationContext()).do__11(Uri.fromFile(new File(path)))
				.for__5(R.mipmap.default_image)
				.new__4(R.mipmap.default_image)
				.do__42(DiskCacheStrategy.ALL).do__25(imageView);
	}

	@Override
	public void byte__3() {
	}
}
