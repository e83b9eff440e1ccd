/* Stand-in for lzy ImagePicker's ImageGridActivity (not served): lists the device's images (MediaStore), lets the user pick up to the limit, or takes a photo ("TAKE"); returns the ImageItem list. */
package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridActivity extends Activity {
    /** Boolean extra: open the camera at once. */
    public static final String EXTRAS_TAKE_PICKERS = "TAKE";
    private static final int REQUEST_CAMERA = 1001;

    private final ImagePicker picker = ImagePicker.getInstance();
    private final List<String> paths = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private Uri photoUri;
    private Button done;
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle state) {
        super.onCreate(state);
        if (state != null) {
            photoUri = state.getParcelable("photoUri");
            selected.addAll(state.getStringArrayList("selected"));
        }
        buildUi();
        loadImages();
        if (state == null && getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) takePicture();
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        out.putParcelable("photoUri", photoUri);
        out.putStringArrayList("selected", selected);
    }

    private void buildUi() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(Color.DKGRAY);
        TextView title = new TextView(this);
        title.setText("图片");
        title.setTextColor(Color.WHITE);
        title.setPadding(24, 0, 0, 0);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        done = new Button(this);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.isEmpty()) finishWith(selected);
            }
        });
        bar.addView(done);
        root.addView(bar);

        final int cell = getResources().getDisplayMetrics().widthPixels / 3;
        GridView grid = new GridView(this);
        grid.setNumColumns(3);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return paths.size() + (picker.isShowCamera() ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                return position;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = convertView != null ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
                iv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cell));
                iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                String path = pathAt(position);
                boolean on = path != null && selected.contains(path);
                iv.setPadding(on ? 8 : 1, on ? 8 : 1, on ? 8 : 1, on ? 8 : 1);
                iv.setBackgroundColor(on ? Color.GREEN : Color.WHITE);
                if (path == null) {
                    iv.setScaleType(ImageView.ScaleType.CENTER);
                    iv.setImageResource(android.R.drawable.ic_menu_camera);
                } else if (picker.getImageLoader() != null) {
                    picker.getImageLoader().displayImage(ImageGridActivity.this, path, iv, cell, cell);
                }
                return iv;
            }
        };
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onCellClicked(pathAt(position));
            }
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        updateDone();
    }

    /** Path of a grid cell, null for the camera cell. */
    private String pathAt(int position) {
        if (picker.isShowCamera()) position--;
        return position < 0 ? null : paths.get(position);
    }

    /**
     * A tap on an image toggles its selection in place, where the library in multi mode opens a
     * preview screen instead.
     */
    private void onCellClicked(String path) {
        if (path == null) {
            takePicture();
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (picker.getSelectLimit() <= 1) {
            selected.clear();
            selected.add(path);
            finishWith(selected);
            return;
        } else if (selected.size() >= picker.getSelectLimit()) {
            Toast.makeText(this, "最多选择" + picker.getSelectLimit() + "张图片", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        updateDone();
        adapter.notifyDataSetChanged();
    }

    private void updateDone() {
        done.setText("完成(" + selected.size() + "/" + picker.getSelectLimit() + ")");
        done.setEnabled(!selected.isEmpty());
    }

    private void loadImages() {
        paths.clear();
        Cursor c = null;
        try {
            // Lists every device image in one grid, newest first, with no folder switch as the
            // library offers.
            c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (c != null && c.moveToNext()) {
                if (c.getString(0) != null) paths.add(c.getString(0));
            }
        } catch (SecurityException e) {
            Toast.makeText(this, "没有读取图片的权限", Toast.LENGTH_SHORT).show();
        } finally {
            if (c != null) c.close();
        }
        adapter.notifyDataSetChanged();
    }

    /** The camera app writes the photo into a new MediaStore entry. */
    private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            if (photoUri != null) getContentResolver().delete(photoUri, null, null);
            photoUri = null;
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA || photoUri == null) return;
        String path = null;
        if (resultCode == RESULT_OK) {
            Cursor c = getContentResolver().query(photoUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) path = c.getString(0);
                c.close();
            }
        }
        if (path == null) {
            getContentResolver().delete(photoUri, null, null);
            photoUri = null;
            if (getIntent().getBooleanExtra(EXTRAS_TAKE_PICKERS, false)) finish();
            return;
        }
        ArrayList<String> taken = new ArrayList<>();
        taken.add(path);
        finishWith(taken);
    }

    private void finishWith(List<String> picked) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String p : picked) items.add(new ImageItem(p));
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }
}
