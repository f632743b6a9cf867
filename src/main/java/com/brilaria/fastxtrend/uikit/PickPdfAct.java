/*
 * Lets the user choose a PDF and returns its file path to the caller in the "pdf" extra with
 * RESULT_OK. onCreate handles the permission step, which is skipped on API 33 and later.
 * startLoading then runs loadPdfFiles on a background executor. Above Android 10 (API 29) this
 * opens the system content chooser, and onActivityResult turns the returned URI into a path. On
 * older versions it queries MediaStore for paths ending in .pdf and lists them, and tapping a row
 * returns that path. A denial, a cancel or a missing URI finishes without calling setResult.
 */
package com.brilaria.fastxtrend.uikit;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilaria.fastxtrend.app.AppExecutors;
import com.brilaria.fastxtrend.base.BaseActivity;
import com.brilaria.fastxtrend.base.BaseRecyclerAdapter;
import com.brilaria.fastxtrend.tools.StringUtils;
import com.brilaria.fastxtrend.tools.ThreadUtils;
import com.brilaria.fastxtrend.tools.UriPathUtils;
import com.brilaria.trade211.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PickPdfAct extends BaseActivity {
    /**
     * PhotoPickDialog uses this code when it starts the screen; start itself takes any code.
     */
    public static final int PICK_PDF_REQUEST_CODE = 100002;
    private static final int PERMISSION_REQUEST_CODE = 101;
    private static final int FILE_CHOOSER_REQUEST_CODE = 993;
    private static final String TAG = "PickPdfAct";

    private RecyclerView recyclerView;
    private PdfListAdapter adapter;

    /**
     * Rows show only the file name, while getItem yields the full path.
     */
    private static class PdfListAdapter extends BaseRecyclerAdapter {
        List<String> paths;

        public void setPaths(List<String> paths) {
            this.paths = paths;
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PdfViewHolder holder2 = (PdfViewHolder) holder;
            File file = new File(paths.get(position));
            holder2.nameView.setText(file.getName());
        }

        @Override
        public Object getItem(int position) {
            return paths.get(position);
        }

        @Override
        public int getDataCount() {
            // Returns zero before setPaths has been called, so the list starts out empty.
            return paths == null ? 0 : paths.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            return new PdfViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_pdf, parent, false));
        }

        class PdfViewHolder extends BaseViewHolder {
            TextView nameView;

            public PdfViewHolder(View itemView) {
                super(itemView);
                nameView = itemView.findViewById(R.id.tv);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayoutWithStatusBar(R.layout.act_pick_pdf);
        setTitleText("PDF");

        recyclerView = findViewById(R.id.rv);
        adapter = new PdfListAdapter();
        // The item passed here is the path string that getItem returned.
        adapter.setOnItemClickListener((item, view, position) -> onPdfPicked(item, view, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            startLoading();
        } else {
            // Below API 33 only write permission is checked and requested.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                startLoading();
            }else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code, a denial or an empty result array from a cancelled request all
        // close the screen.
        if (requestCode == PERMISSION_REQUEST_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startLoading();
        } else {
            finish();
        }
    }

    private void startLoading() {
        // loadPdfFiles runs off the main thread, so it hands its list update back through
        // runOnUiThread.
        AppExecutors.getInstance().execute(() -> {
            loadPdfFiles();
        });
    }
    private void loadPdfFiles(){
        // Above API 29 the list stays empty; the chooser replaces it, and its answer arrives in
        // onActivityResult.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            openFilePicker();
        } else {
            List<String> paths = new ArrayList<>();
            ContentResolver resolver = this.getContentResolver();
            // 指定查询uri
            Uri uri = MediaStore.Files.getContentUri("external");
            // 指定查询数据列
            String[] columns = {MediaStore.Files.FileColumns.DATA};
            // 指定查询条件
            String selection = MediaStore.Files.FileColumns.DATA + " LIKE ?";
            // 指定查询参数
            String[] selectionArgs = {"%.pdf"};
            // Fetches the DATA column of external files whose path matches LIKE '%.pdf', meaning
            // paths ending in .pdf.
            Cursor cursor = resolver.query(uri, columns, selection, selectionArgs, null);
            // The count check ends the loop at once for an empty result. A null path is stored as
            // an empty string.
            while (cursor.getCount() > 0 && cursor.moveToNext()){
                paths.add(StringUtils.nullToEmpty(cursor.getString(0)));
            }
            cursor.close();
            // The adapter is updated on the UI thread.
            runOnUiThread(() ->{
                showPdfList(paths);
            });
        }
    }

    private void showPdfList(List<String> paths){
        adapter.setPaths(paths);
    }

    private void onPdfPicked(Object item, View view, int position){
        Intent intent = new Intent();
        // item is the path string returned by getItem for the clicked row.
        intent.putExtra("pdf", (String)item);
        // Hands the tapped path back to the caller and closes the screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openFilePicker() {
        Intent intent = new Intent();

        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        Intent destIntent = Intent.createChooser(intent, "Select a File to Upload");
        // The answer comes back with FILE_CHOOSER_REQUEST_CODE.
        startActivityForResult(destIntent, FILE_CHOOSER_REQUEST_CODE);

    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, PickPdfAct.class);
        // CLEAR_TOP finishes any activities above an existing PickPdfAct in the task instead of
        // stacking another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the chooser's own request code is handled; other results are ignored here.
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (data == null || data.getData() == null) {
                    finish();
                }else {
                    // The loading indicator stays up until the posted runnable below dismisses it.
                    showDefaultLoading();
                    // content:// 类型的uri需要转换为文件路径
                    ThreadUtils.runInBackground(new Runnable() {
                        @Override
                        public void run() {
                            // URI-to-path conversion runs in the background. A null path becomes
                            // "", so the caller can get RESULT_OK with an empty path.
                            String path = UriPathUtils.getPathFromUri(PickPdfAct.this, data.getData());
                            // Posting through the view brings the result handling back onto the
                            // main thread.
                            recyclerView.post(new Runnable() {
                                @Override
                                public void run() {
                                    dismissLoading();
                                    Intent intent = new Intent();
                                    intent.putExtra("pdf", StringUtils.nullToEmpty(path));
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            });
                        }
                    });

                }
            }else {
                finish();
            }
        }
    }
}
