/*
 * Keeps one process-wide cache that turns integer ids into Drawables, caching each result as a
 * weak reference to its ConstantState. The thousands digit of an id picks how the drawable is
 * built. 2000s become state lists of four recursively loaded ids, 3000s become gradients, and
 * 4000s become rounded rectangles, all read from the DrawableConfig tables. Any other id is
 * decoded from an image packed in assets/data.bin. Optional width and height, where -1 means
 * unset, scale plain bitmaps. release recycles live bitmaps and drops the singleton so the next
 * getInstance starts over.
 */
package com.unionpay.final_.do_.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;

import com.unionpay.mobile.android.utils.DrawableFactory;
import com.unionpay.mobile.android.utils.Logger;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;

public final class DrawableCache
{
  /**
   * Created by the first getInstance call with that call's context, and later contexts are ignored
   * until release sets this back to null.
   */
  private static DrawableCache instance = null;
  /**
   * Weak references let unused entries be collected. A hit hands out a fresh Drawable from the
   * shared state.
   */
  private HashMap<Integer, WeakReference<Drawable.ConstantState>> cache = new HashMap<Integer, WeakReference<Drawable.ConstantState>>();
  private Context context = null;

  private DrawableCache(Context paramContext)
  {
    this.context = paramContext;
  }

  public static DrawableCache getInstance(Context paramContext)
  {
    if (instance == null)
      instance = new DrawableCache(paramContext);
    return instance;
  }

  /**
   * Passing -1 for both sizes keeps the image at its decoded size.
   */
  public final Drawable getDrawable(int paramInt)
  {
    return loadDrawable(paramInt, -1, -1);
  }

