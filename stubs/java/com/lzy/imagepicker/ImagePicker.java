/* Stand-in for lzy ImagePicker's ImagePicker (not served): the shared picker settings, under the names the callers use. */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

public class ImagePicker {
    /** Result extra: ArrayList of the picked ImageItem. */
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    /** Result code of ImageGridActivity when items were picked. */
    public static final int RESULT_CODE_ITEMS = 1004;

    private static ImagePicker instance;

    private ImageLoader imageLoader;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private boolean showCamera = true;
    private boolean crop;
    private boolean saveRectangle;
    private int selectLimit = 9;
    private int focusWidth, focusHeight, outPutX, outPutY;

    public static synchronized ImagePicker getInstance() {
        if (instance == null) instance = new ImagePicker();
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    /** setShowCamera */
    public void int__4(boolean showCamera) {
        this.showCamera = showCamera;
    }

    /** setCrop (the pick screen here does not crop) */
    public void do__4(boolean crop) {
        this.crop = crop;
    }

    /** setSaveRectangle */
    public void for__4(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /** setFocusWidth */
    public void for__5(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    /** setFocusHeight */
    public void if__5(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /** setOutPutX */
    public void int__5(int outPutX) {
        this.outPutX = outPutX;
    }

    /** setOutPutY */
    public void new__4(int outPutY) {
        this.outPutY = outPutY;
    }
}
