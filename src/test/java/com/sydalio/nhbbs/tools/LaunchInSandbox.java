/*
 * Finds the app's launcher activity through the package manager, starts it under Robolectric, and
 * prints its view tree. When given a file path, it also writes a PNG screenshot of the activity's
 * window. run() does the launching, and the static dump() walks the views one level at a time.
 */
package com.sydalio.nhbbs.tools;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Runs inside the Robolectric sandbox (loaded by its class loader): start LAUNCHER activity, dump views. */
public class LaunchInSandbox implements Runnable {
  /**
   * Holds at most one meaningful value: if present, the first element is the screenshot's file
   * path. An empty array skips the screenshot.
   */
  private final String[] args;

  public LaunchInSandbox(String[] args) {
    this.args = args;
  }

  @Override
  public void run() {
    Application app = RuntimeEnvironment.getApplication();
    // The intent is restricted to the app's own package, so only its own LAUNCHER activities
    // match. The same intent is later passed to the activity as its starting intent.
    Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
    main.setPackage(app.getPackageName());
    List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
    // An empty result means the manifest declares no MAIN/LAUNCHER activity, so there is nothing
    // to start.
    if (found.isEmpty()) throw new IllegalStateException("no LAUNCHER activity in manifest");
    // When several activities match, the first one the package manager returns is taken.
    String name = found.get(0).activityInfo.name;
    System.out.println("application " + app.getClass().getName() + ", launcher " + name);
    // setup() drives the activity through create, start, resume and visible, so the decor view is
    // laid out and sized before it is dumped or drawn.
    try (ActivityController<? extends Activity> controller =
        Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup()) {
      View decor = controller.get().getWindow().getDecorView();
      dump(decor, "");
      if (args.length > 0) {
        // The bitmap takes the decor view's laid-out size. A window of zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(args[0])) {
          // PNG is lossless, so the quality argument of 100 has no effect.
          bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + args[0]);
      }
    } catch (ClassNotFoundException | IOException e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Prints one line per view, depth first, adding two spaces of indent per level. A TextView two
   * levels under the decor prints as "    android.widget.TextView id=title text="Hi" [200x50]".
   */
  static void dump(View v, String indent) {
    StringBuilder sb = new StringBuilder(indent).append(v.getClass().getName());
    if (v.getId() != View.NO_ID) {
      try {
        // An id with no resource entry, such as a generated one, makes getResourceEntryName throw
        // Resources.NotFoundException. In that case the raw id is printed in hex instead.
        sb.append(" id=").append(v.getResources().getResourceEntryName(v.getId()));
      } catch (RuntimeException e) {
        sb.append(" id=0x").append(Integer.toHexString(v.getId()));
      }
    }
    if (v instanceof TextView) sb.append(" text=\"").append(((TextView) v).getText()).append('"');
    // Only views that are not visible get a tag, so GONE and INVISIBLE views stand out in the
    // dump.
    if (v.getVisibility() != View.VISIBLE) sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
    sb.append(" [").append(v.getWidth()).append('x').append(v.getHeight()).append(']');
    System.out.println(sb);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
