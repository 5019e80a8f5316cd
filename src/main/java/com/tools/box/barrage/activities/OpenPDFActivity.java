/*
 * Lets the user pick a PDF through a GET_CONTENT picker and shows each page as a white-backed
 * bitmap in a vertical RecyclerView. initView registers the result launcher before binding clicks,
 * so the open and choose buttons both reach launchPicker, and a picked Uri flows through
 * onPdfPicked into renderPdf. renderPdf clears the adapter, renders on a worker thread and posts
 * the pages and the progress-bar reset back to the UI thread. The renderJob counter is read on the
 * UI thread against the job number each worker captured, so only the latest pick may fill the list
 * or hide the bar.
 */
package com.tools.box.barrage.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapter.ImageAdapter;

import app.consent.ResourceIds;
import app.consent.StringIds;
import app.consent.ViewIds;

import app.model.PDFEntity;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Activity to pick a PDF and render its pages with PdfRenderer.
 */
public final class OpenPDFActivity extends BaseActivity {

    public static final Companion Companion = new Companion(null);

    /**
     * Each view field looks its view up by id on the first getValue and keeps it, so no getter
     * below may run before the layout is in place.
     */
    private final Lazy openButton = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.OPEN_TEXT);
        }
    });

    private final Lazy chooseButton = LazyKt.lazy(new Function0<AppCompatTextView>() {
        @Override
        public AppCompatTextView invoke() {
            return (AppCompatTextView) findViewById(ResourceIds.CHOOSE_TEXT);
        }
    });

    private final Lazy backButton = LazyKt.lazy(new Function0<AppCompatImageView>() {
        @Override
        public AppCompatImageView invoke() {
            return (AppCompatImageView) findViewById(ResourceIds.BACK);
        }
    });

    private final Lazy progressBar = LazyKt.lazy(new Function0<ProgressBar>() {
        @Override
        public ProgressBar invoke() {
            return (ProgressBar) findViewById(ResourceIds.PROGRESS);
        }
    });

    private final Lazy recyclerView = LazyKt.lazy(new Function0<RecyclerView>() {
        @Override
        public RecyclerView invoke() {
            return (RecyclerView) findViewById(ResourceIds.RECYCLER_VIEW);
        }
    });

    /**
     * Built through the shared factory on first access, giving this activity one ImageAdapter that
     * setupRecyclerView attaches and renderPdf clears and fills.
     */
    private final Lazy adapter = LazyKt.lazy(ImageAdapterFactory.INSTANCE);

    /**
     * Set by registerPdfPicker; until then launchPicker does nothing.
     */
    private ActivityResultLauncher<Intent> resultLauncher;

    // Counts the picks, so that a slower earlier document never lands over a later one.
    private int renderJob;

    @Override
    protected int getLayoutId() {
        return ViewIds.LAYOUT_OPEN_PDF;
    }

    @Override
    protected Class<?> getActivityClass() {
        return OpenPDFActivity.class;
    }


    @Override
    protected void initView() {
        BaseActivity.setDefaultWindow$default(this, 0, 0, false, 7, null);
        // registerForActivityResult must be called before the activity reaches the STARTED state,
        // so registration stays in this setup path rather than in a click handler.
        registerPdfPicker();
        setupRecyclerView();
        bindClickListeners();
    }

    private final void setupRecyclerView() {
        RecyclerView view = getRecyclerView();
        // Vertical and not reversed, so page 0 sits at the top and later pages follow below it.
        view.setLayoutManager(new LinearLayoutManager(getSelf(), LinearLayoutManager.VERTICAL, false));
        // With no item animator the bulk insert after rendering shows all pages at once instead of
        // animating each one.
        view.setItemAnimator(null);
        view.setAdapter(getAdapter());
        // Up to 16 off-screen page rows stay bound, so scrolling back over recent pages reuses
        // them instead of rebinding their bitmaps.
        view.setItemViewCacheSize(16);
    }

    private final void registerPdfPicker() {
        ActivityResultLauncher launcher =
            registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onPdfPicked(this, result)
            );
        // Fails fast if registration returned null; the long string is only the message used in
        // that failure.
        Intrinsics.checkNotNullExpressionValue(launcher,
            "registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->\n" +
                    "                result.data?.data?.let {\n" +
                    "                    openRender(it)\n" +
                    "                }\n" +
                    "            }");
        resultLauncher = launcher;
    }

    /**
     * The current pages stay untouched when the result carries no Intent or no Uri; only a real
     * Uri starts a new render.
     */
    private static final void onPdfPicked(OpenPDFActivity activity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intent intent = result.getData();
        if (intent != null) {
            Uri data = intent.getData();
            if (data != null) {
                activity.renderPdf(data);
            }
        }
    }

    private final void launchPicker() {
        // Does nothing before registerPdfPicker has run; afterwards asks the system picker for
        // content of MIME type application/pdf, whose Uri comes back through onPdfPicked.
        if (resultLauncher != null) {
            ActivityResultLauncher<Intent> activityResultLauncher = resultLauncher;
            if (activityResultLauncher == null) {
                Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                throw null;
            }
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("application/pdf");
            activityResultLauncher.launch(intent);
        }
    }

    /**
     * Replaces any earlier document: the adapter is cleared first, then every page is rendered on
     * a worker thread while the progress bar shows, and the list takes the pages on the UI thread.
     */
    private final void renderPdf(Uri uri) {
        // The open button stays hidden from the first pick on; the choose button, whose visibility
        // is never changed, remains the way to pick again.
        getOpenButton().setVisibility(View.GONE);
        getProgressBar().setVisibility(View.VISIBLE);
        getRecyclerView().setVisibility(View.VISIBLE);
        getAdapter().clearAll();
        // Only the latest pick fills the list and hides the progress bar.
        final int job = ++renderJob;
        // Only PdfRenderer work and bitmap drawing run on this thread; every view and adapter
        // touch is posted back with runOnUiThread.
        new Thread(() -> {
            // Filled only by this worker and handed over whole in one UI-thread post, so the
            // adapter never sees a half-rendered document.
            List<PDFEntity> pages = new ArrayList<>();
            // The descriptor is closed on every path, a failed one too.
            try (ParcelFileDescriptor openFileDescriptor = getContentResolver().openFileDescriptor(uri, "r")) {
                // A null descriptor shows the failure toast and posts no pages.
                if (openFileDescriptor == null) {
                    runOnUiThread(() -> showToast(StringIds.PDF_OPEN_FAILED));
                    return;
                }
                // The constructor throws for a file it cannot parse, such as a damaged or
                // password-protected PDF, which lands in the catch below.
                PdfRenderer renderer = new PdfRenderer(openFileDescriptor);
                int pageCount = renderer.getPageCount();
                if (pageCount > 0) {
                    // Walks pages 0 to pageCount - 1 in order: with 3 pages, i goes 0, 1, 2 and
                    // the loop breaks when next reaches 3; a document of 0 pages skips the loop
                    // and posts an empty list.
                    int i = 0;
                    while (true) {
                        int next = i + 1;
                        PdfRenderer.Page page = renderer.openPage(i);
                        if (page != null) {
                            // Bitmaps take the page size in points, one pixel per point: an A4
                            // page of 595 by 842 points at 4 bytes per pixel holds about 2 MB, and
                            // every rendered page stays in memory in the list.
                            Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                            // Pages without a background of their own render on white, not on transparent.
                            bitmap.eraseColor(Color.WHITE);
                            // The null clip and transform draw the whole page scaled to the bitmap.
                            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                            pages.add(new PDFEntity(bitmap));
                            // Closed before the next openPage, since PdfRenderer allows only one
                            // open page at a time.
                            page.close();
                        }
                        if (next >= pageCount) {
                            break;
                        }
                        i = next;
                    }
                }
                // Posted before renderer.close, so a failure in close reaches the catch after the
                // pages are already queued for display.
                runOnUiThread(() -> {
                    // A newer pick has raised renderJob: if the user picks A (job 1) and then B
                    // (job 2), A's late result sees 1 != 2 and is dropped.
                    if (job == renderJob) {
                        for (PDFEntity entity : pages) {
                            getAdapter().add(entity);
                        }
                        // The adapter was cleared before this worker began, so all items count as
                        // inserted from position 0; with 12 pages this notifies positions 0 to 11.
                        getAdapter().notifyItemRangeInserted(0, getAdapter().getItemCount());
                    }
                });
                renderer.close();
            } catch (Exception e) {
                // A failure before the pages are posted shows none of them, only the log and the
                // toast.
                e.printStackTrace();
                runOnUiThread(() -> showToast(StringIds.PDF_OPEN_FAILED));
            } finally {
                // Reached after success, a missing descriptor and a caught failure.
                runOnUiThread(() -> {
                    // A stale worker leaves the bar alone, so the bar of a newer render still in
                    // progress stays visible.
                    if (job == renderJob) {
                        getProgressBar().setVisibility(View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * The adapter Lazy holds a value made by the factory, so this getter has no null check.
     */
    private final ImageAdapter getAdapter() {
        return (ImageAdapter) adapter.getValue();
    }

    /**
     * Each view getter fails fast, naming the property in the message, if its id is missing from
     * the layout.
     */
    private final AppCompatImageView getBackButton() {
        Object value = backButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-back>(...)");
        return (AppCompatImageView) value;
    }

    private final AppCompatTextView getChooseButton() {
        Object value = chooseButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-choose>(...)");
        return (AppCompatTextView) value;
    }

    private final AppCompatTextView getOpenButton() {
        Object value = openButton.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-open>(...)");
        return (AppCompatTextView) value;
    }

    private final ProgressBar getProgressBar() {
        Object value = progressBar.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-progress>(...)");
        return (ProgressBar) value;
    }

    private final RecyclerView getRecyclerView() {
        Object value = recyclerView.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-recyclerView>(...)");
        return (RecyclerView) value;
    }

    private final void bindClickListeners() {
        // Open and choose both start the same picker; back closes the screen.
        getBackButton().setOnClickListener(view -> onBackClick(this, view));
        getOpenButton().setOnClickListener(view -> onOpenClick(this, view));
        getChooseButton().setOnClickListener(view -> onChooseClick(this, view));
    }

    /**
     * The action runs whenever checkDoubleClick returns non-null, whatever the Boolean's value;
     * only a null return skips it.
     */
    private static final void onBackClick(OpenPDFActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean checkDoubleClick = activity.checkDoubleClick();
        if (checkDoubleClick != null) {
            checkDoubleClick.booleanValue();
            activity.finish();
        }
    }

    private static final void onOpenClick(OpenPDFActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean checkDoubleClick = activity.checkDoubleClick();
        if (checkDoubleClick != null) {
            checkDoubleClick.booleanValue();
            activity.launchPicker();
        }
    }

    private static final void onChooseClick(OpenPDFActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Boolean checkDoubleClick = activity.checkDoubleClick();
        if (checkDoubleClick != null) {
            checkDoubleClick.booleanValue();
            activity.launchPicker();
        }
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one, and the static
     * Companion field holds the single instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
