/*
 * Renders a local PDF as a vertical list of page images using the platform PdfRenderer.
 * displayFile first releases any open document through onStopDisplay, then opens the file
 * read-only and hands the renderer to a PageAdapter. The adapter renders each page to a
 * screen-wide bitmap when RecyclerView binds it. The view owns the descriptor and the renderer
 * until onStopDisplay closes them; the adapter only borrows the renderer.
 */
package com.brirarel.neican.tbs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

/**
 * 显示本地课件（PDF）。TBS 44286 的 TbsReaderView 构造即抛出 "Current SDK not support TbsReaderView"，
 * 所以这里用系统的 PdfRenderer 逐页渲染到列表里（Android 5.0 以上）。
 */
public class SuperFileView extends FrameLayout {

    private final RecyclerView pageList;
    private ParcelFileDescriptor fileDescriptor;
    private PdfRenderer renderer;

    public SuperFileView(Context context) {
        super(context);
        pageList = new RecyclerView(context);
        pageList.setLayoutManager(new LinearLayoutManager(context));
        addView(pageList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void displayFile(File file) {
        // Releases any earlier document, so the view holds at most one renderer and one descriptor
        // at a time.
        onStopDisplay();
        // PdfRenderer exists from API 21; below that the list stays empty.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            TLog.debug("PdfRenderer not available");
            return;
        }
        try {
            fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(fileDescriptor);
            // If the PdfRenderer constructor throws, fileDescriptor stays set and is closed by the
            // next onStopDisplay.
            pageList.setAdapter(new PageAdapter(renderer));
        } catch (Throwable e) {
            // 文件损坏或系统没有可用的 PDF 渲染库（如单元测试环境）时只记录，不显示
            TLog.debug("displayFile failed: " + e);
        }
    }

    public void onStopDisplay() {
        // Detaches the adapter before closing the renderer, so no bind runs against a closed
        // document.
        pageList.setAdapter(null);
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (fileDescriptor != null) {
                fileDescriptor.close();
            }
        } catch (Exception e) {
            TLog.debug("onStopDisplay: " + e);
        }
        // Cleared even when close threw, so the next display starts fresh and a repeated call
        // closes nothing twice.
        renderer = null;
        fileDescriptor = null;
    }

    private static class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private final PdfRenderer renderer;

        PageAdapter(PdfRenderer renderer) {
            this.renderer = renderer;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setAdjustViewBounds(true);
            imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // PdfRenderer allows only one open page at a time, so the page is closed before this
            // method returns.
            PdfRenderer.Page page = renderer.openPage(position);
            int width = holder.itemView.getResources().getDisplayMetrics().widthPixels;
            // The height keeps the page's aspect ratio at screen width: a 612x792 page on a
            // 1080-pixel screen gives 1080 * 792 / 612 = 1397 pixels.
            Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
            // A new bitmap is transparent, so it is filled white first to give pages a paper
            // background where the PDF draws nothing.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return renderer.getPageCount();
        }
    }
}
