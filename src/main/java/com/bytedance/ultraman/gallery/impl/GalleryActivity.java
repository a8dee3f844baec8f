/*
 * Shows a full-screen, swipeable image viewer and saves the shown image to shared storage. The
 * static start methods put the image lists, selected index and source into intent extras and keep
 * the transition provider and optional GalleryDelegate in static fields, which onCreate reads to
 * build a GalleryPagerAdapter on the view pager and onDestroy clears. Page selection updates
 * currentIndex, and updatePageInfo then sets the page label and tags the save button with that
 * index. A save click resolves the cached file, loads it once if absent, asks for write permission
 * on Marshmallow and later, and starts a SaveImageThread that copies the file into the app's
 * directory and triggers a media scan, with the static isSaving flag allowing one save at a time.
 */
package com.bytedance.ultraman.gallery.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.StringRes;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.DigestUtils;
import com.bytedance.common.utility.StringUtils;
import com.bytedance.common.utility.UIUtils;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.common.utility.io.FileUtils;
import com.ss.android.common.app.permission.PermissionsManager;
import com.ss.android.common.app.permission.PermissionsResultAction;
import com.alvabex.touchtileimageview.ThumbTransitionProvider;
import com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer;
import com.bytedance.ultraman.app.AppContextHolder;
import com.bytedance.ultraman.app.AppInfo;
import com.ss.android.ugc.aweme.feed.model.live.ImageModel;
import com.bytedance.ultraman.gallery.api.GalleryDelegate;
import com.bytedance.ultraman.gallery.api.GalleryListener;
import com.bytedance.ultraman.gallery.api.GalleryPanel;
import com.bytedance.ultraman.uikits.base.KyBaseActivity;
import com.bytedance.ultraman.utils.MainHandlerHolder;
import com.bytedance.ultraman.utils.StorageUtils;
import com.bytedance.ultraman.utils.ViewHelper;
import com.bytedance.ultraman.utils.ViewUtils;
import com.bytedance.ultraman.utils.image.ImageLoader;
import com.alvabex.touchtileimageview.FixScrollJumpViewPager;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * The activity screen show gallery
 */
public class GalleryActivity extends KyBaseActivity {

    /**
     * Set before the launch by every start method except startImages and read by onCreate, so it
     * must be assigned before startActivity; it is shared by all instances and set to null in
     * onDestroy.
     */
    private static ThumbTransitionProvider transformer;
    /**
     * Optional delegate, set only by startSingleWithCallback; onCreate uses it for the panel, and
     * the save path, including SaveImageThread, uses it for logging and toast interception.
     * onDestroy sets it to null.
     */
    private static GalleryDelegate galleryCallback;

    private FixScrollJumpViewPager viewPager;
    private GalleryPagerAdapter adapter;

    //传进来的小图
    List<ImageModel> smallImages;
    //传进来的大图
    List<ImageModel> largeImages;
    /**
     * Size in pixels of the launching view; only startFromView puts these keys, so other launches
     * leave them absent and getInt yields 0.
     */
    int thumbWidth;
    int thumbHeight;
    /**
     * Full display size from the default display's metrics, taken in onCreate before the adapter
     * is built.
     */
    int screenWidth;
    int screenHeight;
    String source;

    private View rootView;
    private TextView pageNumberView;
    private TextView saveView;
    private View backView;
    SparseBooleanArray loadedFlags;

    /**
     * Index of the selected page: it starts from the selected_index extra and then follows
     * onPageSelected, and updatePageInfo compares against it.
     */
    int currentIndex;
    private final float threshold = 10.0f;


    /**
     * Process-wide flag that allows one save at a time: it is set true just before a
     * SaveImageThread starts and reset when that thread's run ends, whichever path saveToFile
     * returned by.
     */
    private static AtomicBoolean isSaving = new AtomicBoolean(false);


    /**
     * Forwarded to the adapter's setHasPendingUpdate; only startFromView writes the extra it is
     * read from, so other launches keep false.
     */
    private boolean disappearAnimationOptimizeEnable = false;