  /**
   * Negative ids return null. A cleared weak reference is removed and the drawable is rebuilt.
   */
  public final Drawable loadDrawable(int paramInt1, int paramInt2, int paramInt3)
  {
    Drawable localDrawable = null;
    if (paramInt1 < 0)
      return null;
    WeakReference<Drawable.ConstantState> localWeakReference = this.cache.get(Integer.valueOf(paramInt1));
    if (localWeakReference != null)
    {
      Drawable.ConstantState localConstantState = localWeakReference.get();
      if (localConstantState != null)
        return localConstantState.newDrawable();
      this.cache.remove(Integer.valueOf(paramInt1));
    }
    // the thousands pick how the drawable is built, the rest indexes DrawableConfig
    int j = paramInt1 / 1000 * 1000;
    // For example, 3005 gives j=3000 and k=5, so the gradient uses row 5 of each table.
    int k = paramInt1 - j;
    Drawable localDrawable1;
    switch (j)
    {
    case 2000:
      int[] arrayOfInt = DrawableConfig.iconResIds[k];
      // Each of the four ids is loaded with the same target size and may itself come from cache.
      localDrawable1 = DrawableFactory.createStateList(loadDrawable(arrayOfInt[0], paramInt2, paramInt3), loadDrawable(arrayOfInt[1], paramInt2, paramInt3), loadDrawable(arrayOfInt[2], paramInt2, paramInt3), loadDrawable(arrayOfInt[3], paramInt2, paramInt3));
      break;
    case 3000:
      int n = DrawableConfig.shapeTypes[k];
      int[] arrayOfInt1 = DrawableConfig.colorStates[k];
      float[] arrayOfFloat = DrawableConfig.gradientStops[k];
      float[] arrayOfFloat1 = DrawableConfig.borderWidths[k];
      localDrawable1 = DrawableFactory.createGradient(n, arrayOfInt1, arrayOfFloat, arrayOfFloat1[0], arrayOfFloat1[1], arrayOfFloat1[2], arrayOfFloat1[3]);
      break;
    case 4000:
      localDrawable1 = DrawableFactory.createRoundRect(DrawableConfig.primaryColors[k], DrawableConfig.cornerRadii[k], DrawableConfig.strokeWidths[k]);
      break;
    default:
      localDrawable1 = null;
    }
    // Ids outside the three built families, or those that built null, fall through to the packed
    // image file.
    if (localDrawable1 == null)
    {
      // images live in assets/data.bin; each id from 1000 on has an 8-byte entry (offset, length)
      InputStream localInputStream = JsonCallback.class.getClassLoader().getResourceAsStream("assets/data.bin");
      DataInputStream localDataInputStream = new DataInputStream(localInputStream);
      // For example, id 1005 puts its table entry at byte 40.
      int m = 8 * (paramInt1 - 1000);
      int i1 = m;
      while (true)
      {
        long l1 = i1;
        try
        {
          long l2 = localDataInputStream.skip(l1);
          if (l2 < l1)
          {
            // skip may move less than asked, so the loop retries with only the remaining byte
            // count.
            i1 = (int)(l1 - l2);
            continue;
          }
          int i2 = localDataInputStream.readInt();
          int i3 = localDataInputStream.readInt();
          m += 8;
          // After reading the entry the stream sits at m, so the stored offset is absolute from
          // file start. An offset of 5000 for id 1005 means skipping 4952 more bytes.
          int i4 = i2 - m;
          while (true)
          {
            long l3 = i4;
            long l4 = localDataInputStream.skip(l3);
            if (l4 >= l3)
              break;
            i4 = (int)(l3 - l4);
          }
          // Marks the image start with its byte length as the read limit before decoding.
          localDataInputStream.mark(i3);
          Bitmap localBitmap = BitmapFactory.decodeStream(localDataInputStream);
          Rect localRect = new Rect();
          Drawable localDrawable2;
          // Nine-patch images keep their chunk and ignore the requested size.
          if (localBitmap.getNinePatchChunk() == null)
          {
            if ((paramInt3 != -1) && (paramInt2 != -1))
            {
              Bitmap localBitmap1 = Bitmap.createScaledBitmap(localBitmap, paramInt2, paramInt3, true);
              // createScaledBitmap can return its input, so the source is recycled only when a new
              // bitmap came back.
              if (localBitmap1 != localBitmap)
                localBitmap.recycle();
              localDrawable2 = new BitmapDrawable(this.context.getResources(), localBitmap1);
            }
            else if ((paramInt3 != -1) && (paramInt2 == -1))
            {
              // With only a height given, the width follows the aspect ratio. A 200x100 bitmap at
              // height 50 gets width 100.
              int i5 = (int)((float)localBitmap.getWidth() / localBitmap.getHeight() * paramInt3);
              Logger.debug("img", "w=" + i5 + ",h=" + paramInt3);
              Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap, i5, paramInt3, true);
              if (localBitmap2 != localBitmap)
                localBitmap.recycle();
              localDrawable2 = new BitmapDrawable(this.context.getResources(), localBitmap2);
            }
            else if ((paramInt2 != -1) && (paramInt3 == -1))
            {
              // With only a width given, the height follows the aspect ratio.
              Bitmap localBitmap3 = Bitmap.createScaledBitmap(localBitmap, paramInt2, (int)((float)localBitmap.getHeight() / localBitmap.getWidth() * paramInt2), true);
              if (localBitmap3 != localBitmap)
                localBitmap.recycle();
              localDrawable2 = new BitmapDrawable(this.context.getResources(), localBitmap3);
            }
            else
            {
              localDrawable2 = new BitmapDrawable(this.context.getResources(), localBitmap);
            }
          }
          else
          {
            localDrawable2 = new NinePatchDrawable(this.context.getResources(), localBitmap, localBitmap.getNinePatchChunk(), localRect, null);
          }
          localDataInputStream.close();
          localInputStream.close();
          localDrawable = localDrawable2;
          break;
        }
        catch (IOException localIOException)
        {
          // A read failure leaves the drawable null, so nothing is cached and null is returned.
          localIOException.printStackTrace();
          break;
        }
      }
    }
    else
    {
      localDrawable = localDrawable1;
    }
    if (localDrawable != null)
      this.cache.put(Integer.valueOf(paramInt1), new WeakReference<Drawable.ConstantState>(localDrawable.getConstantState()));
    return localDrawable;
  }

  /**
   * Recycles the bitmap behind each still-live BitmapDrawable state, which drawables already
   * handed out share. It then empties the cache and resets the singleton.
   */
  public final void release()
  {
    Iterator<WeakReference<Drawable.ConstantState>> localIterator = this.cache.values().iterator();
    while (true)
    {
      if (!localIterator.hasNext())
      {
        this.cache.clear();
        instance = null;
        return;
      }
      Drawable.ConstantState localConstantState = localIterator.next().get();
      if (localConstantState == null)
        continue;
      Drawable localDrawable = localConstantState.newDrawable();
      if (!(localDrawable instanceof BitmapDrawable))
        continue;
      ((BitmapDrawable)localDrawable).getBitmap().recycle();
    }
  }
}
