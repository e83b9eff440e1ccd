/*
 * Unpacks a ShareContent into typed fields and offers helpers that turn its images and text into
 * size-limited forms a share target can accept. The constructor copies the text, subject, file and
 * share type, and sorts the single media object into typed fields by its runtime class. Image
 * helpers compress thumbnails or full images to fixed limits, using a CompressListener when one is
 * set and ImageCompressor otherwise; some fall back on a default resource image when compression
 * fails. Text helpers cut strings to fixed lengths or replace empty ones with the default title
 * and description strings.
 */
package com.umeng.socialize.media;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.umeng.socialize.ShareContent;
import com.umeng.socialize.imagecompress.ImageCompressor;
import com.umeng.socialize.interfaces.CompressListener;
import com.umeng.socialize.utils.ContextProvider;
import com.umeng.socialize.utils.Defaults;
import com.umeng.socialize.utils.ErrorReporter;
import com.umeng.socialize.utils.StatusCodes;

import java.io.File;

public class ShareContentParams {

    /**
     * Holds the code from ShareContent.getShareType; shareTypeName maps it to typeName once, in
     * the constructor.
     */
    private int shareType;
    private String typeName;

    /**
     * Size limits: 24 * 1024 for getThumbnailBytes, 18 * 1024 for small images and the default
     * image, 128 * 1024 for getImageBytes, and 480 * 1024 above which getLimitedImageBytes
     * compresses.
     */
    public int compressLimit = 24 * 1024;
    public int imageLimit = 18 * 1024;
    public int thumbnailLimit = 128 * 1024;
    public final int maxImageSize = 480 * 1024;

    public final String defaultTitle = "这里是标题";
    public final String defaultDescription = "这里是描述";

    private File file;
    private UMImage image;
    private MusicMedia music;
    private EmojiMedia emoji;
    private VideoMedia videoMedia;
    private ImageMedia imageMedia;
    private WebPageMedia webPage;
    /**
     * Points to whichever typed media field the constructor filled last; null when the content has
     * no media.
     */
    private BaseMediaObject mediaObject;
    private CompressListener compressListener;

    private UMImage[] images;

    private String text;
    private String subject;

    public ShareContentParams(ShareContent shareContent) {
        this.text = shareContent.mText;

        // The checks run in sequence and each match overwrites mediaObject. An ImageMedia is also
        // a UMImage, so it fills both image and imageMedia and ends as mediaObject through the
        // later branch. The images array is kept only when the main media is a UMImage.
        if (shareContent.mMedia != null && shareContent.mMedia instanceof UMImage) {
            image = ((UMImage) shareContent.mMedia);
            mediaObject = image;
            if (shareContent.mMedias != null && shareContent.mMedias.length > 0) {
                images = shareContent.mMedias;
            }
        }
        if (shareContent.mMedia != null && shareContent.mMedia instanceof MusicMedia) {
            music = ((MusicMedia) shareContent.mMedia);
            mediaObject = music;
        }
        if (shareContent.mMedia != null && shareContent.mMedia instanceof EmojiMedia) {
            emoji = ((EmojiMedia) shareContent.mMedia);
            mediaObject = emoji;
        }
        if (shareContent.mMedia != null && shareContent.mMedia instanceof ImageMedia) {
            imageMedia = ((ImageMedia) shareContent.mMedia);
            mediaObject = imageMedia;
        }

        if (shareContent.mMedia != null && shareContent.mMedia instanceof VideoMedia) {
            videoMedia = ((VideoMedia) shareContent.mMedia);
            mediaObject = videoMedia;
        }

        if (shareContent.mMedia != null && shareContent.mMedia instanceof WebPageMedia) {
            webPage = (WebPageMedia) shareContent.mMedia;
            mediaObject = webPage;
        }

        if (shareContent.file != null) {
            file = shareContent.file;
        }
        subject = shareContent.subject;
        shareType = shareContent.getShareType();

        // Must run after shareType is set, since the name is derived from it.
        this.typeName = shareTypeName();
    }

    private String shareTypeName() {
        String name = "error";
        // Codes are powers of two except 3, which combines text (1) and image (2); any other
        // value, such as 6, yields "error".
        switch (shareType) {
            case 1:
                name = "text";
                break;
            case 2:
                name = "image";
                break;
            case 3:
                name = "textandimage";
                break;
            case 4:
                name = "music";
                break;
            case 8:
                name = "video";
                break;
            case 16:
                name = "web";
                break;
            case 32:
                name = "file";
                break;
            case 64:
                name = "emoji";
                break;
            case 128:
                name = "minapp";
                break;
        }
        return name;
    }