    /**
     * show from view
     */
    public static void startFromView(ImageView view,
                                     List<ImageModel> thumbnailSet,
                                     List<ImageModel> scanSet,
                                     ThumbTransitionProvider transformer,
                                     int index, String from) {
        // Delegates with animationOptimize set to true.
        startFromView(view, thumbnailSet, scanSet, transformer, index, from, true);
    }

    /**
     * show from view
     */
    public static void startFromView(ImageView view,
                                     List<ImageModel> thumbnailSet,
                                     List<ImageModel> scanSet,
                                     ThumbTransitionProvider transformer,
                                     int index, String from, boolean animationOptimize) {
        // The thumbnail size is read from the view at call time, so a view that has not yet been
        // laid out gives 0 by 0.
        Intent intent = new Intent(view.getContext(), GalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("large_images", (Serializable) scanSet);
        bundle.putSerializable("small_images", (Serializable) thumbnailSet);
        bundle.putInt("thumb_width", view.getWidth());
        bundle.putInt("thumb_height", view.getHeight());
        bundle.putInt("selected_index", index);
        bundle.putBoolean("disappear_animation_optimize_enable", animationOptimize);
        // Stored statically rather than in the bundle; onCreate of the launched activity picks it
        // up.
        GalleryActivity.transformer = transformer;
        // A null source becomes an empty string, so the from extra is always present as a string.
        bundle.putString("from", from == null ? "" : from);
        intent.putExtras(bundle);
        Context context = view.getContext();
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        context.startActivity(intent);
    }

    /**
     * show from activity
     */
    public static void startFromActivity(Activity activity,
                                         List<ImageModel> thumbnailSet,
                                         List<ImageModel> scanSet,
                                         ThumbTransitionProvider transformer,
                                         int index, String from) {
        // Unlike startFromView, no thumbnail size or animation flag is put, so onCreate reads 0, 0
        // and false.
        Intent intent = new Intent(activity, GalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("large_images", (Serializable) scanSet);
        bundle.putSerializable("small_images", (Serializable) thumbnailSet);
        bundle.putInt("selected_index", index);
        GalleryActivity.transformer = transformer;
        bundle.putString("from", from == null ? "" : from);
        intent.putExtras(bundle);
        activity.overridePendingTransition(0, 0);
        activity.startActivity(intent);
    }

    /**
     * show single image
     */
    public static void startSingle(Context context, ImageModel imageItem, ThumbTransitionProvider transformer, String from) {
        // A null image launches nothing, and the transformer is then not stored.
        if (imageItem == null) {
            return;
        }
        GalleryActivity.transformer = transformer;
        List<ImageModel> set = new ArrayList<>();
        set.add(imageItem);
        // Index 0 because the list holds one image; no thumbnail list is passed, so onCreate gets
        // a null smallImages.
        startImages(context, set, 0, from);
    }

    /**
     * show single image with custom save listener
     */
    public static void startSingleWithCallback(Context context, ImageModel imageItem,
                                               ThumbTransitionProvider transformer, GalleryDelegate callback, String from, boolean animationOptimize) {
        if (imageItem == null) {
            return;
        }
        GalleryActivity.transformer = transformer;
        GalleryActivity.galleryCallback = callback;
        List<ImageModel> set = new ArrayList<>();
        set.add(imageItem);
        if (CollectionUtils.isEmpty(set) || set.get(0) == null) {
            return;
        }
        Intent intent = new Intent(context, GalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("large_images", (Serializable) set);
        bundle.putSerializable("show_animation_optimize_enable", animationOptimize);
        bundle.putInt("selected_index", 0);
        bundle.putString("from", from == null ? "" : from);
        intent.putExtras(bundle);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        context.startActivity(intent);
    }

    /**
     * show images
     */
    public static void startImages(Context context, List<ImageModel> imageItems, int index, String from) {
        // The launch is skipped when the list is empty or its first element is null; later
        // elements are not checked.
        if (CollectionUtils.isEmpty(imageItems) || imageItems.get(0) == null) {
            return;
        }
        Intent intent = new Intent(context, GalleryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("large_images", (Serializable) imageItems);
        bundle.putInt("selected_index", index);
        bundle.putString("from", from == null ? "" : from);
        intent.putExtras(bundle);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
        context.startActivity(intent);
    }

    /**
     * Runs the real super.onStop first. Then, on Lollipop and later and only when
     * EnterTransitionCrashOptimizer holds a context, it forces a pre-draw pass on the decor view;
     * any Throwable from that pass is swallowed, so stopping always completes.
     */
    public static void dispatchPreDraw(GalleryActivity activity) {
        activity.superOnStop();
        if(EnterTransitionCrashOptimizer.getContext() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                try {
                    activity.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw();
                } catch (Throwable ignore) {

                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_view_image_view_view);
        // On Marshmallow and later the layout extends under a transparent navigation bar, so
        // images can fill the screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
        loadedFlags = new SparseBooleanArray();
        rootView = findViewById(R.id.full_image_root);
        pageNumberView = findViewById(R.id.page_number);
        saveView = findViewById(R.id.save_textview);
        backView = findViewById(R.id.top_back);
        ViewHelper.applyStyle(saveView);
        // The chrome (save button, page number and root background) starts fully transparent.
        setChromeAlpha(0.0F);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        Intent intent = getIntent();
        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {

                // smallImages stays null for launches that put no small_images extra, which are
                // startImages, startSingle and startSingleWithCallback.
                largeImages = (List<ImageModel>) data.getSerializable("large_images");
                smallImages = (List<ImageModel>) data.getSerializable("small_images");

                thumbWidth = data.getInt("thumb_width");
                thumbHeight = data.getInt("thumb_height");

                disappearAnimationOptimizeEnable = data.getBoolean("disappear_animation_optimize_enable");

                // Read from the intent rather than from data; both hold the same extras because
                // the start methods used putExtras.
                currentIndex = intent.getIntExtra("selected_index", 0);
                source = intent.getStringExtra("from");
                // An empty or missing image list, like a missing intent or extras, finishes the
                // activity at once.
                if (!CollectionUtils.isEmpty(largeImages)) {
                    viewPager = findViewById(R.id.screenshot_gallery);
                    // The adapter receives the static transformer and galleryCallback as they are
                    // at this moment, together with every size and list read above.
                    adapter = new GalleryPagerAdapter(this, thumbWidth, thumbHeight, screenWidth, screenHeight,
                            smallImages, largeImages, currentIndex, transformer, galleryCallback, source);

                    this.adapter.setHasPendingUpdate(disappearAnimationOptimizeEnable);

                    viewPager.setAdapter(adapter);

                    viewPager.setOnPageChangeListener(pageChangeListener);
                    // currentIndex is already set from the extra, so updatePageInfo can match the
                    // first page before any selection event.
                    viewPager.setCurrentItem(currentIndex);
                    saveView.setOnClickListener(saveClickListener);

                    // With one image the page label is hidden, but the save button stays.
                    if (largeImages.size() == 1) {
                        UIUtils.setViewVisibility(pageNumberView, View.GONE);
                    }

                    AnimationUtils.loadAnimation(this, R.anim.image_preview_enter);
                } else {
                    finish();
                }
            } else {
                finish();
            }
        } else {
            finish();
        }
        if (galleryCallback != null) {
            GalleryPanel panel = galleryCallback.createPanel(this, (ViewGroup) rootView);
            if(panel != null) {
                // addView needs a view without a parent, so a panel view that already has one is
                // not added again.
                if (panel.getView().getParent() == null) {
                    ((ViewGroup) rootView).addView(panel.getView());
                }
                panel.setListener(new GalleryListener() {

                });
            }
        }
    }

    /**
     * Clears the shared statics so they stop holding the transformer and delegate after this
     * screen closes; the next launch must set them again.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        transformer = null;
        galleryCallback = null;
    }

    @Override
    public void finish() {
        // The zero transition after super.finish replaces the exit window animation with none,
        // matching the zero transitions requested at launch.
        super.finish();
        overridePendingTransition(0, 0);
    }

    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (largeImages == null || largeImages.size() <= 0) {
                return;
            }
            // The tag is set to the page position by updatePageInfo. A click before that would
            // find no tag and does nothing.
            Object tag = v.getTag();
            if (!(tag instanceof Integer)) {
                return;
            }
            int index = (Integer) tag;
            ImageModel item = largeImages.get(index);
            // GIFs are not saved by this button, and neither are entries with an empty url.
            if (item == null || item.isGif()) {
                return;
            }
            String imageUrl = item.url;
            if (StringUtils.isEmpty(imageUrl)) {
                return;
            }
            if (!TextUtils.isEmpty(source)) {
            }
            if (galleryCallback != null) {
                // Each accepted save click logs an empty JSON event through the delegate before
                // the save starts.
                galleryCallback.logEvent(new JSONObject());
            }
            // The md5 hex of the url, always 32 hex characters, names the file, so saving the same
            // url twice targets the same destination; saveToFile appends a suffix such as .png.
            String fileName = DigestUtils.md5Hex(imageUrl);
            // isRetry true allows one bitmap load if the image is not yet in the cache.
            saveImageToGallery(GalleryActivity.this, fileName, imageUrl, true);
        }
    };

    /**
     * Runs saveToFile off the main thread; all UI feedback it gives is posted to the main handler.
     */
    private static class SaveImageThread extends Thread {

        private final String filePrefix;
        private final String imageUrl;

        public SaveImageThread(String filePrefix, String imageUrl) {
            super("save_image_thread");
            this.filePrefix = filePrefix;
            this.imageUrl = imageUrl;
        }

        @Override
        public void run() {
            saveToFile();

            // Reset after saveToFile returns, by any path, so the next save can start.
            isSaving.set(false);
        }

        private void saveToFile() {
            File file = ImageLoader.getCachedFile(Uri.parse(imageUrl));
            if (file == null || !file.exists()) {
                if (imageUrl != null && imageUrl.startsWith("file://")) {
                    file = new File(Uri.parse(imageUrl).getPath());
                }
            }
            if (file == null || !file.exists()) {
                showToastOnMain(R.string.toast_download_not_cached);
                return;
            }
            // The directory comes from StorageUtils for the app name. The join below adds a slash
            // only when dir lacks a trailing one, so dir "/x/App" or "/x/App/" with name "abc.png"
            // both give "/x/App/abc.png".
            String dir = StorageUtils.ensureDirPath(AppInfo.getInstatnce().getAppName());
            // The suffix comes from the file header first and from the url path second; for
            // example, a PNG header gives .png.
            String fileSuffix = getImageSuffix(file.getAbsolutePath(), imageUrl);
            String fileName = filePrefix + fileSuffix;
            String destName;
            if (dir.endsWith("/")) {
                destName = dir + fileName;
            } else {
                destName = dir + "/" + fileName;
            }
            File destFile = new File(destName);

            // An existing file of equal length counts as already saved: no copy and no media scan
            // are done, but the success toast and log still fire.
            if (!destFile.isFile() || file.length() != destFile.length()) {//文件不存在或者大小不一样，都拷贝
                // copyFile takes the directory and the bare name separately, so only destFile's
                // name is passed.
                boolean copySuccess = FileUtils.copyFile(file.getAbsolutePath(), dir, destFile.getName());
                if (!copySuccess) {
                    if (galleryCallback != null && galleryCallback.shouldIntercept(true)) {
                        galleryCallback.shouldIntercept(false);
                    } else {
                        showToastOnMain(R.string.toast_download_failed);
                    }
                    return;
                }
                final String finalDestName = destName;
                // The media scan is posted to the main thread with the application context so that
                // the new file becomes visible to other apps; it is not waited for.
                MainHandlerHolder.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        android.media.MediaScannerConnection.scanFile(AppContextHolder.getContext(), new String[]{finalDestName}, null, null);
                    }
                });

                // A delegate that returns true from shouldIntercept(true) replaces the success
                // toast.
                if (galleryCallback != null && galleryCallback.shouldIntercept(true)) {
                    galleryCallback.shouldIntercept(true);
                } else {
                    showToastOnMain(R.string.toast_download_successful);
                }
                if (galleryCallback != null) {
                    // The delegate logs the true flag and an empty JSON in both the copied and the
                    // already-present cases.
                    galleryCallback.logEventWithFlag(true, new JSONObject());
                }
            } else {
                if (galleryCallback != null && galleryCallback.shouldIntercept(true)) {
                    galleryCallback.shouldIntercept(true);
                } else {
                    showToastOnMain(R.string.toast_download_successful);
                }
                if (galleryCallback != null) {
                    galleryCallback.logEventWithFlag(true, new JSONObject());
                }
            }
        }
    }

    private FixScrollJumpViewPager.OnPageChangeListener pageChangeListener = new FixScrollJumpViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only currentIndex changes here; the label and save tag change when updatePageInfo is
            // next called with this position.
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    //更新页码、保存图片按钮
    void updatePageInfo(int position, boolean enableSaving) {
        // Calls for any page other than the selected one are dropped, so only the selected page
        // sets the label and save state. Example: with 5 images and currentIndex 2,
        // updatePageInfo(2, true) shows 3/5 and tags the save button with 2.
        if (currentIndex != position) {
            return;
        }
        pageNumberView.setText(String.format("%d/%d", position + 1, largeImages.size()));

        // The tag is the index that saveClickListener reads to pick the image.
        saveView.setTag(position);
        saveView.setEnabled(enableSaving);
    }

    /**
     * Shows the toast directly, so it needs a thread with a looper; background code uses
     * showToastOnMain instead.
     */
    private static void showToast(Context context, @StringRes int stringId) {
        Toast.makeText(context, stringId, Toast.LENGTH_SHORT).show();
    }

    /**
     * Posts the toast to the main handler with the application context, so SaveImageThread can
     * report without touching the activity.
     */
    private static void showToastOnMain(@StringRes final int stringId) {
        MainHandlerHolder.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(AppContextHolder.getContext(), stringId, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the bitmap only to fill the cache, then calls saveImageToGallery again with isRetry
     * false on both success and failure. There is therefore at most one load per click, and the
     * second pass reports not-cached if the file is still missing.
     */
    private void saveImage(final Context context, final String fileName, final String imageUrl) {
        ImageLoader.loadBitmap(imageUrl, null, new ImageLoader.ImageCallback<Bitmap>() {
            @Override
            public void onSuccess(Uri uri, Bitmap bitmap) {
                saveImageToGallery(context, fileName, imageUrl, false);
            }

            @Override
            public void onFailure(Uri uri, Throwable throwable) {
                saveImageToGallery(context, fileName, imageUrl, false);
            }

            @Override
            public void onStart(Uri uri) {

            }
        });
    }

    public void saveImageToGallery(final Context context, final String fileName, final String imageUrl, boolean isRetry) {
        File file = ImageLoader.getCachedFile(Uri.parse(imageUrl));
        if (file == null || !file.exists()) {
            if (imageUrl != null && imageUrl.startsWith("file://")) {
                file = new File(Uri.parse(imageUrl).getPath());
            }
        }
        if (isRetry && (file == null || !file.exists())) {
            saveImage(context, fileName, imageUrl);
            return;
        }
        if (file == null || !file.exists()) {
            showToast(context, R.string.toast_download_not_cached);
            return;
        }
        // On Marshmallow and later the copy waits for write-storage permission; nothing happens
        // when no Activity is found for the context, or when the permission is denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Activity actitiy = ViewUtils.findActivity(context);
            if (actitiy != null) {
                PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(
                        actitiy,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        new PermissionsResultAction() {
                            @Override
                            public void onDenied(String permission) {
                            }

                            @Override
                            public void onGranted() {
                                // Storage availability is checked only on this permission path;
                                // the pre-Marshmallow branch below goes straight to the isSaving
                                // check.
                                if (!StorageUtils.isExternalStorageMounted()) {
                                    showToast(context, R.string.toast_download_sdcard_unavail);
                                } else if (isSaving.get()) {//一次只能保存一张图
                                    // A busy save shows the failure toast unless the delegate
                                    // intercepts.
                                    if (galleryCallback != null && galleryCallback.shouldIntercept(true)) {
                                        galleryCallback.shouldIntercept(false);
                                    } else {
                                        showToast(context, R.string.toast_download_failed);
                                    }
                                } else {
                                    // isSaving is set before the worker starts, and the worker
                                    // clears it when done.
                                    isSaving.set(true);
                                    new SaveImageThread(fileName, imageUrl).start();
                                }
                            }
                        }
                );
            }
        } else if (isSaving.get()) {
            if (galleryCallback != null && galleryCallback.shouldIntercept(true)) {
                galleryCallback.shouldIntercept(false);
            } else {
                showToast(context, R.string.toast_download_failed);
            }
        } else {
            isSaving.set(true);
            new SaveImageThread(fileName, imageUrl).start();
        }
    }

    /**
     * Picks the saved file's extension, defaulting to .jpg. A header detected as GIF or PNG wins;
     * only when the type is UNKNOWN is a recognised extension at the end of the url path kept, in
     * its original case. Examples: a PNG header gives .png, an unknown header with path /a/b.JPEG
     * gives .JPEG, and an unknown header with /a/b.webp gives .jpg.
     */
    static String getImageSuffix(String filePath, String imageUrl) {
        String suffix = ".jpg";
        // Only both inputs null returns early; an exception anywhere below is logged and yields
        // .jpg.
        if (imageUrl == null && filePath == null) {
            return suffix;
        }
        try {
            FileUtils.ImageType imageType = FileUtils.getImageType(filePath);
            switch (imageType) {
                case GIF:
                    suffix = ".gif";
                    break;
                case PNG:
                    suffix = ".png";
                    break;
                default:
                    suffix = ".jpg";
                    break;
            }

            if (FileUtils.ImageType.UNKNOWN.equals(imageType)) {
                Uri uri = Uri.parse(imageUrl);
                String url = uri.getPath();
                if (url == null) {
                    return suffix;
                }
                final int lastDotPos = url.lastIndexOf('.');
                // lastDotPos > 0 rejects a dot at the start of the path, and the second test
                // rejects a trailing dot, so /img. has no extension to keep.
                if (lastDotPos > 0 && lastDotPos + 1 < url.length()) {
                    String end = url.substring(lastDotPos);
                    if (end.equalsIgnoreCase(".jpg") || end.equalsIgnoreCase(".jpeg")
                            || end.equalsIgnoreCase(".png") || end.equalsIgnoreCase(".gif")) {
                        return end;
                    } else if (end.equalsIgnoreCase(".bmp")) {
                        return end;
                    }
                }
            }
        } catch (Exception e) {
            Logger.w("ThumbPreviewActivity", "getSuffix exception " + e);
        }
        return suffix;
    }

    public void setChromeAlpha(float alpha) {
        // alpha is expected in 0..1, and the root gets it scaled to 0..255; for example, 0.5 gives
        // 127 after truncation.
        int intAlpha = (int) (255.0F * alpha);
        this.saveView.setAlpha(alpha);
        this.pageNumberView.setAlpha(alpha);
        ViewHelper.setAlpha(this.rootView, intAlpha);
    }

    @Override
    public void onBackPressed() {
        // Once the pager is set up, back is handed to the adapter's finishGallery(false) instead
        // of the default finish; when setup did not happen, the default back runs.
        if (adapter != null) {
            adapter.finishGallery(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Lets the static dispatchPreDraw reach the real onStop, which the onStop override here does
     * not call directly.
     */
    public void superOnStop() {
        super.onStop();
    }

    @Override
    protected void onStop() {
        // All stop work, including super.onStop, goes through dispatchPreDraw.
        dispatchPreDraw(this);
    }
}
