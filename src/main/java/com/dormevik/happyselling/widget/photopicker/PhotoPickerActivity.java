/*
 * Lists device images from MediaStore in a GridView and finishes with RESULT_OK and a list of file
 * paths. An optional camera cell at position 0 shifts every photo index by one. Reading images
 * waits for the storage permission and the camera waits for its own, each resumed from
 * onRequestPermissionsResult. In single mode a tap returns at once; in multiple mode taps toggle
 * entries in selected up to maxNum and the commit button returns them, while a captured photo,
 * written to an app file through a FileProvider, is returned immediately.
 */
package com.dormevik.happyselling.widget.photopicker;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dormevik.happyselling.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Picks pictures from the device's MediaStore (newest first), optionally with a camera cell first.
 * Extras: is_show_camera, select_mode (0 one picture, returned on tap; 1 up to max_num, returned by
 * 完成), max_num, img_list (already chosen paths). Returns the paths as "picker_result".
 */
public class PhotoPickerActivity extends AppCompatActivity {
    public static final String KEY_RESULT = "picker_result";
    /**
     * Separate codes let onRequestPermissionsResult tell the camera request apart from the storage
     * one.
     */
    private static final int REQUEST_CAMERA = 1, REQUEST_PERMISSION = 2, REQUEST_CAMERA_PERMISSION = 3;
    private final ArrayList<String> photos = new ArrayList<>();
    /**
     * Starts from img_list, copied so that changes never reach the caller's list; those paths
     * count toward maxNum and are returned even if they are absent from the grid.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private boolean showCamera, multi;
    private int maxNum;
    /**
     * Target of the last camera launch; onActivityResult checks that it exists.
     */
    private File cameraFile;
    private TextView tv_commit;
    private PhotoAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        Intent in = getIntent();
        showCamera = in.getBooleanExtra("is_show_camera", false);
        multi = in.getIntExtra("select_mode", 0) == 1;
        maxNum = in.getIntExtra("max_num", 9);
        if (in.getStringArrayListExtra("img_list") != null) {
            selected = new ArrayList<>(in.getStringArrayListExtra("img_list"));
        }
        tv_commit = (TextView) findViewById(R.id.tv_commit);
        tv_commit.setVisibility(multi ? View.VISIBLE : View.GONE);
        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWith(selected);
            }
        });
        GridView gv_photos = (GridView) findViewById(R.id.gv_photos);
        adapter = new PhotoAdapter();
        gv_photos.setAdapter(adapter);
        gv_photos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onPick(position);
            }
        });
        // Runs before loading so the button already shows the count of preselected paths.
        updateCommit();
        // Without storage permission the grid stays empty until the request is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            loadPhotos();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, as when the request is interrupted, counts as denied.
        boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // A camera denial is silent, while a storage denial shows a toast and leaves the grid
            // empty.
            if (granted) openCamera();
        } else if (granted) {
            loadPhotos();
        } else {
            Toast.makeText(this, "没有读取相册的权限", Toast.LENGTH_SHORT).show();
        }
    }

    private void loadPhotos() {
        photos.clear();
        // Reads only the file path column, newest DATE_ADDED first.
        Cursor c = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (c != null) {
            while (c.moveToNext()) {
                String path = c.getString(0);
                // Skips rows with no path or whose file is gone, so grid indexes count only
                // existing files.
                if (path != null && new File(path).exists()) photos.add(path);
            }
            c.close();
        }
        adapter.notifyDataSetChanged();
    }

    private void onPick(int position) {
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        // With the camera cell first, grid position 3 is photos index 2.
        String path = photos.get(showCamera ? position - 1 : position);
        // Single mode returns just the tapped path and ignores any preselection.
        if (!multi) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            finishWith(one);
        } else if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxNum) {
            Toast.makeText(this, "最多选择" + maxNum + "张", Toast.LENGTH_SHORT).show();
        } else {
            selected.add(path);
        }
        adapter.notifyDataSetChanged();
        updateCommit();
    }

    private void openCamera() {
        // On grant, onRequestPermissionsResult calls back into this method.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Falls back to internal storage when external app storage is unavailable.
        if (dir == null) dir = getFilesDir();
        dir.mkdirs();
        cameraFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared in the manifest; the content URI plus
        // the write grant let the camera app save into cameraFile.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Shows a toast instead of starting when no app can handle the capture intent.
        if (intent.resolveActivity(getPackageManager()) == null) {
            Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
            return;
        }
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && cameraFile != null && cameraFile.exists()) {
            // Multi mode appends the new photo to the selection only if there is room, so with
            // maxNum 3 and 3 chosen the result is those 3 without the photo. Single mode returns
            // only the photo.
            ArrayList<String> result = multi ? new ArrayList<>(selected) : new ArrayList<String>();
            if (result.size() < maxNum || !multi) result.add(cameraFile.getAbsolutePath());
            finishWith(result);
        }
    }

    private void updateCommit() {
        // Reads, for example, 完成(2/9), and is disabled while nothing is chosen.
        tv_commit.setText("完成(" + selected.size() + "/" + maxNum + ")");
        tv_commit.setEnabled(!selected.isEmpty());
    }

    private void finishWith(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_RESULT, paths);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Reads the activity's photos, selected, showCamera and multi directly.
     */
    private class PhotoAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Adds one extra cell for the camera when it is shown.
            return photos.size() + (showCamera ? 1 : 0);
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
            View v = convertView != null ? convertView : getLayoutInflater().inflate(R.layout.item_photo_picker, parent, false);
            ImageView iv_photo = (ImageView) v.findViewById(R.id.iv_photo);
            ImageView iv_select = (ImageView) v.findViewById(R.id.iv_select);
            if (showCamera && position == 0) {
                // Cancels any Glide load still bound to a recycled cell so it cannot overwrite the
                // camera icon.
                Glide.clear(iv_photo);
                iv_photo.setImageResource(R.drawable.photo_picker_camera);
                iv_select.setVisibility(View.GONE);
            } else {
                String path = photos.get(showCamera ? position - 1 : position);
                Glide.with(PhotoPickerActivity.this).load(new File(path)).centerCrop().into(iv_photo);
                // The check mark shows only in multi mode, and its selected state comes from
                // whether the path is chosen.
                iv_select.setVisibility(multi ? View.VISIBLE : View.GONE);
                iv_select.setSelected(selected.contains(path));
            }
            return v;
        }
    }
}