    public ImageMedia getImageMedia() {
        /**
         * 图片数据
         */
        return imageMedia;
    }

    public void setCompressListener(CompressListener compressListener) {
        this.compressListener = compressListener;
    }

    public WebPageMedia getWebPage() {
        return webPage;
    }

    public File getFile() {
        return file;
    }

    public VideoMedia getVideoMedia() {
        /**
         * 视频
         */
        return videoMedia;
    }

    public BaseMediaObject getMediaObject() {
        /**
         * 请使用 instanceof 判断 mediaObject 的类型
         */
        return mediaObject;
    }

    public UMImage getImage() {
        /**
         * 单张图片
         */
        return image;
    }

    public EmojiMedia getEmoji() {
        /**
         * 表情
         */
        return emoji;
    }

    public MusicMedia getMusic() {
        /**
         * 音乐
         */
        return music;
    }

    public UMImage[] getImages() {
        /**
         * 多张图片分享
         */
        return images;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getText() {
        /**
         * 文字
         */
        return text;
    }

    public String getSubject() {
        /**
         * 分享标题
         */
        return subject;
    }

    public int getShareType() {
        return shareType;
    }

    public String getSubjectOrDefault() {
        // A null subject and an empty one both fall back to the fixed name.
        if (TextUtils.isEmpty(subject)) {
            return "umengshare";
        }
        return subject;
    }

    /**
     * Compresses the image's thumbnail to imageLimit. If there is no thumbnail, the default
     * resource image is used. If compression gives nothing, the error is reported and the default
     * image is used as well.
     */
    public byte[] getSmallImageBytes(UMImage umImage) {
        byte[] imgByte;
        if (umImage.getThumbImage() != null) {
            imgByte = ImageCompressor.compressImage(umImage.getThumbImage(), imageLimit);
            if (imgByte != null && imgByte.length > 0) {
            } else {
                ErrorReporter.report(StatusCodes.IoErrors.IMAGE_COMPRESS_FAILED);
                imgByte = compressImage();
            }
        } else {
            imgByte = compressImage();
        }
        return imgByte;
    }

    public byte[] getLimitedImageBytes(UMImage umImage) {
        // Images at or below the 480 * 1024 limit are returned uncompressed. Larger ones are
        // compressed to that limit, and a failed compression gives null rather than a fallback.
        if (getImageSize(umImage) > maxImageSize) {
            byte[] imgByte = ImageCompressor.compressImage(umImage, maxImageSize); //图片压缩
            if (imgByte != null && imgByte.length > 0) {
                return imgByte;
            } else {
                ErrorReporter.report(StatusCodes.IoErrors.IMAGE_COMPRESS_FAILED);
                return null;
            }
        } else {
            return getRawImageBytes(umImage);
        }
    }

    public byte[] getRawImageBytes(UMImage umImage) {
        return umImage.toImageBytes();
    }

    public boolean hasImageData(UMImage umImage) {
        return umImage.getImageData() != null;
    }

    public byte[] getImageBytes(BaseMediaObject mediaObject) {
        if ((mediaObject.getThumbImage() != null)) {
            byte[] imgByte;
            // With a listener, the raw bytes go to the listener only when they are missing or the
            // image measures over thumbnailLimit; smaller images pass through as they are.
            if (compressListener != null) {
                UMImage umImage = mediaObject.getThumbImage();
                if (umImage == null) {
                    return Defaults.getEmptyBytes();
                }

                imgByte = umImage.toImageBytes();
                if (imgByte == null || ImageCompressor.getImageSize(umImage) > thumbnailLimit) {
                    imgByte = compressListener.compress(imgByte);
                }
            } else {
                // Without a listener, the thumbnail is compressed to JPEG within thumbnailLimit. A
                // failure is reported, but the result is returned with no default-image fallback.
                imgByte = ImageCompressor.compressToLimit(mediaObject.getThumbImage()
                        .toImageBytes(), thumbnailLimit, Bitmap.CompressFormat.JPEG);
                if (imgByte != null && imgByte.length > 0) {
                } else {
                    ErrorReporter.report(StatusCodes.IoErrors.IMAGE_COMPRESS_FAILED);
                }
            }
            return imgByte;
        } else {
            return Defaults.getEmptyBytes();
        }

    }

    /**
     * Follows the same path as getImageBytes but uses compressLimit, and a missing thumbnail or a
     * failed compression falls back on the default resource image.
     */
    public byte[] getThumbnailBytes(BaseMediaObject mediaObject) {

        if (mediaObject.getThumbImage() != null) {
            byte[] imgByte;
            if (compressListener != null) {
                UMImage umImage = mediaObject.getThumbImage();
                if (umImage == null) {
                    return Defaults.getEmptyBytes();
                }

                imgByte = umImage.toImageBytes();
                if (imgByte == null || ImageCompressor.getImageSize(umImage) > compressLimit) {
                    imgByte = compressListener.compress(imgByte);
                }
            } else {
                imgByte = ImageCompressor.compressImage(mediaObject.getThumbImage(),
                        compressLimit);
                if (imgByte != null && imgByte.length > 0) {
                } else {
                    ErrorReporter.report(StatusCodes.IoErrors.IMAGE_COMPRESS_FAILED);
                    imgByte = compressImage();
                }

            }
            return imgByte;
        } else {
            return compressImage();
        }

    }

    // 默认图片资源压缩后的数据
    private byte[] compressImage() {
        byte[] temp = Defaults.getEmptyBytes();
        // A resource id of 0 means there is no default image, so the empty byte array is returned.
        // A failed compression is reported and its result is still returned.
        if (ContextProvider.getImageResId() != 0) {
            UMImage umImage = new UMImage(ContextProvider.getContext(), ContextProvider.getImageResId());
            temp = ImageCompressor.compressImage(umImage, imageLimit);
            if (temp != null && temp.length > 0) {
            } else {
                ErrorReporter.report(StatusCodes.IoErrors.IMAGE_COMPRESS_FAILED);
            }
        }
        return temp;
    }

    public String getMusicTargetUrl(MusicMedia music) {
        // Uses the music URL when it is non-empty, otherwise the media URL.
        return TextUtils.isEmpty(music.getMusicUrl()) ? music.getMediaUrl() :
                music.getMusicUrl();
    }

    public String trimToLength(String temp, int maxLength) {

        // Cuts only non-empty strings longer than a non-negative limit; for example "abcdef" with
        // 3 gives "abc". A negative limit returns the string unchanged.
        return !TextUtils.isEmpty(temp) && maxLength >= 0 && temp.length() > maxLength
                ? temp.substring(0, maxLength) : temp;
    }

    public String trimText(String temp) {
        // The limit is 10 * 1024 = 10240 characters; an empty text becomes defaultDescription.
        return trimIfEmpty(temp, 10 * 1024);
    }

    public String trimIfEmpty(String temp, int maxLength) {
        if (TextUtils.isEmpty(temp)) {
            return defaultDescription;
        } else {
            if (temp.length() > maxLength) {
                temp = temp.substring(0, maxLength);
            }
            return temp;
        }
    }

    public int getImageSize(UMImage umImage) {
        return ImageCompressor.getImageSize(umImage);
    }

    public String getTrimmedTitle(BaseMediaObject mediaObject) {
        // An empty QZone title becomes defaultTitle; a longer one is cut to its first 512
        // characters.
        if (TextUtils.isEmpty(mediaObject.getQzoneTitle())) {
            return defaultTitle;
        } else {
            String temp = mediaObject.getQzoneTitle();
            if (temp.length() > 512) {
                temp = temp.substring(0, 512);
            }
            return temp;
        }
    }

    public String getTrimmedDescription(BaseMediaObject mediaObject) {
        // The description is taken from the QZone thumb string. An empty one becomes
        // defaultDescription, and one over 1024 characters is cut to 1024.
        if (TextUtils.isEmpty(mediaObject.getQzoneThumb())) {
            return defaultDescription;
        } else {
            String temp = mediaObject.getQzoneThumb();
            if (temp.length() > 1024) {
                temp = temp.substring(0, 1024);
            }
            return temp;
        }
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Each setter replaces one typed field only; mediaObject, typeName and the other fields keep
     * their values.
     */
    public void setImage(UMImage umImage) {
        this.image = umImage;
    }

    public void setMusic(MusicMedia music) {
        this.music = music;
    }

    public void setEmoji(EmojiMedia emoji) {
        this.emoji = emoji;
    }

}
